/*
 * Holds one scroll effect, fixed once created: a view id (kept as index) that PageTransformer
 * looks up inside the page, a transform kind, and a ratio that scales the effect by page position.
 */
package tutorial;

public final class PageEffect {
    private int index = 0;
    private TransformType type = TransformType.NONE;
    private float ratio = 0.0f;

    private PageEffect(int index, TransformType type, float ratio) {
        this.index = index;
        this.type = type;
        this.ratio = ratio;
    }

    public static PageEffect create(int index, TransformType type, float ratio) {
        return new PageEffect(index, type, ratio);
    }

    public TransformType getType() {
        return this.type;
    }

    public int getIndex() {
        return this.index;
    }

    public float getRatio() {
        return this.ratio;
    }
}
