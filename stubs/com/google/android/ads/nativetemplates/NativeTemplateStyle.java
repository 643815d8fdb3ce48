// Stand-in for Google's native ad templates, which no registry here serves. With no ad server
// there is no ad to style: the builder keeps the app's calls and the style carries nothing.
package com.google.android.ads.nativetemplates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {

    public static class Builder {
        public Builder a(ColorDrawable background) {
            return this;
        }

        public Builder b(ColorDrawable background) {
            return this;
        }

        public Builder a(Typeface typeface) {
            return this;
        }

        public Builder b(Typeface typeface) {
            return this;
        }

        public Builder c(Typeface typeface) {
            return this;
        }

        public Builder a(float textSize) {
            return this;
        }

        public Builder a(int textColor) {
            return this;
        }

        public Builder b(int textColor) {
            return this;
        }

        public Builder c(int textColor) {
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
