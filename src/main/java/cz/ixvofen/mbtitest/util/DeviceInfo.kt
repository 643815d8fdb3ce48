/*
 * Gathers facts about the device and the app: screen size and density, a display name for the
 * device, total memory and the package version, which IntentHelper puts into its feedback email.
 * Screen values come from the default display of the window manager, memory from the first line of
 * /proc/meminfo, and version data from the package manager. No state is kept between calls.
 */
package cz.ixvofen.mbtitest.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.math.roundToInt

object DeviceInfo {

    @JvmStatic
    fun getScreenDensityDpi(context: Context): Int {
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics.densityDpi
    }

    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    /**
     * Avoids naming the maker twice. Manufacturer "Google" with model "Google Pixel" returns only
     * the capitalized model, while "samsung" with "SM-G960F" gives "Samsung SM-G960F". The
     * startsWith check is case-sensitive.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return when {
            model.startsWith(manufacturer) -> capitalizeWords(model)
            else -> capitalizeWords(manufacturer) + ' ' + model
        }
    }

    /**
     * Synchronized on the object, so concurrent callers read the file one at a time. The result
     * stays 1000 when no line could be read.
     */
    @Synchronized
    fun getTotalRamMb(): Int {
        val reader: RandomAccessFile
        var firstLine: String? = null
        var result = 1000
        try {
            reader = RandomAccessFile("/proc/meminfo", "r")
            firstLine = reader.readLine()
            reader.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // The text before " kB" is split on spaces, and its last token, in kB, is divided by 1024
        // and rounded, so "MemTotal:  3801108 kB" gives 3712.
        val tokens = firstLine?.split(" kB")?.get(0)?.split(" ")
        if (tokens != null) {
            result = (tokens[tokens.count() - 1].toInt() / 1024f).roundToInt()
        }

        return result
    }

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves every other
     * character as it is. A pending capital skips past leading non-letters, so "3rd gen" becomes
     * "3Rd Gen".
     */
    private fun capitalizeWords(phrase: String): String {
        if (TextUtils.isEmpty(phrase)) {
            return phrase
        }
        val chars = phrase.toCharArray()
        val result = StringBuilder()
        var capitalizeNextCharacter = true
        for (c in chars) {
            if (capitalizeNextCharacter && Character.isLetter(c)) {
                result.append(Character.toUpperCase(c))
                capitalizeNextCharacter = false
            }
            else {
                if (Character.isWhitespace(c)) {
                    capitalizeNextCharacter = true
                }
                result.append(c)
            }
        }
        return result.toString()
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.applicationContext.packageName, 0)
            pInfo.versionName
        }
        catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * Reads the integer versionCode field and returns 0 when the package lookup fails.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int? {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.applicationContext.packageName, 0)
            pInfo.versionCode
        }
        catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
