/*
 * Runs the launch screen: onCreate prepares a fullscreen window, collapses the background and
 * stores a random app identifier on first launch, and any onResume before the intro has ended
 * plays animateIn. When the background animation ends, checkConsent either waits splashDelay or
 * asks the consent SDK, which may open a consent screen whose result re-enters the flow through
 * onActivityResult. fadeOut then reverses the intro and, when it ends, shows the language dialog
 * or opens MainActivity, which finishes this activity. The animationFinished flag is shared across
 * these callbacks.
 */
package cz.ixvofen.mbtitest

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus

import cz.ixvofen.mbtitest.util.IntentHelper
import cz.ixvofen.mbtitest.util.LocaleContextWrapper
import cz.ixvofen.mbtitest.util.LocaleHelper

import java.util.UUID

/**
 * Splash screen contains only logo and sets language.
 */
class SplashActivity : AppCompatActivity(), LanguageDialogFragment.OnLanguageDialogListener {

    /**
     * Set only when the background scale-in ends, so a later onResume does not replay the intro or
     * run checkConsent a second time.
     */
    private var animationFinished = false

    /**
     * Pause in milliseconds before fadeOut when no consent check is needed.
     */
    private val splashDelay = 500L

    /**
     * Fades in the logo and texts and shrinks the background.
     */
    private fun animateIn() {

        // The background starts at scaleY 0 with its pivot at the top (set in onCreate), so it
        // grows down to half height between 500 and 1500 ms.
        findViewById<FrameLayout>(ViewIds.background)
            .animate()
            .setDuration(1000L)
            .scaleY(0.5f)
            .setStartDelay(500)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                // Fires at about 1500 ms, while the title texts (700 to 1700 ms) and the bottom
                // image (900 to 1900 ms) are still fading in.
                override fun onAnimationEnd(animation: Animator?) {
                    animationFinished = true
                    checkConsent()
                }
            })
            .start()

        findViewById<LinearLayout>(ViewIds.logo)
            .animate()
            .setStartDelay(500L)
            .setDuration(1000L)
            .alpha(1.0f)
            .start()

        findViewById<AppCompatTextView>(ViewIds.titleText)
            .animate()
            .setStartDelay(700L)
            .setDuration(1000L)
            .alpha(1.0f)
            .start()

        findViewById<AppCompatTextView>(ViewIds.subtitleText)
            .animate()
            .setStartDelay(700L)
            .setDuration(1000L)
            .alpha(1.0f)
            .start()

        findViewById<ImageView>(ViewIds.logoIxvofen)
            .animate()
            .setInterpolator(DecelerateInterpolator())
            .setStartDelay(900L)
            .setDuration(1000L)
            .alpha(0.8f)
            .start()
    }

    /**
     * Fade out splash screen view.
     */
    private fun fadeOut() {

        // The foreground fades take 300 ms, before the background starts its 400 ms delayed
        // growth.
        findViewById<LinearLayout>(ViewIds.logo).animate().setDuration(300L).alpha(0.0f).start()

        findViewById<AppCompatTextView>(ViewIds.titleText).animate().setDuration(300L).alpha(0.0f).start()
        findViewById<AppCompatTextView>(ViewIds.subtitleText).animate().setDuration(300L).alpha(0.0f).start()

        findViewById<ImageView>(ViewIds.logoIxvofen).animate().setDuration(300L).alpha(0.0f).start()

        // Scales the background from half to full height between 400 and 1400 ms; the next screen
        // is chosen only when this ends.
        findViewById<FrameLayout>(ViewIds.background)
            .animate()
            .setDuration(1000)
            .scaleY(1f)
            .setStartDelay(400)
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The language dialog appears only when the tutorial is still due and no
                    // language has been stored; otherwise MainActivity opens directly.
                    if (Preferences.isShowTutorial(applicationContext)) {
                        if (Preferences.getLanguage(applicationContext).isEmpty()) {
                            try {
                                LanguageDialogFragment.show(supportFragmentManager)
                            } catch (exception: IllegalStateException) {
                                // If showing the dialog throws IllegalStateException, the flow
                                // skips language selection and opens MainActivity.
                                openMainActivity()
                            }
                            // Returns so MainActivity is not opened now; onLanguageSelected opens
                            // it after the user picks.
                            return
                        }
                    }
                    openMainActivity()
                }
            })
            .start()
    }

    /**
     * Check if user has to show consent.
     */
    private fun checkConsent() {

        // When consent is not required, no SDK request is made and the delayed fadeOut below runs
        // instead.
        if (Preferences.isConsentRequired(applicationContext)) {

            val consentInformation = ConsentInformation.getInstance(this@SplashActivity)
            consentInformation.requestConsentInfoUpdate(arrayOf("pub-0000000000000000"), object : ConsentInfoUpdateListener {

                override fun onConsentInfoUpdated(status: ConsentStatus) {

                    val consentInformation = ConsentInformation.getInstance(this@SplashActivity)
                    // Whether the user may be in the EEA decides the consent flow. When true, the
                    // EEA flag is stored and the consent screen opens. The fade-out then waits for
                    // onActivityResult.
                    if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                        Preferences.setInEAA(applicationContext, true)
                        IntentHelper.openConsentScreen(this@SplashActivity)

                    } else {
                        Preferences.setInEAA(applicationContext, false)
                        fadeOut()
                    }
                }

                // On failure, the EEA flag is left unchanged and the splash continues.
                override fun onFailedToUpdateConsentInfo(reason: String?) {
                    // Consent info update failed, continue without it
                    fadeOut()
                }
            })

        } else {
            Handler().postDelayed({ fadeOut() }, splashDelay)
        }
    }

    private fun openMainActivity() {

        // FLAG_ACTIVITY_NO_ANIMATION with the fade override below replaces the default transition
        // with a cross-fade; finish removes the splash from the back stack.
        val intent = Intent(this, MainActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the stored language before any resources are loaded, so this
        // screen's strings follow the saved choice.
        super.attachBaseContext(
            LocaleContextWrapper.wrap(
                newBase,
                Preferences.getLanguage(newBase)
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 10 restarts the flow, whatever the result code; posting delays fadeOut
        // until this callback has returned.
        if (requestCode == 10) {
            Handler().post { fadeOut() }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must come before content is set, so it precedes super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        window.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

        //Handle notch
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // Lets the layout extend into short-edge display cutouts on Android P and later.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // apply saved locale before Android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O the saved language is also applied through LocaleHelper; an empty
            // stored value is skipped.
            val language = Preferences.getLanguage(this).takeIf { it.isNotEmpty() }
            if (language != null) {
                LocaleHelper.setAppLocale(this, language)
            }
        }

        setContentView(R.layout.activity_splash)

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        findViewById<FrameLayout>(ViewIds.background).apply {

            // Pivot at the top and zero height make animateIn grow the background downward from
            // the top edge.
            pivotY = 0.0f
            scaleY = 0.0f
        }

        // generate application identifier
        val appId = Preferences.getAppId(applicationContext)
        // The identifier is generated only once; later launches find it stored and keep the same
        // UUID.
        if (appId.isEmpty()) {
            val uuid = UUID.randomUUID().toString()
            Preferences.setAppId(applicationContext, uuid)
        }
    }

    /**
     * Starts fade in animation if animation is not finished.
     */
    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the intro plays on first display and again only if the
        // activity resumes before the background animation has ended.
        if (!animationFinished) {
            animateIn()
        }
    }

    override fun onLanguageSelected(language: String) {
        // An empty selection saves nothing, but MainActivity still opens.
        if (language.isNotEmpty()) {
            Preferences.setLanguage(this@SplashActivity.applicationContext, language)
            LocaleHelper.setAppLocale(this@SplashActivity, language)
        }
        openMainActivity()
    }
}
