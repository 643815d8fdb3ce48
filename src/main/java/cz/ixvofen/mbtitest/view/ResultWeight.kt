package cz.ixvofen.mbtitest.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cz.ixvofen.mbtitest.R

/**
 * One bar per letter pair (E/I, S/N, T/F, J/P), split at the share that ResultActivity gives for
 * the pair: the share of E, N, F or P, which TypeScorer picks at 0.5 or more. A NaN share (a pair
 * with no answers) leaves its bar empty.
 */
class ResultWeight(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * The row order must match the order of the shares list.
     */
    private val pairs = listOf("E" to "I", "S" to "N", "T" to "F", "J" to "P")

    /** Whether the share measures the first letter of the pair (only E/I does). */
    private val shareOfFirst = listOf(true, false, false, false)

    private var shares: List<Float> = emptyList()
    /**
     * Starts at 1, so the bars appear full when playAnimation is never called.
     */
    private var progress = 1f

    private val trackPaint = Paint().apply { color = Color.LTGRAY }
    private val firstPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.greenDark) }
    private val secondPaint = Paint().apply { color = Color.rgb(0xE4, 0xAE, 0x3A) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        // Scaled by scaledDensity, so the labels follow the user's font size.
        textSize = 16 * resources.displayMetrics.scaledDensity
    }

    /** The shares last given, in the order E/I, S/N, T/F, J/P. */
    val percentages: List<Float>
        get() = shares

    fun setPercentages(percentages: List<Float>) {
        shares = percentages
        invalidate()
    }

    /** Grows the bars from nothing to their shares. */
    fun playAnimation() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rowHeight = height / pairs.size.toFloat()
        // Each side keeps a label column two text heights wide.
        val labelWidth = textPaint.textSize * 2
        val left = labelWidth
        val right = width - labelWidth
        for ((i, pair) in pairs.withIndex()) {
            // The bar fills the middle half of its row: with a row 100 px high, row 0 runs from 25
            // to 75.
            val top = i * rowHeight + rowHeight / 4
            val bottom = top + rowHeight / 2
            // The baseline sits at the row's centre, moved down a third of the text size so the
            // letters look centred beside the bar.
            val textY = top + rowHeight / 4 + textPaint.textSize / 3
            canvas.drawText(pair.first, labelWidth / 2, textY, textPaint)
            canvas.drawText(pair.second, width - labelWidth / 2, textY, textPaint)
            canvas.drawRect(left, top, right, bottom, trackPaint)

            // A missing or NaN share leaves only the grey track drawn for that row.
            val share = shares.getOrNull(i) ?: Float.NaN
            if (share.isNaN()) continue
            // For S/N a share of 0.3 means N, so S gets 0.7 of the bar.
            val firstShare = if (shareOfFirst[i]) share else 1 - share
            val barWidth = (right - left) * progress
            canvas.drawRect(left, top, left + barWidth * firstShare, bottom, firstPaint)
            canvas.drawRect(right - barWidth * (1 - firstShare), top, right, bottom, secondPaint)
        }
    }
}
