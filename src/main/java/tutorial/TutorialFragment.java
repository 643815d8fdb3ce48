/*
 * Hosts a swipeable tutorial in a ViewPager2 with a dot indicator and left and right text buttons,
 * and reports clicks, scrolls and page switches to a TutorialListener. A TutorialBuilder creates
 * it: the indicator colours and shape go into the arguments Bundle, while the page count and
 * TutorialPage.PageProvider are set as plain fields. onCreate reads the arguments and any saved
 * page, and onCreateView then builds the pager, adapter, page callback and transformer. The
 * provider is asked afresh for page data whenever it is needed: the layout, the button texts, the
 * background colours while scrolling, and the effects on every transform pass. currentPage tracks
 * the selected page and is the value that is saved and reported.
 */
package tutorial;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cz.ixvofen.pagedotsview.PageDots;

public class TutorialFragment extends Fragment {

    /**
     * Last selected page, updated at the end of onPageSelected; button clicks and saved state
     * report this value.
     */
    private int currentPage;
    /**
     * Page the pager is moved to in onCreateView; it is set by setCurrentPage or restored from
     * saved state.
     */
    private int initialPage;
    /**
     * Drives both the adapter's item count and the number of dots, so it must be set before
     * onCreateView.
     */
    private int pageCount = 0;

    private int dotsColor = 0;
    private int dotsSelectedColor = 0;
    private IndicatorShape dotsShape = IndicatorShape.SHAPE_CIRCLE;

    private TutorialListener listener;
    private TutorialPage.PageProvider pageProvider;

    private View rootView;
    private PageDots pageDots;
    private ViewPager2 viewPager;
    private PagerAdapter pagerAdapter;
    private ArgbEvaluator argbEvaluator;

    private TextView leftButton;
    private TextView rightButton;

    private PageChangeListener pageChangeListener;

    /**
     * Fetches the page from the provider twice, once per text. An empty text fades its button out
     * over 200 ms. Otherwise the text is set first and the button fades in, so a button that is
     * fading out keeps its previous label.
     */
    private void updatePageTexts(int pageIndex) {
        if (pageProvider != null) {
            final String leftText = pageProvider.createPage(getContext(), pageIndex).getLeftText();
            final String rightText = pageProvider.createPage(getContext(), pageIndex).getRightText();
            if (leftText.equals("")) {
                leftButton.animate().setDuration(200).setInterpolator(new AccelerateInterpolator() ).alpha(0f);
            } else {
                leftButton.setText(leftText);
                leftButton.animate().setDuration(200).setInterpolator(new AccelerateInterpolator() ).alpha(1f);
            }

            if (rightText.equals("")) {
                rightButton.animate().setDuration(200).setInterpolator(new AccelerateInterpolator() ).alpha(0f);
            } else {
                rightButton.setText(rightText);
                rightButton.animate().setDuration(200).setInterpolator(new AccelerateInterpolator() ).alpha(1f);
            }
        }
    }

    /**
     * onPageScrolled carries the background colour blended between the two pages in view;
     * onPageSwitched gives the previously selected index and the new one.
     */
    public interface TutorialListener {
        void onRightClicked(int pageIndex);
        void onPageScrolled(int pageIndex, float offset, int offsetPx, int backgroundColor);
        void onPageSwitched(int oldPageIndex, int newPageIndex);
        void onLeftClicked(int pageIndex);
    }

    public static TutorialBuilder newBuilder() {
        return new TutorialBuilder();
    }

