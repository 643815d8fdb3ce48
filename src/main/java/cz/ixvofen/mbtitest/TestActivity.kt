/*
 * Runs a 56-question test where each question is answered on a six-step scale between two
 * statements. The answer set is held in an AnswerSet and saved to preferences after every pick, so
 * an abandoned test can be offered for resumption in onResume. It is also kept in the instance
 * state across recreation. showQuestion redraws the current question and calls highlightAnswer to
 * restore its saved choice. The next and previous handlers move questionIndex, and moving past the
 * last question stores the result and opens ResultActivity. An interstitial ad is loaded in
 * onCreate and shown when the user reaches question 26 and beyond.
 */
package cz.ixvofen.mbtitest

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import cz.ixvofen.mbtitest.questions.AnswerSet
import cz.ixvofen.mbtitest.questions.QuestionResources
import cz.ixvofen.mbtitest.util.DebugLogger
import cz.ixvofen.mbtitest.util.DialogHelper
import cz.ixvofen.mbtitest.util.ImageAnimator
import cz.ixvofen.mbtitest.util.LocaleContextWrapper
import cz.ixvofen.mbtitest.util.LocaleHelper

class TestActivity : AppCompatActivity() {

    /**
     * Set only by the exit dialog's confirm button, so the second pass through onBackPressed
     * leaves without asking again.
     */
    private var exitToMain = false

    /**
     * Zero-based, so valid values run from 0 to 55.
     */
    private var questionIndex = 0
    /**
     * Index of the highlighted button, or -1 when none is highlighted; highlightAnswer reads it to
     * know which button to animate out.
     */
    private var selectedAnswer = -1
    private val answersKey = "current_answers"
    private val questionKey = "current_question"

    private val answers = AnswerSet()

    private lateinit var interstitialAd: InterstitialAd
    private lateinit var questionNumberView: TextView
    private lateinit var prevButton: Button
    private lateinit var nextButton: Button
    private val answer1 get() = findViewById<ImageView>(ViewIds.answer1)
    private val answer2 get() = findViewById<ImageView>(ViewIds.answer2)
    private val answer3 get() = findViewById<ImageView>(ViewIds.answer3)
    private val answer4 get() = findViewById<ImageView>(ViewIds.answer4)
    private val answer5 get() = findViewById<ImageView>(ViewIds.answer5)
    private val answer6 get() = findViewById<ImageView>(ViewIds.answer6)
    private val scoreA get() = findViewById<TextView>(ViewIds.scoreA)
    private val scoreB get() = findViewById<TextView>(ViewIds.scoreB)
    private val questionBegin get() = findViewById<TextView>(ViewIds.questionBegin)
    private val questionEndA get() = findViewById<TextView>(ViewIds.questionEndA)
    private val questionEndB get() = findViewById<TextView>(ViewIds.questionEndB)

    /**
     * The answers are stored as the finished result and the unfinished copy is cleared, so the
     * resume prompt will not appear later. finish() keeps back navigation from returning into the
     * completed test.
     */
    private fun openResults() {
        Preferences.setAnswers(applicationContext, answers.toString())
        Preferences.clearUnfinishedAnswers(applicationContext)

        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("cz.ixvofen.mbtitest.extra_answers", answers.toString())
        startActivity(intent)
        finish()
    }

