/*
 * Drives the question screen under Robolectric and checks both the views and what Preferences
 * stores. It covers answering and moving between questions, resuming a saved unfinished test,
 * confirming before leaving on back, and opening ResultActivity after the last question.
 * Assertions read views from driver.front, which is the activity currently in front, and dialogs
 * are answered through answerDialog.
 */
package cz.ixvofen.mbtitest

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TakeTestTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test. backAsksBeforeLeavingForMain needs MainActivity to stay in front on
     * launch rather than open the tutorial, which TutorialTest shows happens on a first start.
     */
    @Before
    fun laterStart() = AppDriver.laterStart()

    private fun text(driver: AppDriver, id: Int) = driver.front.findViewById<TextView>(id).text.toString()

    private fun startTest() = AppDriver().start(Intent(context, TestActivity::class.java)).run(500)

    /**
     * Clicks the given DialogInterface button on the most recently shown AlertDialog, so it must
     * be called after the action that shows that dialog.
     */
    private fun answerDialog(driver: AppDriver, which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        driver.run(500)
    }

    @Test
    fun pickStoresAnswerAndButtonsMoveThroughQuestions() {
        val driver = startTest()
        assertEquals("1 / 56", text(driver, R.id.questionNumber))
        assertEquals(View.INVISIBLE, driver.front.findViewById<View>(R.id.prevBtn).visibility)
        assertEquals(context.getString(R.string.q01), text(driver, R.id.questionBegin))

        // Option 3 is stored as 2, giving "2,-1,..." with -1 for every unanswered row, and shows
        // scores 3 and 2, which add up to 5.
        driver.click(R.id.answer3)
        assertEquals("3", text(driver, R.id.scoreA))
        assertEquals("2", text(driver, R.id.scoreB))
        assertTrue(Preferences.getUnfinishedAnswers(context).startsWith("2,-1,"))

        driver.click(R.id.nextBtn)
        assertEquals("2 / 56", text(driver, R.id.questionNumber))
        assertEquals("0", text(driver, R.id.scoreA))
        driver.click(R.id.answerB)
        assertEquals("5", text(driver, R.id.scoreB))
        driver.click(R.id.prevBtn)
        assertEquals("1 / 56", text(driver, R.id.questionNumber))
        assertEquals("3", text(driver, R.id.scoreA))

        // From question 1, 55 clicks reach question 56, where the next button turns into Finish.
        repeat(55) { driver.front.findViewById<View>(R.id.nextBtn).performClick() }
        assertEquals("56 / 56", text(driver, R.id.questionNumber))
        assertEquals("Finish", text(driver, R.id.nextBtn))
    }

    @Test
    fun resumeContinuesAtFirstUnansweredOrClears() {
        Preferences.saveUnfinishedAnswers(context, "1,2,3")
        var driver = startTest()
        // Three saved answers make question 4 the first unanswered one. The negative button
        // instead clears the store to "[]" and restarts at question 1.
        answerDialog(driver, DialogInterface.BUTTON_POSITIVE)
        assertEquals("4 / 56", text(driver, R.id.questionNumber))

        driver = startTest()
        answerDialog(driver, DialogInterface.BUTTON_NEGATIVE)
        assertEquals("[]", Preferences.getUnfinishedAnswers(context))
        assertEquals("1 / 56", text(driver, R.id.questionNumber))
    }

    @Test
    fun backAsksBeforeLeavingForMain() {
        val driver = AppDriver().start(Intent(context, MainActivity::class.java)).click(R.id.startBtn)
        assertTrue(driver.front is TestActivity)
        driver.front.onBackPressed()
        answerDialog(driver, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(driver.front is TestActivity)

        driver.front.onBackPressed()
        answerDialog(driver, DialogInterface.BUTTON_POSITIVE)
        assertTrue(driver.front is MainActivity)
    }

    @Test
    fun lastQuestionOpensResultAndSavesAnswers() {
        val driver = startTest()
        // Option 1 is stored as 0. The Next press on question 56 finishes the test, so 56 zeros go
        // to ResultActivity as an extra and to the saved answers, and the unfinished store is
        // cleared.
        repeat(56) {
            driver.front.findViewById<View>(R.id.answer1).performClick()
            driver.front.findViewById<View>(R.id.nextBtn).performClick()
        }
        driver.run(500)
        assertTrue(driver.front is ResultActivity)
        val answers = driver.front.intent.getStringExtra("cz.ixvofen.mbtitest.extra_answers")!!
        assertEquals(List(56) { "0" }.joinToString(","), answers)
        assertEquals(answers, Preferences.getAnswers(context))
        assertEquals("[]", Preferences.getUnfinishedAnswers(context))
    }
}
