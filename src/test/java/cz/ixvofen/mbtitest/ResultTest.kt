/*
 * Feeds a fixed answer string to ResultActivity. It checks the type, the chart shares, the
 * alternative types, the share text and the move from an alternative to its detail screen. It then
 * checks that the main screen shows the last-result button only once answers are stored.
 */
package cz.ixvofen.mbtitest

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cz.ixvofen.mbtitest.view.ResultWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Option A everywhere, except the J/P questions, which stay unanswered. */
    private val answers = (1..56).joinToString(",") { if (it in listOf(4, 8, 12, 16, 20, 23, 28, 31, 36, 39, 44, 46, 53, 55)) "-1" else "0" }

    @Before
    fun laterStart() = AppDriver.laterStart()

    private fun showResult() = AppDriver().start(
        Intent(context, ResultActivity::class.java).putExtra("cz.ixvofen.mbtitest.extra_answers", answers)
    ).run(500)

    @Test
    fun resultShowsTypeChartCandidatesAndShareText() {
        val driver = showResult()
        assertEquals("ESTP", driver.front.findViewById<Button>(R.id.mainPersonality).text.toString())
        assertEquals("The Dynamo", driver.front.findViewById<TextView>(R.id.mainPersonalityTitle).text.toString())
        val chart = driver.front.findViewById<ResultWeight>(R.id.percentageChart).percentages
        // Each share is that of E, N, F or P. So 40/70, at 0.5 or more, picks E, while 20/70 and
        // 15/70, below 0.5, pick S and T.
        assertEquals(listOf(40f / 70, 20f / 70, 15f / 70), chart.take(3))
        // Every J/P question is -1, so that pair has no answers and its share is NaN. The chart
        // leaves that bar empty, and the share text prints the pair as "?".
        assertTrue(chart[3].isNaN())

        val others = driver.front.findViewById<ViewGroup>(R.id.otherPersonalities)
        val names = (0 until others.childCount).map { (others.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("ISTJ", "ESTJ", "ISTP"), names)

        driver.front.findViewById<View>(R.id.shareBtn).performClick()
        // The share button starts a chooser, and the text sits in the intent it wraps under
        // EXTRA_INTENT.
        val chooser = shadowOf(context).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.endsWith("My personality type: The Dynamo\n\nE - 57%\nS - 72%\nT - 79%\nP/J - ?\n"))

        // The first alternative is ISTJ, and its detail screen is expected to carry the title
        // checked below.
        others.getChildAt(0).performClick()
        driver.run(500)
        assertTrue(driver.front is PersonalityTypeDetailActivity)
        assertEquals("The Inspector", driver.front.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun lastResultButtonOpensTheSavedResult() {
        var driver = AppDriver().start(Intent(context, MainActivity::class.java))
        // Nothing is stored yet, so getAnswers equals "[]" and onResume hides the button.
        assertEquals(View.GONE, driver.front.findViewById<View>(R.id.lastTestResultBtn).visibility)

        Preferences.setAnswers(context, answers)
        // A second driver builds a new MainActivity, so its onResume sees the answers just stored.
        driver = AppDriver().start(Intent(context, MainActivity::class.java)).click(R.id.lastTestResultBtn)
        assertTrue(driver.front is ResultActivity)
        assertEquals("ESTP", driver.front.findViewById<Button>(R.id.mainPersonality).text.toString())
    }
}
