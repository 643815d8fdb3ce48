/*
 * Shows the detail screen for one personality type: it reads the type from the launching intent,
 * looks up its localized description in the app repository, and builds a toolbar, a type image and
 * a tabbed ViewPager with one page per non-empty section. If there is no valid type or no
 * description, the screen closes before the views are set up. It also loads an interstitial ad,
 * which is shown on back navigation before the screen finishes, and a native ad that is handed to
 * the first page's fragment once it loads. Both ad requests ask for non-personalised ads when the
 * user has turned personalised ads off.
 */
package cz.ixvofen.mbtitest

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.material.tabs.TabLayout
import cz.ixvofen.mbtitest.model.IPersonalityTypeRepository
import cz.ixvofen.mbtitest.model.LocalizedContent
import cz.ixvofen.mbtitest.model.PersonalityType
import cz.ixvofen.mbtitest.model.Section
import cz.ixvofen.mbtitest.util.IntentHelper
import cz.ixvofen.mbtitest.util.LocaleContextWrapper
import cz.ixvofen.mbtitest.util.LocaleHelper
import java.util.Locale

class PersonalityTypeDetailActivity : AppCompatActivity(), PersonalityTypeDetailFragment.OnFragmentInteractionListener {

    /**
     * Set once in onCreate from the intent extra; it is lateinit, so reading it before that
     * throws.
     */
    private lateinit var mPType: PersonalityType
    /**
     * Kept so onDestroy can release it; it stays null until the loader delivers an ad.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Built in onCreate; the back handling depends on it being initialised.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    private lateinit var viewPager: ViewPager
    /**
     * Created in setupViewPager; fillFragmentAd reads it when the native ad arrives.
     */
    private lateinit var pagerAdapter: PagerAdapter

    /**
     * Given to the native AdLoader; failures are ignored, so the pages simply stay without an ad.
     */
    class AdFailureListener : AdListener() {
        override fun onAdFailedToLoad(errorCode: Int) {
        }
    }

    /**
     * Wraps the base context with the stored language before any resources are resolved, so
     * strings and layouts use that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, Preferences.getLanguage(newBase)))
    }

    /**
     * After the default back handling, either the interstitial is shown (its close callback then
     * finishes) or the activity finishes at once.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On O and later the locale comes only from the wrapper in attachBaseContext; an empty
        // stored language leaves the system locale in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O the stored language is applied directly
            Preferences.getLanguage(this).let {
                if (it.isNotEmpty()) {
                    LocaleHelper.setAppLocale(this, it)
                }
            }
        }

        setContentView(R.layout.activity_personality_type_detail)

        intent?.let {
            // A missing extra gives UNKNOWN's ordinal, which the check below turns into finish; an
            // ordinal outside the enum's range throws.
            val typeVal: Int = it.getIntExtra("cz.ixvofen.mbtitest.extra_personality_type", PersonalityType.UNKNOWN.ordinal)
            mPType = PersonalityType.values()[typeVal]
        } ?: run {
            finish()
            return
        }

        if (mPType == PersonalityType.UNKNOWN) {
            finish()
            return
        }

        val personalityTypeDatabase: IPersonalityTypeRepository =
            App.personalityTypeDatabase

        val localLanguage = Preferences.getLanguage(this)

        // A null description for this language and type closes the screen, and the return skips
        // the rest of setup.
        val typeDescription: LocalizedContent.TypeSection =
            personalityTypeDatabase.getTypeDescription(localLanguage, mPType)
                ?: run {
                    finish()
                    return
                }

        findViewById<Toolbar>(ViewIds.toolbar).title = typeDescription.title

        // The !! relies on setSupportActionBar having installed the toolbar as the action bar just
        // above.
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Sends the up arrow through onBackPressed, so it gets the same interstitial handling as
        // system back.
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onBackPressed()
                }

            }
        )

        // Covers every enum value to stay exhaustive; UNKNOWN cannot get here because of the
        // earlier check.
        val typeImg = when (mPType) {
            PersonalityType.INTJ -> getDrawable(R.drawable.intj_img)
            PersonalityType.INTP -> getDrawable(R.drawable.intp_img)
            PersonalityType.ENTJ -> getDrawable(R.drawable.entj_img)
            PersonalityType.ENTP -> getDrawable(R.drawable.entp_img)
            PersonalityType.INFJ -> getDrawable(R.drawable.infj_img)
            PersonalityType.INFP -> getDrawable(R.drawable.infp_img)
            PersonalityType.ENFJ -> getDrawable(R.drawable.enfj_img)
            PersonalityType.ENFP -> getDrawable(R.drawable.enfp_img)
            PersonalityType.ISTJ -> getDrawable(R.drawable.istj_img)
            PersonalityType.ISFJ -> getDrawable(R.drawable.isfj_img)
            PersonalityType.ESTJ -> getDrawable(R.drawable.estj_img)
            PersonalityType.ESFJ -> getDrawable(R.drawable.esfj_img)
            PersonalityType.ISTP -> getDrawable(R.drawable.istp_img)
            PersonalityType.ISFP -> getDrawable(R.drawable.isfp_img)
            PersonalityType.ESTP -> getDrawable(R.drawable.estp_img)
            PersonalityType.ESFP -> getDrawable(R.drawable.esfp_img)
            PersonalityType.UNKNOWN -> getDrawable(R.drawable.img_logo_mbti)
        }

        findViewById<ImageView>(ViewIds.pTypeImg).background = typeImg

        viewPager = findViewById(R.id.viewPager)
        setupViewPager(viewPager, typeDescription);

        // setupWithViewPager builds one tab per adapter page from getPageTitle; the extra listener
        // moves the pager to the selected tab.
        findViewById<TabLayout>(ViewIds.tabs).setupWithViewPager(viewPager);
        findViewById<TabLayout>(ViewIds.tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        // Ads play muted across the whole app.
        MobileAds.setAppMuted(true)
        MobileAds.setAppVolume(0.1f)

        // Uses the application context; on close the listener detaches itself, so it acts only
        // once, and then finishes the activity.
        mInterstitialAd = InterstitialAd(this.applicationContext).apply {
            adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            adListener = object : AdListener() {
                // Stop listening and close the screen
                override fun onAdClosed() {
                    mInterstitialAd.adListener = null
                    finish()
                }
            }
        }

        val adBuilder = AdRequest.Builder()

        // With personalised ads off, the AdMob extras bundle carries npa=1, which requests
        // non-personalised ads.
        if (!Preferences.isPersonalisedAdsEnabled(applicationContext)) {
            adBuilder.addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                Bundle().apply {
                    putString("npa", "1")
                }
            )
        }

        mInterstitialAd.loadAd(adBuilder.build())

        // Loaded separately from the interstitial; its result goes to the first page.
        loadNativeAd()
    }

    /**
     * Builds its own request and applies the same personalisation rule as the interstitial.
     */
    private fun loadNativeAd() {

        val adOptionsBuilder = AdRequest.Builder()

        if (!Preferences.isPersonalisedAdsEnabled(applicationContext)) {
            adOptionsBuilder.addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                Bundle().apply {
                    putString("npa", "1")
                }
            )
        }

