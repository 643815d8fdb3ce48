/*
 * Runs a five-page swipeable tutorial inside a fragment and handles that fragment's scroll,
 * page-switch and button callbacks. attachBaseContext wraps the context with the stored language,
 * and onCreate applies the language again on devices older than Android O, before it inflates the
 * layout. onCreate then restores the last page from saved state, builds a new TutorialFragment
 * around the inner page provider, and adds or replaces it under a fixed tag. The activity's
 * background follows the fragment: onPageScrolled applies the color passed in, and onPageSwitched
 * rebuilds the current page to read its color. onSaveInstanceState stores the fragment's current
 * page so that a recreated activity resumes on that page.
 */
package cz.ixvofen.mbtitest

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import tutorial.PageEffect as PageTransformation
import tutorial.TransformType as TransformationType
import tutorial.TutorialFragment
import tutorial.TutorialPage
import cz.ixvofen.mbtitest.util.LocaleContextWrapper
import cz.ixvofen.mbtitest.util.LocaleHelper

/**
 * Implements TutorialListener so the fragment can report scrolling, page switches and left or
 * right clicks, after onCreate registers this activity through setListener.
 */
class SlidingTutorialActivity : AppCompatActivity(), TutorialFragment.TutorialListener {

    /**
     * Null until onCreate builds it. onSaveInstanceState dereferences it with !!, so it relies on
     * onCreate having run first.
     */
    private var tutorialFragment: TutorialFragment? = null
    private var backgroundLayout: LinearLayout? = null
    /**
     * One provider instance is shared by the fragment and by onPageSwitched, so both build pages
     * the same way.
     */
    private var pageProvider: TutorialPage.PageProvider? = null
    /**
     * The page to open on. It is 0 on a fresh start and is replaced by the saved value when the
     * activity is recreated.
     */
    private var lastPage = 0
    /**
     * Must match the cases in createPage (0 to 4). If it is raised without adding a case,
     * createPage returns null for the extra position and the !! in onPageSwitched throws.
     * onRightClicked also uses pageCount - 1 to find the last page.
     */
    private val pageCount = 5

