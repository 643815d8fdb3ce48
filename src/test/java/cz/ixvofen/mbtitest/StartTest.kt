/*
 * Follows app starts through AppDriver. A first start goes from splash to consent, then the
 * language dialog, then the main screen with the tutorial over it; a later start goes straight to
 * the main screen. Other tests change the language from the main menu and check the translated
 * button text, and open the feedback mail chooser. The helpers find the language dialog fragment
 * by its tag and choose an option by clicking it, then the dialog toolbar's save action.
 */
package cz.ixvofen.mbtitest

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun languageDialog(activity: Activity) =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("language_dialog") as DialogFragment?

    private fun chooseLanguage(activity: Activity, option: Int) {
        val dialog = languageDialog(activity)!!.requireView()
        dialog.findViewById<TextView>(option).performClick()
        dialog.findViewById<Toolbar>(R.id.langToolbar).menu.performIdentifierAction(R.id.action_save, 0)
    }

    @Test
    fun firstStartShowsSplashThenConsent() {
        // launch goes through the launcher intent, so the first screen is the splash. run() then
        // lets its default 4000 ms pass.
        val driver = AppDriver().launch()
        assertTrue(driver.front is SplashActivity)
        driver.run()
        assertTrue(driver.front is ConsentActivity)
    }

    @Test
    fun consentChoiceIsStoredThenLanguageDialogThenMain() {
        val driver = AppDriver().launch().run()
        // The run lets the consent result reach the activity below and the language dialog appear.
        driver.click(R.id.nonPersonalisedAdsOption).run()
        val context = driver.front.applicationContext
        assertFalse(Preferences.isPersonalisedAdsEnabled(context))
        assertFalse(Preferences.isConsentRequired(context))

        chooseLanguage(driver.front, R.id.lang_pt)
        // Saving the language lets the flow go on to MainActivity, which on a first start opens
        // the tutorial over itself.
        driver.run(1000)
        assertEquals("pt", Preferences.getLanguage(context))
        // The first main screen opens the tutorial over itself.
        assertEquals(listOf(MainActivity::class.java, SlidingTutorialActivity::class.java),
            driver.activities.map { it.javaClass })
    }

    @Test
    fun cancellingLanguageDialogOpensMainOnce() {
        val driver = AppDriver().launch().run()
        driver.click(R.id.personalisedAdsOption).run()
        assertTrue(Preferences.isPersonalisedAdsEnabled(driver.front))
        // Cancelling stores no language, yet the flow still goes on, and MainActivity sits on the
        // stack only once.
        languageDialog(driver.front)!!.requireDialog().cancel()
        driver.run(1000)
        // An empty language means none was chosen, so activities keep the device locale.
        assertEquals("", Preferences.getLanguage(driver.front))
        assertEquals(listOf(MainActivity::class.java, SlidingTutorialActivity::class.java),
            driver.activities.map { it.javaClass })
    }

    @Test
    fun laterStartGoesStraightToMain() {
        val context = RuntimeEnvironment.getApplication()
        // These three flags mark a run after the first: no consent needed, a language chosen and
        // the tutorial already seen.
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
        val driver = AppDriver().start(Intent(context, MainActivity::class.java))
        assertEquals("Start the test", driver.front.findViewById<TextView>(R.id.startBtn).text.toString())

        // RoboMenuItem carries only the id, and the id is all that onOptionsItemSelected reads.
        driver.front.onOptionsItemSelected(RoboMenuItem(R.id.menu_language))
        driver.run(500)
        chooseLanguage(driver.front, R.id.lang_cs)
        // The looper run lets the save, the stored language and the activity's recreation settle
        // before the text is read.
        driver.run(500)

        assertEquals("cs", Preferences.getLanguage(context))
        assertEquals("Začít test", driver.front.findViewById<TextView>(R.id.startBtn).text.toString())
    }

    @Test
    fun feedbackFromMainMenuOpensMailChooser() {
        AppDriver.laterStart()
        val driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // Triggering the item through the toolbar menu sends it along the real menu dispatch to
        // onOptionsItemSelected.
        driver.front.findViewById<Toolbar>(ViewIds.toolbar).menu.performIdentifierAction(R.id.menu_feedback, 0)

        // The chooser is taken from the activity's queue of started intents, and the mail intent
        // it wraps is read from EXTRA_INTENT.
        val chooser = shadowOf(driver.front).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)
        assertEquals("Personality Test (1.0_1)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("System Info: Android"))
    }
}
