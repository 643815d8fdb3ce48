/*
 * Wraps two SharedPreferences stores behind typed getters and setters. The default store holds
 * test answers, unfinished answers, the language and the personalised-ads flag, and a private file
 * named runPreferences holds consent, EEA, tutorial and app id state. Each getter supplies a fixed
 * default, so callers get a usable value before anything has been saved.
 */
package cz.ixvofen.mbtitest

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

object Preferences {
    private fun getPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    private fun getRunPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("runPreferences", Context.MODE_PRIVATE)
    }

    fun setAnswers(context: Context, answers: String) {
        getPreferences(context).edit().putString("answers", answers).apply()
    }

    /**
     * Returns the text "[]" when nothing is stored, so callers get an empty-list string rather
     * than null.
     */
    fun getAnswers(context: Context): String {
        return getPreferences(context).getString("answers", "[]") ?: "[]"
    }

    fun setPersonalisedAdsEnabled(context: Context, enabled: Boolean) {
        getPreferences(context).edit().putBoolean("personalisedAdsEnabled", enabled).apply()
    }

    /**
     * commit writes synchronously, so the unfinished answers are stored when this returns; the
     * annotation silences the lint warning about using commit.
     */
    @SuppressLint("ApplySharedPref")
    fun saveUnfinishedAnswers(context: Context, answers: String) {
        getPreferences(context).edit().putString("unfinished_answers", answers).commit()
    }

    fun getUnfinishedAnswers(context: Context): String {
        return getPreferences(context).getString("unfinished_answers", "[]") ?: "[]"
    }

    fun isConsentRequired(context: Context): Boolean {
        //return true for the first time
        return getRunPreferences(context).getBoolean("consentRequired", true)
    }

    fun isInEAA(context: Context): Boolean {
        //return false for the first time
        return getRunPreferences(context).getBoolean("isInEAA", false)
    }

    fun isPersonalisedAdsEnabled(context: Context): Boolean {
        // Personalised ads stay on until they are explicitly switched off.
        return getPreferences(context).getBoolean("personalisedAdsEnabled", true)
    }

    fun isShowTutorial(context: Context): Boolean {
        return getRunPreferences(context).getBoolean("showTutorial", true)
    }

    /**
     * Writes "[]" instead of removing the key, so getUnfinishedAnswers then returns the same value
     * as when nothing was ever saved.
     */
    @SuppressLint("ApplySharedPref")
    fun clearUnfinishedAnswers(context: Context) {
        getPreferences(context).edit().putString("unfinished_answers", "[]").commit()
    }

    @SuppressLint("ApplySharedPref")
    fun setAppId(context: Context, appId: String) {
        getRunPreferences(context).edit().putString("appId", appId).commit()
    }

    fun setLanguage(context: Context, lang: String) {
        getPreferences(context).edit().putString("language", lang).apply()
    }

    fun getLanguage(context: Context): String {
        // An empty string means no language has been stored.
        return getPreferences(context).getString("language", "") ?: ""
    }

    /**
     * apply updates the in-memory values at once and writes them to disk in the background.
     */
    fun setConsentRequired(context: Context, isRequired: Boolean) {
        getRunPreferences(context).edit().putBoolean("consentRequired",
                isRequired).apply()
    }

    fun setInEAA(context: Context, isInEAA: Boolean) {
        getRunPreferences(context).edit().putBoolean("isInEAA", isInEAA)
                .apply()
    }

    fun getAppId(context: Context): String {
        return getRunPreferences(context).getString("appId", "") ?: ""
    }

    /**
     * Written with commit, like the app id, so the flag is stored before this returns.
     */
    @SuppressLint("ApplySharedPref")
    fun setShowTutorial(context: Context, showTutorial: Boolean) {
        getRunPreferences(context).edit().putBoolean("showTutorial", showTutorial).commit()
    }
}
