/*
 * Builds the one personality type repository when the process starts, before any activity runs,
 * and keeps it in the companion object for the rest of the app to read. Reading it before onCreate
 * throws, because it is lateinit.
 */
package cz.ixvofen.mbtitest

import android.app.Application
import cz.ixvofen.mbtitest.model.IPersonalityTypeRepository
import cz.ixvofen.mbtitest.model.PersonalityTypeRepository

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        personalityTypeDatabase = PersonalityTypeRepository(applicationContext)
    }

    companion object {
        /** The type descriptions, read once for the whole application. */
        lateinit var personalityTypeDatabase: IPersonalityTypeRepository
            private set
    }
}