        val adLoaderBuilder = AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
        adLoaderBuilder.forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoaded@{ nativeAd ->
            // Release the ad if the activity is already gone
            if (isDestroyed) {
                nativeAd.destroy()
                return@adLoaded
            }

            // Assign native ad object to our member variable.
            this.nativeAd = nativeAd
            // Position 0 is the first page, which is the summary whenever the summary text is
            // non-empty.
            fillFragmentAd(nativeAd, 0)
        })

        adLoaderBuilder.withAdListener(AdFailureListener())

        val adLoader = adLoaderBuilder.build()

        adLoader.loadAd(adOptionsBuilder.build())
    }

    /**
     * Releases the native ad, if one arrived, and drops the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
        this.nativeAd = null
    }

    /**
     * Keeps fragments and titles in parallel lists, filled together by addFragment, so a position
     * indexes both; pages can only be added.
     */
    private class PagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Added to every position in getItemId; only bumpIdBase changes it.
         */
        private var itemIdBase = 0L

        // Item ids are shifted by a base so that fragments get fresh ids
        override fun getItemId(position: Int): Long {
            return (itemIdBase + position)
        }

        /**
         * POSITION_NONE tells ViewPager that every page may have changed, so a data-set change
         * rebuilds all pages.
         */
        override fun getItemPosition(item: Any): Int {
            return POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        fun getFragmentCount(): Int {
            return fragments.size
        }

        /**
         * Adds the page count plus the given value; with 9 pages and a value of 100, the base
         * grows from 0 to 109, so position 2 gets id 111. FragmentPagerAdapter tags fragments by
         * item id, so new ids stop it from reusing fragments stored under old ones.
         */
        fun bumpIdBase(timestampDays: Long) {
            itemIdBase += ((count.toLong() + timestampDays))
        }
    }

    /**
     * Bound as a click handler, which is why it takes a View; it closes the drawer before opening
     * the developer page.
     */
    fun onMenuMoreApps(@Suppress("UNUSED_PARAMETER") view: View) {
        this.findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(Gravity.START)
        IntentHelper.openDeveloperPage(this)
    }

    // Shows the interstitial when one is ready, otherwise closes the screen
    private fun showInterstitialOrFinish() {
        // isLoaded is false while the ad is still loading or after it failed, and in that case the
        // screen closes straight away.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            finish()
        }
    }

    /**
     * Adds pages in a fixed order, each only when its section text is non-null and non-empty, so
     * positions shift: without a summary, the overview becomes position 0.
     */
    private fun setupViewPager(viewPager: ViewPager, typeDescription: LocalizedContent.TypeSection) {
        pagerAdapter = PagerAdapter(supportFragmentManager)
        // An empty stored language falls back to the device locale's language code.
        var languageCode = Preferences.getLanguage(this)
        if (languageCode.isEmpty()) {
            languageCode = Locale.getDefault().language
        }

        typeDescription.summary?.let {
            if (it.isNotEmpty()) {
                pagerAdapter.addFragment(
                    PersonalityTypeDetailFragment.newInstance(mPType, Section.SUMMARY),
                    getString(R.string.tab_summary)
                )
            }
        }

        typeDescription.overview?.let {
            if (it.isNotEmpty()) {
                pagerAdapter.addFragment(
                    PersonalityTypeDetailFragment.newInstance(mPType, Section.OVERVIEW),
                    getString(R.string.tab_overview)
                )
            }
        }

        typeDescription.strengths?.let {
            if (it.isNotEmpty()) {
                pagerAdapter.addFragment(
                    PersonalityTypeDetailFragment.newInstance(mPType, Section.STRENGTHS),
                    getString(R.string.tab_strengths)
                )
            }
        }

        typeDescription.weaknesses?.let {
            if (it.isNotEmpty()) {
                pagerAdapter.addFragment(
                    PersonalityTypeDetailFragment.newInstance(mPType, Section.WEAKNESSES),
                    getString(R.string.tab_weaknesses)
                )
            }
        }

        typeDescription.career?.let {
            if (it.isNotEmpty()) {
                pagerAdapter.addFragment(
                    PersonalityTypeDetailFragment.newInstance(mPType, Section.CAREER),
                    getString(R.string.tab_career)
                )
            }
        }

        typeDescription.workplace?.let {
            if (it.isNotEmpty()) {
                pagerAdapter.addFragment(
                    PersonalityTypeDetailFragment.newInstance(mPType, Section.WORKPLACE),
                    getString(R.string.tab_workplace)
                )
            }
        }

        // For Czech the romantic, friendship and parenthood pages are never added, even when their
        // text exists.
        if (languageCode != "cs") {
            typeDescription.romantic?.let {
                if (it.isNotEmpty()) {
                    pagerAdapter.addFragment(
                        PersonalityTypeDetailFragment.newInstance(mPType, Section.ROMANTIC),
                        getString(R.string.tab_romantic)
                    )
                }
            }

            typeDescription.friendship?.let {
                if (it.isNotEmpty()) {
                    pagerAdapter.addFragment(
                        PersonalityTypeDetailFragment.newInstance(mPType, Section.FRIENDSHIP),
                        getString(R.string.tab_friendship)
                    )
                }
            }

            typeDescription.parenthood?.let {
                if (it.isNotEmpty()) {
                    pagerAdapter.addFragment(
                        PersonalityTypeDetailFragment.newInstance(mPType, Section.PARENTHOOD),
                        getString(R.string.tab_parenthood)
                    )
                }
            }
        }

        // Set after all pages are added, so the page count is final when the pager first reads it.
        viewPager.adapter = pagerAdapter

        // Millis modulo 86400 lies in 0..86399; for example 172900 ms gives 100.
        val recentDaysTimeStamp = System.currentTimeMillis() % 86400L
        pagerAdapter.bumpIdBase(recentDaysTimeStamp)
    }

    /**
     * Accepts only positions 0 to 4 that exist in the adapter; with 3 pages, position 0 passes
     * because 3 is at least 1. Pages that are not PersonalityTypeDetailFragment do not get the ad.
     */
    private fun fillFragmentAd(nativeAd: UnifiedNativeAd, fragmentPosition: Int) {
        if (fragmentPosition < 0 || fragmentPosition > 4) {
            return
        }
        if (pagerAdapter.getFragmentCount() < fragmentPosition + 1) {
            return
        }

        if (pagerAdapter.getItem(fragmentPosition) is PersonalityTypeDetailFragment) {
            val fragment = pagerAdapter.getItem(fragmentPosition) as PersonalityTypeDetailFragment
            fragment.setNativeAd(nativeAd)
        }
    }
}
