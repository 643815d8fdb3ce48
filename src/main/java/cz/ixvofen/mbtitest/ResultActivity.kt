/*
 * Turns an answer string into the result screen. It parses the string into an AnswerSet, scores
 * answers 0 to 55 with a TypeScorer, takes the first type candidate as the result and shows its
 * localized title, preface and per-pair percentages. Any further candidates get extra buttons. The
 * answer string comes from the launching intent, or else from the state saved in
 * onSaveInstanceState, so a recreated activity rescores the same answers. A native ad and an
 * interstitial are loaded in onCreate; the interstitial is shown at most once per activity
 * instance, before a detail screen opens.
 */
package cz.ixvofen.mbtitest

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd
import cz.ixvofen.mbtitest.model.LocalizedContent
import cz.ixvofen.mbtitest.model.PersonalityType
import cz.ixvofen.mbtitest.questions.AnswerSet
import cz.ixvofen.mbtitest.questions.TypeScorer
import cz.ixvofen.mbtitest.util.DebugLogger
import cz.ixvofen.mbtitest.util.HtmlHelper
import cz.ixvofen.mbtitest.util.IntentHelper
import cz.ixvofen.mbtitest.util.LocaleContextWrapper
import cz.ixvofen.mbtitest.util.LocaleHelper
import cz.ixvofen.mbtitest.view.ResultWeight

class ResultActivity : AppCompatActivity() {

    /**
     * These lateinit views are assigned in onCreate, so the callbacks and click handlers that use
     * them rely on onCreate having run first.
     */
    private lateinit var interstitialAd: InterstitialAd
    private lateinit var ixvofenAdLayout: RelativeLayout
    private lateinit var nativeAdView: TemplateView
    private lateinit var rateButton: Button
    private lateinit var shareButton: Button
    private lateinit var percentageChart: ResultWeight
    private lateinit var shortDescriptionView: TextView
    /**
     * Held so onDestroy can release it; it stays null until a native ad arrives.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Not written to saved state, so a recreated activity may show the interstitial again.
     */
    private var interstitialShown = false

    private val resultKey = "current_result"
    /**
     * Fed only by the loop in onCreate. The chart and the share text both read its per-letter
     * scores.
     */
    private val answerScores = TypeScorer()

    private var resultType: PersonalityType = PersonalityType.UNKNOWN
    private var personalityDetails: LocalizedContent.TypeSection? = null

    /**
     * Stays empty when neither the intent extra nor saved state supplies answers.
     */
    private var answers: String = ""

    /**
     * finish() removes the result screen, so it is not left beneath the new MainActivity.
     */
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Back always opens MainActivity rather than returning to whatever launched this screen.
     */
    override fun onBackPressed() {
        navigateToMain()
    }

