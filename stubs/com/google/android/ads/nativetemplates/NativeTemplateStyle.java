// Stand-in for Google's native ad templates, which no registry here serves. With no ad server
// there is no ad to style: the builder keeps the app's calls and the style carries nothing.
package com.google.android.ads.nativetemplates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {

    public static class Builder {
        public Builder withCallToActionBackgroundColor(ColorDrawable background) {
            return this;
        }

        public Builder withMainBackgroundColor(ColorDrawable background) {
            return this;
        }

        public Builder withCallToActionTextTypeface(Typeface typeface) {
            return this;
        }

        public Builder withPrimaryTextTypeface(Typeface typeface) {
            return this;
        }

        public Builder withSecondaryTextTypeface(Typeface typeface) {
            return this;
        }

        public Builder withCallToActionTextSize(float textSize) {
            return this;
        }

        public Builder withCallToActionTypefaceColor(int textColor) {
            return this;
        }

        public Builder withPrimaryTextTypefaceColor(int textColor) {
            return this;
        }

        public Builder withSecondaryTextTypefaceColor(int textColor) {
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
