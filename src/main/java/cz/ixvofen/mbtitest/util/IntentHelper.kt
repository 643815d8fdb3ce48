/*
 * Launches outside activities: a share prompt, store pages, any URL, a feedback email and the
 * consent screen. Most methods catch ActivityNotFoundException and show a short toast instead of
 * crashing; shareApp and openConsentScreen don't catch it. The feedback path takes version,
 * screen, device, memory and locale data from DeviceInfo and LocaleHelper and puts them into the
 * email subject and body.
 */
package cz.ixvofen.mbtitest.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import cz.ixvofen.mbtitest.ConsentActivity
import cz.ixvofen.mbtitest.R

object IntentHelper {

    fun shareApp(context: Context, additionalInfo: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        // The share text joins the app name, a recommendation line and a store link.
        // additionalInfo is added after a blank line only when it isn't null.
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " - " + context.resources.getText(R.string.recommend_app_text) + "\n\n" + context.resources.getText(R.string.download_it_now) + ": " + "http://play.google.com/store/apps/details?id=com.example.testapp" + if (additionalInfo != null) "\n\n$additionalInfo" else "")
        sendIntent.type = "text/plain"
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.recommend)))
    }

    fun rateApp(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.testapp")))
        } catch (antfe: ActivityNotFoundException) {
            Toast.makeText(context, "Google Play client not installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When context is null, both the launch and the toast do nothing.
     */
    fun openDeveloperPage(context: Context?) {
        try {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=example.developer")))
        } catch (antfe: ActivityNotFoundException) {
            context?.let { Toast.makeText(context, "Google Play client not installed.", Toast.LENGTH_SHORT).show() }
        }
    }

    fun sendFeedback(context: Context) {
        try {
            context.startActivity(Intent.createChooser(createFeedbackIntent(context), context.resources.getText(R.string.sendFeedback)))
        } catch (antfe: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * ACTION_SENDTO with a mailto data URI limits the matching apps to email clients. The subject
     * is the app name followed by "(versionName_versionCode)", for example "(1.2_12)".
     */
    private fun createFeedbackIntent(context: Context): Intent {

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SENDTO
        // The body shows this locale's country and language as display names, written in the
        // language of the current default locale.
        val currentLocale = LocaleHelper.getAppLocale(context)
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " (" + DeviceInfo.getVersionName(context) + "_" + DeviceInfo.getVersionCode(context) + ")")
        val res = DeviceInfo.getScreenSize(context)
        // Example body: "System Info: Android 10(29) res-1080x2280x440dpi model-Google Pixel
        // ram-3712MB lang-...".
        sendIntent.putExtra(Intent.EXTRA_TEXT, "System Info: Android " +
        Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ") res-" + res.x.toString() + "x" + res.y.toString() + "x" + DeviceInfo.getScreenDensityDpi(
        context) +
        "dpi model-" +
                DeviceInfo.getDeviceName() + " ram-" + DeviceInfo.getTotalRamMb().toString() +
                "MB lang-" + currentLocale.displayCountry + ":" + currentLocale.displayLanguage + "\n\n")

        val uri = Uri.parse("mailto:feedback@mail.example")
        sendIntent.data = uri

        return sendIntent
    }

    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (antfe: ActivityNotFoundException) {
            Toast.makeText(context, "Google Play client not installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The calling activity receives this screen's result in onActivityResult under request code
     * 10. NO_ANIMATION turns off the default transition, and overridePendingTransition, called
     * right after the start, plays a fade instead.
     */
    fun openConsentScreen(activity: Activity) {
        val i = Intent(activity, ConsentActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        activity.startActivityForResult(i, 10)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
