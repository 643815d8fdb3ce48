/*
 * Converts HTML text to styled Spanned text, and converts dp values to pixels for the current
 * display.
 */
package cz.ixvofen.mbtitest.util

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue

object HtmlHelper {

    @JvmStatic
    fun fromHtml(html: String): Spanned {
        // Legacy mode on N and later keeps the block spacing of the older single-argument call.
        val stringResult: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }

        return stringResult
    }

    /**
     * Returns 0 when context is null. Otherwise the pixel value is truncated, so 16dp at 440dpi
     * gives 16 × 2.75 = 44.
     */
    fun dpToPx(context: Context?, dp: Int): Int {
        var dpInPx: Int = 0
        context?.resources?.let { res ->
            dpInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics).toInt()
        }
        return dpInPx
    }
}