    /**
     * With animation, the previous button plays its out animation and the new one its in
     * animation; a -1 index in that mode animates nothing. Without animation, every button is
     * reset to the plain image first, so a freshly shown question carries no highlight from the
     * previous one.
     */
    private fun highlightAnswer(answerIndex: Int, animateHighlight: Boolean) {
        if (animateHighlight) {
            if (answerIndex != -1) {
                when (selectedAnswer) {
                    0 -> ImageAnimator.setAnimatedImageResource(answer1, R.drawable.button_out_anim)
                    1 -> ImageAnimator.setAnimatedImageResource(answer2, R.drawable.button_out_anim)
                    2 -> ImageAnimator.setAnimatedImageResource(answer3, R.drawable.button_out_anim)
                    3 -> ImageAnimator.setAnimatedImageResource(answer4, R.drawable.button_out_anim)
                    4 -> ImageAnimator.setAnimatedImageResource(answer5, R.drawable.button_out_anim)
                    5 -> ImageAnimator.setAnimatedImageResource(answer6, R.drawable.button_out_anim)
                }

                when (answerIndex) {
                    0 -> ImageAnimator.setAnimatedImageResource(answer1, R.drawable.button_in_anim)
                    1 -> ImageAnimator.setAnimatedImageResource(answer2, R.drawable.button_in_anim)
                    2 -> ImageAnimator.setAnimatedImageResource(answer3, R.drawable.button_in_anim)
                    3 -> ImageAnimator.setAnimatedImageResource(answer4, R.drawable.button_in_anim)
                    4 -> ImageAnimator.setAnimatedImageResource(answer5, R.drawable.button_in_anim)
                    5 -> ImageAnimator.setAnimatedImageResource(answer6, R.drawable.button_in_anim)
                }
            }
        } else {
            answer1.setImageResource(R.drawable.answer_button)
            answer2.setImageResource(R.drawable.answer_button)
            answer3.setImageResource(R.drawable.answer_button)
            answer4.setImageResource(R.drawable.answer_button)
            answer5.setImageResource(R.drawable.answer_button)
            answer6.setImageResource(R.drawable.answer_button)
            when (answerIndex) {
                0 -> ImageAnimator.setAnimatedImageResource(answer1, R.drawable.button_in_anim)
                1 -> ImageAnimator.setAnimatedImageResource(answer2, R.drawable.button_in_anim)
                2 -> ImageAnimator.setAnimatedImageResource(answer3, R.drawable.button_in_anim)
                3 -> ImageAnimator.setAnimatedImageResource(answer4, R.drawable.button_in_anim)
                4 -> ImageAnimator.setAnimatedImageResource(answer5, R.drawable.button_in_anim)
                5 -> ImageAnimator.setAnimatedImageResource(answer6, R.drawable.button_in_anim)
            }
        }

        // The two scores always sum to 5, split toward the chosen side: index 2 gives A "3" and B
        // "2", and index 5 gives A "0" and B "5".
        if (answerIndex != -1) {
            scoreA.text = (5 - answerIndex).toString()
            scoreB.text = answerIndex.toString()
        } else {
            scoreA.text = "0"
            scoreB.text = "0"
        }

        selectedAnswer = answerIndex
    }

    private fun showQuestion() {
        // The counter is one-based, so questionIndex 0 shows "1 / 56".
        questionNumberView.text = "${questionIndex + 1} / 56"

        prevButton.visibility = if (questionIndex > 0) View.VISIBLE else View.INVISIBLE
        // Only the last index, 55, gets the finish label; every other question shows no text on
        // the next button.
        nextButton.text = if (questionIndex >= 55) getString(R.string.btn_finish) else ""

        // Alpha is zeroed before the new text is set, so the text fades in over 500 ms instead of
        // flashing at full opacity.
        questionBegin.alpha = 0f
        questionBegin.text = getString(QuestionResources.getQuestionTextId(questionIndex))
        questionEndA.alpha = 0f
        questionEndA.text = getString(QuestionResources.getQuestionOptionAId(questionIndex))
        questionEndB.alpha = 0f
        questionEndB.text = getString(QuestionResources.getQuestionOptionBId(questionIndex))
        val beginningFader = ObjectAnimator.ofFloat(questionBegin, "alpha", 0f, 1f)
        val endingAFader = ObjectAnimator.ofFloat(questionEndA, "alpha", 0f, 1f)
        val endingBFader = ObjectAnimator.ofFloat(questionEndB, "alpha", 0f, 1f)
        val set = AnimatorSet()
        set.play(beginningFader).with(endingAFader).with(endingBFader)
        set.duration = 500
        set.start()

        // Clearing the selection before highlighting means the redraw starts from no selection;
        // the non-animated branch then resets all buttons.
        selectedAnswer = -1
        highlightAnswer(answers.getAnswer(questionIndex), false)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context in the saved language so resources resolve in that locale from
        // the start.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, Preferences.getLanguage(newBase)))
    }

