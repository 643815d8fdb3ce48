/*
 * Applies a page's effects to views inside it for a ViewPager2 scroll position, where 0 is centred
 * and ±1 is one page off screen.
 */
package tutorial;

import android.view.View;

final class PageTransformer {

    public static void apply(View view, PageEffect[] transforms, float position) {
       final int width = view.getWidth();
       final int height = view.getHeight();

       // Effects run in array order, so two effects on the same view property leave the last
       // value; effect view ids not found under view are skipped.
       for(PageEffect effect : transforms) {
           final float ratio = effect.getRatio();
           final TransformType type = effect.getType();
           final View childView = view.findViewById(effect.getIndex());
           if (childView != null) {

               switch (type) {
                   case TRANSLATE_HORIZONTAL:
                       // Example: width 1080, position -0.5, ratio 1 gives -540 px.
                       childView.setTranslationX(width * position * ratio);
                       break;
                   case TRANSLATE_VERTICAL:
                       childView.setTranslationY(height * position * ratio);
                       break;
                   case ROTATE:
                       // Position 0.25 with ratio 1 rotates by -90 degrees.
                       childView.setRotation(-1.0f * position * ratio * 360.0f);
                       break;
                   case SCALE_X:
                       // Shrinks with distance from centre: position ±0.5, ratio 1 gives 0.5, as
                       // for SCALE_Y and ALPHA.
                       childView.setScaleX(1.0f - Math.abs(position) * ratio);
                       break;
                   case SCALE_Y:
                       childView.setScaleY(1.0f - Math.abs(position) * ratio);
                       break;
                   case ALPHA:
                       childView.setAlpha(1.0f - Math.abs(position) * ratio);
                       break;
                   // NONE and BLUR land here and change nothing.
                   default:
                       break;
               }
           }
       }
    }

}
