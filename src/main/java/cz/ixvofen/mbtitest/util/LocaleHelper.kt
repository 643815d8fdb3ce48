/*
 * Reads and changes the locale of a context's existing Resources, without creating a new context.
 */
package cz.ixvofen.mbtitest.util

import android.content.Context
import android.os.Build
import java.util.Locale

object LocaleHelper {

    /**
     * Unlike LocaleContextWrapper.wrap, this always applies the locale, even when it is unchanged,
     * and leaves Locale.getDefault alone. "no" gets the country NO here too.
     */
    fun setAppLocale(context: Context, langCode: String) {
        val locale = when (langCode) {
            "no" -> Locale("no", "NO")
            else -> Locale(langCode)
        }

        val resources = context.resources
        val dm = resources.displayMetrics
        val conf = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(locale)
        } else {
            @Suppress("DEPRECATION")
            conf.locale = locale
        }
        resources.updateConfiguration(conf, dm)
    }

    /**
     * Returns the top-priority locale. IntentHelper uses it for the lang- part of the feedback
     * body.
     */
    fun getAppLocale(context: Context): Locale {
        val conf = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.locales[0]
        } else {
            @Suppress("DEPRECATION")
            conf.locale
        }
    }
}
