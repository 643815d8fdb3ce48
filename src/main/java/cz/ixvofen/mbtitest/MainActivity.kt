/*
 * Main menu screen that applies the stored language, opens the tutorial on the first run and leads
 * to the test, the last result and the type list. The last-result button and the consent menu item
 * appear only when stored preferences say they apply. Choosing a language in the dialog stores it
 * and recreates the activity, so attachBaseContext wraps the new base context with that language.
 */
package cz.ixvofen.mbtitest

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cz.ixvofen.mbtitest.util.IntentHelper
import cz.ixvofen.mbtitest.util.LocaleContextWrapper
import cz.ixvofen.mbtitest.util.LocaleHelper

class MainActivity : AppCompatActivity(), LanguageDialogFragment.OnLanguageDialogListener {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, Preferences.getLanguage(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before Android O the stored language is also set on the activity. An empty string keeps
        // the device locale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val language = Preferences.getLanguage(this)
            if (language.isNotEmpty()) {
                LocaleHelper.setAppLocale(this, language)
            }
        }
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        // The tutorial opens on the first run only.
        if (Preferences.isShowTutorial(applicationContext)) {
            // The flag is cleared before the tutorial starts, so a recreate after a language
            // change does not open the tutorial a second time.
            Preferences.setShowTutorial(applicationContext, false)
            startActivity(Intent(this, SlidingTutorialActivity::class.java))
        }

        findViewById<View>(R.id.startBtn).setOnClickListener {
            startActivity(Intent(this, TestActivity::class.java))
        }
        findViewById<View>(R.id.lastTestResultBtn).setOnClickListener {
            // Passes the stored answers string under the extra key that ResultActivity reads.
            // onResume hides this button while that string is "[]".
            startActivity(Intent(this, ResultActivity::class.java)
                .putExtra("cz.ixvofen.mbtitest.extra_answers", Preferences.getAnswers(applicationContext)))
        }
        findViewById<View>(R.id.personalityTypesBtn).setOnClickListener {
            startActivity(Intent(this, PersonalityTypeListActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // The last result can be reopened only once a test has been finished.
        findViewById<View>(R.id.lastTestResultBtn).visibility =
            if (Preferences.getAnswers(applicationContext) != "[]") View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // The consent screen can be reopened only by users for whom it was shown.
        menu.findItem(R.id.menu_settings).isVisible = Preferences.isInEAA(applicationContext)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Handled ids fall through to return true. Any other id gets whatever the superclass
            // returns.
            R.id.menu_language -> LanguageDialogFragment.show(supportFragmentManager)
            R.id.menu_settings -> IntentHelper.openConsentScreen(this)
            R.id.menu_feedback -> IntentHelper.sendFeedback(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * An empty language means the dialog was closed without a choice.
     */
    override fun onLanguageSelected(language: String) {
        if (language.isNotEmpty()) {
            Preferences.setLanguage(applicationContext, language)
            // recreate runs attachBaseContext again, and that picks up the language just stored.
            recreate()
        }
    }
}
