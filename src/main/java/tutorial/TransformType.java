/*
 * Effect kinds for PageEffect; PageTransformer acts on all but NONE and BLUR.
 */
package tutorial;

public enum TransformType {
    NONE,
    TRANSLATE_HORIZONTAL,
    TRANSLATE_VERTICAL,
    ROTATE,
    SCALE_X,
    SCALE_Y,
    ALPHA,
    BLUR
}
