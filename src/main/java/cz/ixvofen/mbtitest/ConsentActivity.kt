/*
 * Asks the user whether ads may be personalised. Either button stores that choice, clears the
 * consent-required flag, returns RESULT_OK to the caller and closes the screen.
 */
package cz.ixvofen.mbtitest

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import cz.ixvofen.mbtitest.util.LocaleContextWrapper
import cz.ixvofen.mbtitest.util.LocaleHelper

/**
 * Asks whether ads may be personalised; the choice is stored and later starts skip the consent
 * request.
 */
class ConsentActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, Preferences.getLanguage(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before Android O the stored language is also applied to the activity itself. An empty
        // value means no language has been chosen, and the locale is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val language = Preferences.getLanguage(this)
            if (language.isNotEmpty()) {
                LocaleHelper.setAppLocale(this, language)
            }
        }
        setContentView(R.layout.activity_consent)

        findViewById<Button>(R.id.personalisedAdsOption).setOnClickListener { choose(true) }
        findViewById<Button>(R.id.nonPersonalisedAdsOption).setOnClickListener { choose(false) }
    }

    private fun choose(personalised: Boolean) {
        Preferences.setPersonalisedAdsEnabled(applicationContext, personalised)
        Preferences.setConsentRequired(applicationContext, false)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