    fun onAnswerPicked(view: View) {
        // answerA and answerB act as shortcuts for the two extreme choices, 0 and 5; an unknown
        // view id records -1.
        val answerIndex = when (view.id) {
            R.id.answer1, R.id.answerA -> 0
            R.id.answer2 -> 1
            R.id.answer3 -> 2
            R.id.answer4 -> 3
            R.id.answer5 -> 4
            R.id.answer6, R.id.answerB -> 5
            else -> -1
        }

        answers.setAnswer(questionIndex, answerIndex)
        // Saved after every pick, so a test interrupted at any point can be resumed through the
        // onResume prompt.
        Preferences.saveUnfinishedAnswers(applicationContext, answers.toString())

        highlightAnswer(answerIndex, true)

        DebugLogger.logDebug(this, "ANS", answers.toString())
    }

    override fun onBackPressed() {
        if (exitToMain) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val title = getString(R.string.dialog_exit_test_title)
            val msg = getString(R.string.dialog_exit_test_msg)
            // Confirming sets exitToMain and calls onBackPressed again, which now takes the first
            // branch. Cancelling leaves the test as it is.
            DialogHelper.showDialogWithCancel(this, title, msg, android.R.string.yes,
                    DialogInterface.OnClickListener { _, _ ->
                        exitToMain = true
                        onBackPressed()
                    }, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below Android O the locale is also applied through LocaleHelper before the layout is
        // inflated, so inflated strings use the chosen language.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val language = Preferences.getLanguage(this)
            if (language.isNotEmpty())
                LocaleHelper.setAppLocale(this, language)
        }
        setContentView(R.layout.activity_test)

        // Restored before any view is drawn; the first showQuestion happens in onResume and uses
        // these values.
        if (savedInstanceState != null) {
            answers.parseAnswers(savedInstanceState.getString(answersKey, ""))
            questionIndex = savedInstanceState.getInt(questionKey, 0)
        }

        questionNumberView = findViewById(R.id.questionNumber)
        prevButton = findViewById(R.id.prevBtn)
        nextButton = findViewById(R.id.nextBtn)

        MobileAds.setAppMuted(true)
        MobileAds.setAppVolume(0.1f)

        interstitialAd = InterstitialAd(applicationContext)
        interstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        // The listener removes itself after the ad closes.
        interstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                interstitialAd.adListener = null
            }
        }

        val builder = AdRequest.Builder()

        // The "npa" extra set to "1" asks AdMob for non-personalised ads when the user has turned
        // personalised ads off.
        if (!Preferences.isPersonalisedAdsEnabled(applicationContext)) {
            val extras = Bundle()
            extras.putString("npa", "1")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        interstitialAd.loadAd(builder.build())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun onNextQuestionClicked(view: View) {
        // Past the last question the index is stepped back to 55 before opening results, so it
        // never leaves the 0–55 range. For example, clicking next on question 56 moves 55 to 56,
        // back to 55, and then opens results.
        if (++questionIndex >= 56) {
            questionIndex--
            openResults()
        } else {
            showQuestion()
            // From index 25 on, every next click shows the ad if one has loaded; only one load is
            // requested in onCreate.
            if (questionIndex >= 25) {
                if (interstitialAd.isLoaded) {
                    interstitialAd.show()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun onPrevQuestionClicked(view: View) {
        // At index 0 the index stays put and the question is just redrawn.
        if (questionIndex > 0) questionIndex--
        showQuestion()
    }

    override fun onResume() {
        super.onResume()
        // The prompt appears only when stored progress exists and nothing was restored from
        // instance state. The dialog does not block, so the question at the current index is drawn
        // first; choosing yes reloads the answers and jumps to the first unanswered question, and
        // choosing no discards the stored progress.
        if (Preferences.getUnfinishedAnswers(applicationContext) != "[]" && answers.isEmpty()) {
            val title = getString(R.string.dialog_resume_test_title)
            val msg = getString(R.string.dialog_resume_test_msg)
            DialogHelper.showYesNoDialog(this, title, msg,
                    DialogInterface.OnClickListener { _, _ ->
                        answers.parseAnswers(Preferences.getUnfinishedAnswers(applicationContext))
                        questionIndex = answers.firstUnansweredIndex()
                        showQuestion()
                    },
                    DialogInterface.OnClickListener { _, _ ->
                        Preferences.clearUnfinishedAnswers(applicationContext)
                    })
        }
        showQuestion()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the same string form the preferences use, which onCreate reads back with
        // parseAnswers.
        outState.putString(answersKey, answers.toString())
        outState.putInt(questionKey, questionIndex)
    }

}