    /**
     * On success the native ad replaces the ixvofenAd layout. On failure the ixvofenAd layout is
     * shown and the template is hidden.
     */
    private fun loadNativeAd() {
        val adRequest = AdRequest.Builder()

        // The AdMob "npa" extra asks for non-personalised ads. It is added only when Preferences
        // reports personalised ads as disabled.
        if (!Preferences.isPersonalisedAdsEnabled(applicationContext)) {
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        val adBuilder = AdLoader.Builder(this, "<NATIVE_AD_UNIT_ID>")
        adBuilder.forUnifiedNativeAd { unifiedNativeAd ->
            if (isDestroyed) {
                unifiedNativeAd.destroy()
                return@forUnifiedNativeAd
            }

            // Must be stored before applyNativeAdStyles, which binds nativeAd to the template.
            nativeAd = unifiedNativeAd
            ixvofenAdLayout.visibility = View.GONE

            applyNativeAdStyles()
        }

        adBuilder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                ixvofenAdLayout.visibility = View.VISIBLE
                nativeAdView.visibility = View.GONE
            }
        })

        val adLoader = adBuilder.build()
        adLoader.loadAd(adRequest.build())
    }

    /**
     * Shows the template and styles it with a dark background, a green call to action and white
     * light sans-serif text, then binds the stored nativeAd.
     */
    private fun applyNativeAdStyles() {
        nativeAdView.visibility = View.VISIBLE
        val typeFace = Typeface.create("sans-serif-light", Typeface.NORMAL)
        val styleBuilder = NativeTemplateStyle.Builder()
        styleBuilder.withMainBackgroundColor(ColorDrawable(ContextCompat.getColor(nativeAdView.context, R.color.backgroundDark)))
        styleBuilder.withCallToActionBackgroundColor(ColorDrawable(ContextCompat.getColor(nativeAdView.context, R.color.green)))
        styleBuilder.withCallToActionTextTypeface(typeFace)
        styleBuilder.withCallToActionTextSize(20f)
        styleBuilder.withCallToActionTypefaceColor(ContextCompat.getColor(nativeAdView.context, android.R.color.white))
        styleBuilder.withPrimaryTextTypeface(typeFace)
        styleBuilder.withPrimaryTextTypefaceColor(ContextCompat.getColor(nativeAdView.context, android.R.color.white))
        styleBuilder.withSecondaryTextTypeface(typeFace)
        styleBuilder.withSecondaryTextTypefaceColor(ContextCompat.getColor(nativeAdView.context, android.R.color.white))
        val styles = styleBuilder.build()
        nativeAdView.setStyles(styles)
        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Runs before onCreate, so all resources of this screen resolve in the saved language.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = Preferences.getLanguage(newBase)
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preserve language preference on pre-Oreo
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val language = Preferences.getLanguage(this)
            if (language.isNotEmpty()) {
                LocaleHelper.setAppLocale(this, language)
            }
        }
        setContentView(R.layout.activity_result)

        // Answers from the intent win; otherwise fall back to the saved state
        val answersExtra = intent?.getStringExtra("cz.ixvofen.mbtitest.extra_answers")
        if (answersExtra != null) {
            answers = answersExtra
        } else if (savedInstanceState != null) {
            // A bundle without the key gives an empty string, which is parsed the same way as
            // having no answers.
            answers = savedInstanceState.getString(resultKey, "")
        }

        val resultAnswers = AnswerSet()
        resultAnswers.parseAnswers(answers)
        DebugLogger.logDebug(this, "GOT-ANS", resultAnswers.toString())
        // The loop always scores exactly indices 0 to 55, whatever the length of the answer
        // string.
        for (i in 0 until 56) {
            answerScores.scoreAnswer(i, resultAnswers.getAnswerAt(i))
        }

        // Candidates are used in list order: index 0 becomes the result and the rest become extra
        // buttons. Reading [0] requires the list to be non-empty.
        val typeCandidates = answerScores.getTypeCandidates()
        resultType = typeCandidates[0]

        // Hint: should always contains details for requested personality type
        personalityDetails = App.personalityTypeDatabase.getTypeDescription(Preferences.getLanguage(this), resultType)

        findViewById<Button>(R.id.mainPersonality).text = resultType.toString()
        // Falls back to the type name when no title is available.
        findViewById<TextView>(R.id.mainPersonalityTitle).text = personalityDetails?.title ?: resultType.toString()
        var preface = ""
        // Preface parts are joined with no separator and rendered as HTML.
        personalityDetails!!.preface.forEach { text -> preface += text }
        shortDescriptionView = findViewById(R.id.shortDescription)
        shortDescriptionView.text = HtmlHelper.fromHtml(preface)
        percentageChart = findViewById(R.id.percentageChart)
        // Each value is the share of E, N, F or P in its pair, e.g. extravert 21 and introvert 7
        // give 21 / 28 = 0.75. A pair totalling zero yields NaN through float division.
        percentageChart.setPercentages(
            listOf(
                answerScores.extravertScore.toFloat() / (answerScores.introvertScore + answerScores.extravertScore),
                answerScores.intuitionScore.toFloat() / (answerScores.sensingScore + answerScores.intuitionScore),
                answerScores.feelingScore.toFloat() / (answerScores.thinkingScore + answerScores.feelingScore),
                answerScores.perceivingScore.toFloat() / (answerScores.judgingScore + answerScores.perceivingScore)
            )
        )

        // Each extra button stores its type in tag, which onPersonalityBtnClicked reads back.
        if (typeCandidates.size > 1) {
            val parent: FlexboxLayout = findViewById(R.id.otherPersonalities)
            val otherButtonsSection: LinearLayout = findViewById(R.id.otherPersonalitiesSection)
            otherButtonsSection.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(this)
            for (i in 1 until typeCandidates.size) {
                // Inflating with attachToRoot false and then calling addView applies the
                // FlexboxLayout's layout params to the button.
                val child = inflater.inflate(R.layout.personality_button, parent, false) as TextView
                child.tag = typeCandidates[i]
                child.text = typeCandidates[i].toString()
                parent.addView(child)
            }
        }

        rateButton = findViewById(R.id.rateBtn)
        shareButton = findViewById(R.id.shareBtn)
        ixvofenAdLayout = findViewById(R.id.ixvofenAd)

        // More apps button
        findViewById<RelativeLayout>(R.id.moreAppsBtn).setOnClickListener {
            IntentHelper.openDeveloperPage(this)
        }

        // MobileAds settings apply to every ad in the app, not just the ads on this screen.
        MobileAds.setAppMuted(true)
        MobileAds.setAppVolume(0.1f)

        // The interstitial is loaded right away so it may be ready when a type button is tapped.
        // showPersonalityDetail checks isLoaded before showing it.
        interstitialAd = InterstitialAd(applicationContext).apply {
            adUnitId = "<INTERSTITIAL_AD_UNIT_ID>"
            val adRequest = AdRequest.Builder()
            if (!Preferences.isPersonalisedAdsEnabled(applicationContext)) {
                val extras = Bundle()
                extras.putString("npa", "1")
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            loadAd(adRequest.build())
        }

        // Must be assigned before loadNativeAd, because both ad callbacks touch nativeAdView.
        nativeAdView = findViewById(R.id.nativeAdTemplate)
        loadNativeAd()
    }

    /**
     * A native ad that arrives after this point is caught by the isDestroyed check in
     * loadNativeAd.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
        nativeAd = null
    }

    fun onIxvofenAdClicked(@Suppress("UNUSED_PARAMETER") sender: View) {
        IntentHelper.openUrl(this,"http://play.google.com/store/apps/details?id=com.example.babyfeed")
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The main button uses resultType. Every other button is expected to carry a PersonalityType
     * in tag; a view without one would fail the cast.
     */
    fun onPersonalityBtnClicked(sender: View) {
        val buttonId = sender.id
        if (buttonId == R.id.mainPersonality) {
            showPersonalityDetail(resultType)
        } else {
            showPersonalityDetail(sender.tag as PersonalityType)
        }
    }

    fun onRateBtnClicked(@Suppress("UNUSED_PARAMETER") sender: View) {
        IntentHelper.rateApp(this)
    }

    /**
     * The chart animation replays each time the screen resumes. percentageChart is set in
     * onCreate, before the first onResume.
     */
    override fun onResume() {
        super.onResume()
        percentageChart.playAnimation()
    }

    /**
     * Only the answer string is saved; the result type and scores are recomputed from it in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(resultKey, answers)
    }

    /**
     * Builds the share text: a localized headline, then one line per pair with the leading letter
     * and its percent (for example "E - 71%"), or "?" when the pair totals zero.
     */
    fun onShareBtnClicked(@Suppress("UNUSED_PARAMETER") sender: View) {
        var text = getString(R.string.my_personality_type, personalityDetails?.title ?: resultType.toString()) + "\n\n"

        text += if (answerScores.introvertScore + answerScores.extravertScore > 0) {
            // Integer division truncates: extravert 5 of 7 gives 500 / 7 = 71.
            var percent: Int = (100 * answerScores.extravertScore)/(answerScores.introvertScore + answerScores.extravertScore)
            // Ties go to E: with 4 and 4, the percent is 50 and the letter is E.
            val letter = if (answerScores.introvertScore <= answerScores.extravertScore) "E - " else {
                // The percent is flipped so it always belongs to the winning letter; with
                // extravert 2 of 8, 25 becomes 75 for I.
                percent = 100 - percent
                "I - "
            }
            "$letter$percent%\n"
        } else {
            "I/E - ?\n"
        }

        text += if (answerScores.sensingScore + answerScores.intuitionScore > 0) {
            var percent: Int = (100 * answerScores.intuitionScore)/(answerScores.sensingScore + answerScores.intuitionScore)
            // As with I/E, a tie goes to N; sensing 3 of 4 gives 25, flipped to 75 for S.
            val letter = if (answerScores.sensingScore <= answerScores.intuitionScore) "N - " else {
                percent = 100 - percent
                "S - "
            }
            "$letter$percent%\n"
        } else {
            "S/N - ?\n"
        }

        text += if (answerScores.thinkingScore + answerScores.feelingScore > 0) {
            var percent: Int = (100 * answerScores.feelingScore)/(answerScores.thinkingScore + answerScores.feelingScore)
            // A tie goes to F; otherwise T receives 100 minus the feeling share.
            val letter = if (answerScores.thinkingScore <= answerScores.feelingScore) "F - " else {
                percent = 100 - percent
                "T - "
            }
            "$letter$percent%\n"
        } else {
            "T/F - ?\n"
        }

        text += if (answerScores.judgingScore + answerScores.perceivingScore > 0) {
            var percent: Int = (100 * answerScores.perceivingScore)/(answerScores.judgingScore + answerScores.perceivingScore)
            // A tie goes to P; judging 6 of 8 gives 25, flipped to 75 for J.
            val letter = if (answerScores.judgingScore <= answerScores.perceivingScore) "P - " else {
                percent = 100 - percent
                "J - "
            }
            "$letter$percent%\n"
        } else {
            "P/J - ?\n"
        }

        IntentHelper.shareApp(this, text)
    }

    /**
     * With a loaded interstitial not yet shown, the detail screen opens only from onAdClosed,
     * which captures this call's type. Otherwise the detail screen opens at once.
     */
    private fun showPersonalityDetail(type: PersonalityType) {
        if (interstitialAd.isLoaded && !interstitialShown) {
            interstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    startActivity(Intent(this@ResultActivity, PersonalityTypeDetailActivity::class.java).apply {
                        putExtra("cz.ixvofen.mbtitest.extra_personality_type", type.ordinal)
                    })
                }
            }
            // Set before show() so a second tap while the ad is up takes the direct path instead
            // of showing it again.
            interstitialShown = true
            interstitialAd.show()
        } else {
            val intent = Intent(this, PersonalityTypeDetailActivity::class.java)
            intent.putExtra("cz.ixvofen.mbtitest.extra_personality_type", type.ordinal)
            startActivity(intent)
        }
    }
}