    /**
     * Requires an arguments Bundle, as set by TutorialBuilder.build, and throws
     * IllegalArgumentException without one; the keys read here must match the ones build writes.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("TutorialFragment - missing arguments.");
        }

         this.dotsColor = args.getInt("pageIndicatorColor");
         this.dotsSelectedColor = args.getInt("pageIndicatorColorSel");
         // A missing colour reads as 0, which onCreateView treats as unset.
         this.dotsShape = (IndicatorShape)args.getSerializable("pageIndicatorShape");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a discarded pager stops calling into
        // this fragment and each new view registers the callback only once.
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
    }

    /**
     * Read for the dot count in onCreateView and by the adapter, so it must be set before the view
     * is built.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCurrentPage() {
        // Reads the pager rather than currentPage, so it needs the view to exist.
        return this.viewPager.getCurrentItem();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readArguments();

        // A restored page overrides any value given through setCurrentPage.
        if (savedInstanceState != null) {
            this.initialPage = savedInstanceState.getInt("currentPage", 0);
        }

        // Both objects are kept across view recreations; the callback unregistered in
        // onDestroyView must be the same instance that was registered.
        if (this.argbEvaluator == null) {
            this.argbEvaluator = new ArgbEvaluator();
        }

        if (this.pageChangeListener == null) {
            this.pageChangeListener = new PageChangeListener();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored into initialPage by onCreate.
        outState.putInt("currentPage", this.currentPage);
    }

    /**
     * Only takes effect if called before onCreateView; afterwards it changes the fields but does
     * not move the pager.
     */
    public void setCurrentPage(int pageIndex) {
        this.currentPage = pageIndex;
        this.initialPage = pageIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.tutorial_fragment, container, false);

        this.rightButton = rootView.findViewById(ViewIds.buttonRight);
        this.leftButton = rootView.findViewById(ViewIds.buttonLeft);
        this.pageDots = rootView.findViewById(ViewIds.pageIndicator);
        this.viewPager = rootView.findViewById(ViewIds.pager);

