package cz.ixvofen.mbtitest

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun languageDialog(activity: Activity) =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("language_dialog") as DialogFragment?

    @Test
    fun firstStartShowsSplashThenConsent() {
        val driver = AppDriver().launch()
        assertTrue(driver.front is SplashActivity)
        driver.run()
        assertTrue(driver.front is ConsentActivity)
    }

    @Test
    fun consentChoiceIsStoredThenLanguageDialogThenMain() {
        val driver = AppDriver().launch().run()
        driver.click(R.id.nonPersonalisedAdsOption).run()
        val context = driver.front.applicationContext
        assertFalse(Preferences.isPersonalisedAdsEnabled(context))
        assertFalse(Preferences.isConsentRequired(context))

        val dialog = languageDialog(driver.front)!!
        dialog.requireView().findViewById<TextView>(R.id.lang_pt).performClick()
        dialog.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.langToolbar)
            .menu.performIdentifierAction(R.id.action_save, 0)
        driver.run(1000)
        assertEquals("pt", Preferences.getLanguage(context))
        // The first main screen opens the tutorial over itself.
        assertEquals(listOf(MainActivity::class.java, SlidingTutorialActivity::class.java),
            driver.activities.map { it.javaClass })
    }

    @Test
    fun laterStartGoesStraightToMain() {
        val context = RuntimeEnvironment.getApplication()
        Preferences.setConsentRequired(context, false)
        Preferences.setLanguage(context, "en")
        Preferences.setShowTutorial(context, false)
        val driver = AppDriver().launch().run()
        assertTrue(driver.front is MainActivity)
    }

    @Test
    fun languageFromMainMenuIsStoredAndShown() {
        val context = RuntimeEnvironment.getApplication()
        Preferences.setLanguage(context, "en")
        Preferences.setShowTutorial(context, false)
        val driver = AppDriver().start(android.content.Intent(context, MainActivity::class.java))
        assertEquals("Start the test", driver.front.findViewById<TextView>(R.id.startBtn).text.toString())

        driver.front.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menu_language))
        driver.run(500)
        val dialog = languageDialog(driver.front)!!
        dialog.requireView().findViewById<TextView>(R.id.lang_cs).performClick()
        dialog.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.langToolbar)
            .menu.performIdentifierAction(R.id.action_save, 0)
        driver.run(500)

        assertEquals("cs", Preferences.getLanguage(context))
        assertEquals("Začít test", driver.front.findViewById<TextView>(R.id.startBtn).text.toString())
    }
}
