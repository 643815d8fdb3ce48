/*
 * Produces a context whose resources use a chosen language, wrapped in this ContextWrapper
 * subclass. wrap compares the requested language with the context's current locale. Only when they
 * differ does it set the process default locale and write the new locale into the configuration.
 * From N on it creates a new configuration context from that configuration; earlier versions
 * update the given context's resources in place and reuse that context.
 */
package cz.ixvofen.mbtitest.util

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {

        /**
         * When language is empty or matches the current one, the configuration is left unchanged
         * and only the wrapping happens.
         */
        fun wrap(context: Context, language: String): ContextWrapper {

            val configuration = context.resources.configuration
            val sysLocale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                getLocale(configuration)
            } else {
                getLegacyLocale(configuration)
            }

            if ((language != "") && (sysLocale.language != language)) {
                val locale = when (language) {
                    "no" -> Locale(language, "NO")
                    else -> Locale(language)
                }

                // Changes the JVM default locale for the whole process, so it also affects
                // formatting outside this context.
                Locale.setDefault(locale)

                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> setLocale(configuration, locale)
                    else -> setLegacyLocale(configuration, locale)
                }
            }

            val newContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.createConfigurationContext(configuration)
            } else {
                context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
                context
            }

            return LocaleContextWrapper(newContext)
        }

        private fun getLegacyLocale(configuration: Configuration): Locale {
            @Suppress("DEPRECATION")
            return configuration.locale
        }

        private fun setLegacyLocale(configuration: Configuration, locale: Locale) {
            @Suppress("DEPRECATION")
            configuration.locale = locale
        }

        @TargetApi(Build.VERSION_CODES.N)
        fun getLocale(configuration: Configuration): Locale {
            // The first entry of the locale list is the one resources are resolved against first.
            return configuration.locales[0]
        }

        @TargetApi(Build.VERSION_CODES.N)
        fun setLocale(configuration: Configuration, locale: Locale) {
            configuration.setLocale(locale)
        }
    }
}