    /**
     * Applies the color the fragment reports for the current scroll position. Nothing happens
     * while backgroundLayout is still null.
     */
    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int, color: Int) {
        backgroundLayout?.setBackgroundColor(color)
    }

    /**
     * Runs before onCreate, so the language is read from the incoming base context, and the
     * wrapped context is what the activity uses from then on.
     */
    override fun attachBaseContext(base: Context) {
        val languageToLoad = Preferences.getLanguage(base)
        super.attachBaseContext(
            LocaleContextWrapper.wrap(
                base,
                languageToLoad
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // manually override locale for devices running less than Android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Only a non-empty language is applied. It is applied before setContentView, so the
            // layout below inflates with that locale.
            val languageToLoad = Preferences.getLanguage(this)
            if (languageToLoad.isNotEmpty()) {
                LocaleHelper.setAppLocale(this, languageToLoad)
            }
        }
        supportActionBar?.hide()
        setContentView(R.layout.activity_sliding_tutorial)
        // retrieve the instance state
        if (null != savedInstanceState) {
            // Falls back to page 0 if the bundle has no stored page.
            lastPage = savedInstanceState.getInt(STATE_TUTORIAL_PAGE, 0)
        }
        backgroundLayout = findViewById(R.id.activityLayout)
        // Creates the provider only if this instance has none yet.
        if (null == pageProvider) {
            pageProvider = TutorialPageProvider()
        }
        // creating the fragment on top
        val fragmentManager = supportFragmentManager
        // After recreation, the FragmentManager may already hold a restored fragment under
        // FRAGMENT_TAG. Whether one exists decides between add and replace below.
        val currentFragment =
            fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? TutorialFragment
        val ft = fragmentManager.beginTransaction()
        // Fade animations for the fragment being added or swapped in by this transaction.
        ft.setCustomAnimations(
            android.R.animator.fade_in,
            android.R.animator.fade_out
        )
        // A new fragment is built on every onCreate, including recreation. The provider!! cannot
        // fail because the provider was assigned just above.
        val builder = TutorialFragment.newBuilder()
        builder.setPageCount(pageCount)
            .setPageProvider(pageProvider!!)
        tutorialFragment = builder.build()
        val fragment = tutorialFragment
        // The listener and starting page are set on the fragment before the transaction is
        // committed.
        fragment!!.setListener(this)
        fragment.setCurrentPage(lastPage)
        // attach to the top
        if (null == currentFragment) {
            // No fragment exists yet, so the new one is simply added under the tag.
            ft.add(R.id.tutorialFragment, fragment, FRAGMENT_TAG)
        } else {
            // Replace removes the restored instance, so only the newly configured fragment stays
            // under the tag.
            ft.replace(R.id.tutorialFragment, fragment, FRAGMENT_TAG)
        }
        // The commit is asynchronous, so the fragment is attached after onCreate returns, not
        // immediately.
        ft.commit()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The page is written before super runs, under the same key that onCreate reads. The !!
        // depends on onCreate having built the fragment.
        outState.putInt(STATE_TUTORIAL_PAGE, tutorialFragment!!.currentPage)
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds a whole new TutorialPage just to read its background color; prevPage is not used. The
     * page!! throws if currPage falls outside 0 to 4.
     */
    override fun onPageSwitched(prevPage: Int, currPage: Int) {
        val background = backgroundLayout
        if (null != background) {
            val page = pageProvider!!.createPage(this, currPage)
            background.setBackgroundColor(page!!.backgroundColor)
        }
    }

    /**
     * Positions are zero-based. With pageCount 5, the tutorial closes on position 4, the page that
     * shows the close text. Right clicks on other positions are ignored here.
     */
    override fun onRightClicked(position: Int) {
        // close the tutorial when the last page is reached
        if (position == pageCount - 1) {
            finish()
        }
    }

    /**
     * Left clicks are not handled.
     */
    override fun onLeftClicked(position: Int) {
        // custom handler if needed
    }

    /**
     * Declared inner so it can use the activity's resources and getString. createPage is called
     * both by the fragment and by onPageSwitched.
     */
    inner class TutorialPageProvider : TutorialPage.PageProvider {
        override fun createPage(context: Context, position: Int): TutorialPage? {
            val configuration = resources.configuration
            // In a right-to-left layout, the horizontal translations below are mirrored.
            val invertMargin = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // Each position gets its own layout and transformations; any position outside 0 to 4
            // gets null.
            return when (position) {
                0 -> {
                    // first page of the tutorial
                    val factor1 = (if (invertMargin) -1 else 1).toFloat()
                    // The pictograph gets ALPHA 1.0, and p1 to p3 get translate factors 0.2, 0.4
                    // and 0.6, so each later view has a larger factor.
                    val transformations = arrayOf(
                        PageTransformation.create(
                            R.id.pictograph,
                            TransformationType.ALPHA,
                            1.0f
                        ),
                        PageTransformation.create(
                            R.id.p1,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.2f * factor1
                        ),
                        PageTransformation.create(
                            R.id.p2,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.4f * factor1
                        ),
                        PageTransformation.create(
                            R.id.p3,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.6f * factor1
                        )
                    )
                    // All pages share the same background color resource, which onPageSwitched
                    // reads back.
                    TutorialPage.newPageBuilder()
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.background
                            )
                        )
                        .setLayout(R.layout.tutorial_page_1)
                        .setPageTransformations(transformations)
                        .build()
                }
                1 -> {
                    // second page
                    val factor1 = (if (invertMargin) -1 else 1).toFloat()
                    // Same start as page 0, plus p4 to p6 with factors 0.8, 0.6 and 0.8, which do
                    // not rise steadily.
                    val transformations = arrayOf(
                        PageTransformation.create(
                            R.id.pictograph,
                            TransformationType.ALPHA,
                            1.0f
                        ),
                        PageTransformation.create(
                            R.id.p1,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.2f * factor1
                        ),
                        PageTransformation.create(
                            R.id.p2,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.4f * factor1
                        ),
                        PageTransformation.create(
                            R.id.p3,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.6f * factor1
                        ),
                        PageTransformation.create(
                            R.id.p4,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.8f * factor1
                        ),
                        PageTransformation.create(
                            R.id.p5,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.6f * factor1
                        ),
                        PageTransformation.create(
                            R.id.p6,
                            TransformationType.TRANSLATE_HORIZONTAL,
                            0.8f * factor1
                        )
                    )
                    TutorialPage.newPageBuilder()
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.background
                            )
                        )
                        .setLayout(R.layout.tutorial_page_2)
                        .setPageTransformations(transformations)
                        .build()
                }
                2 -> {
                    // other pages
                    val factor1 = (if (invertMargin) -1 else 1).toFloat()
                    // Each of t1 to t5 has two entries, a horizontal translation and ALPHA 2.0.
                    // The t translations rise from 0.4 to 1.2, and p1 to p8 use factors between
                    // 0.2 and 1.0.
                    val transformations = arrayOf(
                        PageTransformation.create(
                            R.id.pictograph,
                            TransformationType.ALPHA,
                            1.0f
                        ),
                        PageTransformation
                            .create(R.id.t1, TransformationType.TRANSLATE_HORIZONTAL, 0.4f * factor1),
                        PageTransformation
                            .create(R.id.t1, TransformationType.ALPHA, 2.0f),
                        PageTransformation
                            .create(R.id.p1, TransformationType.TRANSLATE_HORIZONTAL, 0.2f * factor1),
                        PageTransformation
                            .create(R.id.t2, TransformationType.TRANSLATE_HORIZONTAL, 0.6f * factor1),
                        PageTransformation
                            .create(R.id.t2, TransformationType.ALPHA, 2.0f),
                        PageTransformation
                            .create(R.id.p2, TransformationType.TRANSLATE_HORIZONTAL, 0.4f * factor1),
                        PageTransformation
                            .create(R.id.t3, TransformationType.TRANSLATE_HORIZONTAL, 0.8f * factor1),
                        PageTransformation
                            .create(R.id.t3, TransformationType.ALPHA, 2.0f),
                        PageTransformation
                            .create(R.id.p3, TransformationType.TRANSLATE_HORIZONTAL, 0.6f * factor1),
                        PageTransformation
                            .create(R.id.t4, TransformationType.TRANSLATE_HORIZONTAL, 1.0f * factor1),
                        PageTransformation
                            .create(R.id.t4, TransformationType.ALPHA, 2.0f),
                        PageTransformation
                            .create(R.id.p4, TransformationType.TRANSLATE_HORIZONTAL, 0.7f * factor1),
                        PageTransformation
                            .create(R.id.t5, TransformationType.TRANSLATE_HORIZONTAL, 1.2f * factor1),
                        PageTransformation
                            .create(R.id.t5, TransformationType.ALPHA, 2.0f),
                        PageTransformation
                            .create(R.id.p5, TransformationType.TRANSLATE_HORIZONTAL, 1.0f * factor1),
                        PageTransformation
                            .create(R.id.p6, TransformationType.TRANSLATE_HORIZONTAL, 0.7f * factor1),
                        PageTransformation
                            .create(R.id.p7, TransformationType.TRANSLATE_HORIZONTAL, 0.6f * factor1),
                        PageTransformation
                            .create(R.id.p8, TransformationType.TRANSLATE_HORIZONTAL, 0.5f * factor1)
                    )
                    // Position 2 inflates tutorial_page_4; positions 3 and 4 below use
                    // tutorial_page_5 and tutorial_page_6, so layout numbers do not match
                    // positions.
                    TutorialPage.newPageBuilder()
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.background
                            )
                        )
                        .setLayout(R.layout.tutorial_page_4)
                        .setPageTransformations(transformations)
                        .build()
                }
                3 -> {
                    // other pages
                    val factor1 = (if (invertMargin) -1 else 1).toFloat()
                    // This page has no pictograph entry, only translations for p1 to p5 with
                    // factors 0.2, 0.4, 0.6, 0.8 and 0.9.
                    val transformations = arrayOf(
                        PageTransformation
                            .create(R.id.p1, TransformationType.TRANSLATE_HORIZONTAL, 0.2f * factor1),
                        PageTransformation
                            .create(R.id.p2, TransformationType.TRANSLATE_HORIZONTAL, 0.4f * factor1),
                        PageTransformation
                            .create(R.id.p3, TransformationType.TRANSLATE_HORIZONTAL, 0.6f * factor1),
                        PageTransformation
                            .create(R.id.p4, TransformationType.TRANSLATE_HORIZONTAL, 0.8f * factor1),
                        PageTransformation
                            .create(R.id.p5, TransformationType.TRANSLATE_HORIZONTAL, 0.9f * factor1)
                    )
                    TutorialPage.newPageBuilder()
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.background
                            )
                        )
                        .setLayout(R.layout.tutorial_page_5)
                        .setPageTransformations(transformations)
                        .build()
                }
                4 -> {
                    // last page, add a close button
                    val factor1 = (if (invertMargin) -1 else 1).toFloat()
                    // Only the pictograph fade and one p1 translation of 0.2.
                    val transformations = arrayOf(
                        PageTransformation
                            .create(R.id.pictograph, TransformationType.ALPHA, 1.0f),
                        PageTransformation
                            .create(R.id.p1, TransformationType.TRANSLATE_HORIZONTAL, 0.2f * factor1)
                    )
                    // setRightText adds the close label, and clicking it at this position reaches
                    // onRightClicked, which calls finish.
                    TutorialPage.newPageBuilder()
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.background
                            )
                        )
                        .setLayout(R.layout.tutorial_page_6)
                        .setPageTransformations(transformations)
                        .setRightText(getString(R.string.close)) // for showing the close button
                        .build()
                }
                else -> null
            }
        }
    }

    companion object {
        /**
         * Tag used to find a fragment restored after recreation.
         */
        private const val FRAGMENT_TAG = "tutorialFragment"
        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val STATE_TUTORIAL_PAGE = "tutorialLastPage"
    }
}
