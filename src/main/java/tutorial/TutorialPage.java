/*
 * Describes one tutorial page: its layout resource, background colour, left and right button texts
 * and scroll effects, all fixed once built. PageBuilder assembles it, and PageProvider hands
 * TutorialFragment the page for a given index.
 */
package tutorial;

import android.content.Context;

public final class TutorialPage {
    private int layoutRes = 0;
    private int backgroundColor = 0;
    /**
     * An empty text makes TutorialFragment fade that button out; both texts default to empty.
     */
    private String rightText = "";
    private String leftText = "";
    /**
     * Null unless setPageTransformations was called.
     */
    private PageEffect[] transforms;

    public static PageBuilder newPageBuilder() {
        return new PageBuilder();
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }

    public String getLeftText() {
        return this.leftText;
    }

    public PageEffect[] getTransforms() {
        return this.transforms;
    }

    public String getRightText() {
        return this.rightText;
    }

    private TutorialPage(int layoutRes, int backgroundColor, String leftText, String rightText, PageEffect[] transforms) {
        this.layoutRes = layoutRes;
        this.backgroundColor = backgroundColor;
        this.leftText = leftText;
        this.rightText = rightText;
        this.transforms = transforms;
    }

    public static final class PageBuilder {
        private int backgroundColor = 0;
        private int layoutRes = 0;
        private String rightText = "";
        private String leftText ="";
        private PageEffect[] transforms;

        public PageBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public PageBuilder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        private PageBuilder() {

        }

        public PageBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public PageBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public PageBuilder setPageTransformations(PageEffect[] transforms) {
            this.transforms = transforms;
            return this;
        }

        /**
         * A layout resource of 0 is rejected with IllegalArgumentException; the other fields may
         * keep their defaults.
         */
        public TutorialPage build() {
            if (this.layoutRes != 0) {
                return new TutorialPage(this.layoutRes, this.backgroundColor, this.leftText, this.rightText, this.transforms);
            }

            throw new IllegalArgumentException("layout resource is 0");
        }
    }

    /**
     * TutorialFragment caches nothing and calls createPage for the same index many times,
     * including on every scroll and transform pass, so results should stay consistent for an
     * index.
     */
    public interface PageProvider {
        TutorialPage createPage(Context context, int pageIndex);
    }
}
