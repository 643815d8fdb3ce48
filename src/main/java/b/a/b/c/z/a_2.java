package b.a.b.c.z;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * Drawable that forwards drawing, bounds, alpha, tint and filters to a wrapped MaterialShapeDrawable kept in a b_2
 * constant state, and draws only while that state's flag is set.
 */
public class a_2 extends Drawable implements Shapeable, TintAwareDrawable {
    private b_2 b_4;

    @Override
    public void draw(Canvas canvas) {
        // The flag starts false in a new state, so nothing is drawn until onStateChange has set
        // it.
        if (b_4.b) {
            b_4.a.draw(canvas);
        }
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return b_4;
    }

    @Override
    public int getOpacity() {
        return b_4.a.getOpacity();
    }

    @Override
    public boolean isStateful() {
        // Always stateful so that every state change reaches onStateChange, which is what turns
        // drawing on and off.
        return true;
    }

    @Override
    public Drawable mutate() {
        mutate_2();
        return this;
    }

    public a_2 mutate_2() {
        // Gives this drawable its own copy of the state, including a fresh MaterialShapeDrawable, so later changes
        // stop affecting other drawables that shared the old state.
        b_4 = new b_2(b_4);
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        b_4.a.setBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean superResult = super.onStateChange(state);
        // setState runs before the ||, so the wrapped drawable always receives the new state.
        boolean shapeResult = this.b_4.a.setState(state);
        superResult = shapeResult || superResult;

        boolean shapeIsStateful = RippleUtils.shouldDrawRippleCompat(state);
        boolean oldShapeIsStateful = this.b_4.b;
        // A change of the draw flag forces a true return, so the drawable is redrawn even when
        // neither the superclass nor the wrapped drawable reports a change.
        if (oldShapeIsStateful != shapeIsStateful) {
            this.b_4.b = shapeIsStateful;
            superResult = true;
        }
        return superResult;
    }

    @Override
    public void setAlpha(int alpha) {
        b_4.a.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        b_4.a.setColorFilter(colorFilter);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel k) {
        b_4.a.setShapeAppearanceModel(k);
    }

    @Override
    public ShapeAppearanceModel getShapeAppearanceModel() {
        return b_4.a.getShapeAppearanceModel();
    }

    @Override
    public void setTint(int tintColor) {
        b_4.a.setTint(tintColor);
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        b_4.a.setTintList(tintList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        b_4.a.setTintMode(tintMode);
    }

    public a_2(ShapeAppearanceModel shapeAppearanceModel) {
        this(new b_2(new MaterialShapeDrawable(shapeAppearanceModel)));
    }

    private a_2(b_2 drawableState) {
        this.b_4 = drawableState;
    }

    static final class b_2 extends Drawable.ConstantState {
        MaterialShapeDrawable a;
        // whether the wrapped drawable is drawn in the current state
        boolean b;

        public b_2(MaterialShapeDrawable shape) {
            this.a = shape;
            this.b = false;
        }

        public b_2(b_2 orig) {
            // The copy gets its own MaterialShapeDrawable from the original's constant state instead of sharing the
            // instance.
            this.a = (MaterialShapeDrawable) orig.a.getConstantState().newDrawable();
            this.b = orig.b;
        }

        @Override
        public a_2 newDrawable() {
            // Every drawable made from this state works on a copy, never on this state itself.
            return new a_2(new b_2(this));
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