        // Both buttons report currentPage, the last page onPageSelected saw, and do nothing while
        // no listener is set.
        this.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TutorialFragment.this.listener != null) {
                    TutorialFragment.this.listener.onRightClicked(TutorialFragment.this.currentPage);
                }
            }
        });

        this.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TutorialFragment.this.listener != null) {
                    TutorialFragment.this.listener.onLeftClicked(TutorialFragment.this.currentPage);
                }
            }
        });


        this.pagerAdapter = new PagerAdapter(this);
        // Registered before setAdapter and setCurrentItem so that any page-selection events those
        // calls raise reach the callback.
        this.viewPager.registerOnPageChangeCallback(this.pageChangeListener);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.setPageTransformer(new EffectPageTransformer());
        this.viewPager.setCurrentItem(this.initialPage);

        this.pageDots.setDotsCount(pageCount);

        // A colour of 0 (transparent black) counts as unset and leaves PageDots' own colour in
        // place.
        if (this.dotsColor != 0) {
            this.pageDots.setDotsColor(this.dotsColor);
        }

        if (this.dotsSelectedColor != 0) {
            this.pageDots.setDotsSelectedColor(this.dotsSelectedColor);
        }

        // Passes the ordinal, not getShapeNumber, so reordering IndicatorShape's constants changes
        // the shape sent to PageDots.
        this.pageDots.setDotsShape(this.dotsShape.ordinal());
        // Sets the button labels for the starting page directly rather than waiting for a
        // selection event.
        this.updatePageTexts(this.initialPage);

        return this.rootView;
    }

    public void setListener(TutorialListener tutorialListener) {
        this.listener = tutorialListener;
    }

    public  void setPageProvider(TutorialPage.PageProvider pageProvider) {
        this.pageProvider = pageProvider;
    }

    private void notifyPageSwitched(int oldPosition, int newPosition) {
        if (this.listener != null) {
            this.listener.onPageSwitched(oldPosition, newPosition);
        }
    }

    /**
     * Runs only with a listener set and skips the last page, which has no next page to blend with:
     * with 3 pages, position 2 fails 2 < 2 and nothing is reported. The blend gives the current
     * page's background at offset 0 and moves toward the next page's background as offset nears 1.
     */
    private void handlePageScrolled(int position, float offset, int offsetPx) {
        if (this.listener != null) {
            if (position < this.pagerAdapter.getItemCount() - 1) {
                // Boxed because ArgbEvaluator.evaluate takes and returns Objects.
                final Integer startColor = this.pageProvider.createPage(getContext(), position).getBackgroundColor();
                final Integer endColor = this.pageProvider.createPage(getContext(), position + 1).getBackgroundColor();

                // blend the background colours of the two visible pages
                final int backgroundColor = (int)this.argbEvaluator.evaluate(offset, startColor, endColor);
                this.listener.onPageScrolled(position, offset, offsetPx, backgroundColor);
            }
        }
    }

    /**
     * Builds a new PageFragment per position, giving it the index and the layout resource from the
     * provider; the item count follows pageCount.
     */
    class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public int getItemCount() {
            return TutorialFragment.this.pageCount;
        }

        @Override
        public Fragment createFragment(int position) {
            PageFragment pageFragment = new PageFragment();
            pageFragment.setPageIndex(position);
            pageFragment.setLayoutRes(
                    TutorialFragment.this.pageProvider.createPage(TutorialFragment.this.getContext(), position).getLayoutRes()
            );

            return pageFragment;
        }
    }

    private class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPx) {
            TutorialFragment.this.handlePageScrolled(position, offset, offsetPx);
        }

        @Override
        public void onPageSelected(int position) {
            // Order matters: the listener gets the old currentPage before it is overwritten at the
            // end. For example, moving from page 1 to page 2 reports onPageSwitched(1, 2) and then
            // stores 2.
            TutorialFragment.this.pageDots.setSelectedDotIndex(position);
            TutorialFragment.this.notifyPageSwitched(TutorialFragment.this.currentPage, position);

            // page text
            TutorialFragment.this.updatePageTexts(position);

            TutorialFragment.this.currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            return;
        }
    }

    /**
     * ViewPager2 calls this for each attached page as it scrolls. The page index is read from the
     * tag that PageFragment set under page_idx, found on the view with id pageLayout (findViewById
     * also matches page itself). A missing tag, a non-Integer tag, or an index outside
     * 0..pageCount-1 leaves the page untouched.
     */
    private class EffectPageTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            final View pageLayout = page.findViewById(ViewIds.pageLayout);
            final Object tag = pageLayout != null ? pageLayout.getTag(ViewIds.page_idx) : null;

            final int tagValue = tag instanceof Integer ? (int)tag : -1;

            if (tagValue >= 0 && tagValue < TutorialFragment.this.pageCount) {
                final TutorialPage tutorialPage = TutorialFragment.this.pageProvider.createPage(TutorialFragment.this.getContext(), tagValue);
                PageTransformer.apply(page, tutorialPage.getTransforms(), position);
            }
        }
    }


    /**
     * Collects the settings for a TutorialFragment; build rejects a page count below 1 or a null
     * provider with IllegalArgumentException.
     */
    public static final class TutorialBuilder {
        private int pageCount = 0;
        private int dotsColor = 0;
        private int dotsSelectedColor = 0;
        private IndicatorShape dotsShape = IndicatorShape.SHAPE_CIRCLE;
        private TutorialPage.PageProvider pageProvider;

        public TutorialBuilder setPageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        private TutorialBuilder() {
        }

        public TutorialBuilder setPageProvider(TutorialPage.PageProvider pageProvider) {
            this.pageProvider = pageProvider;
            return this;
        }

        public TutorialFragment build() {
            if (this.pageCount < 1) {
                throw new IllegalArgumentException("number of pages must be greater than 0!");
            }

            if (this.pageProvider == null) {
                throw new IllegalArgumentException("page provider must not be null!");
            }

            final TutorialFragment fragment = new TutorialFragment();

            // Colours and shape go into the arguments so that readArguments can restore them; the
            // page count and provider are set on the instance only.
            final Bundle args = new Bundle();
            args.putInt("pageIndicatorColor", this.dotsColor);
            args.putInt("pageIndicatorColorSel", this.dotsSelectedColor);
            args.putSerializable("pageIndicatorShape", this.dotsShape);

            fragment.setArguments(args);
            fragment.setPageProvider(this.pageProvider);
            fragment.setPageCount(this.pageCount);

            return fragment;
        }

    }
}
