/*
 * Wraps a MaterialShapeDrawable and draws it only in view states for which
 * RippleUtils.shouldDrawRippleCompat returns true. Every setter and query passes straight to that
 * delegate. The delegate and the draw flag live in a RippleDrawableCompatState, which both
 * newDrawable and mutateCompat copy, and each copy builds its own delegate from the old delegate's
 * constant state. onStateChange is the only place the flag changes, and draw only reads it.
 */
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
 * Drawable that forwards drawing, bounds, alpha, tint and filters to a wrapped
 * MaterialShapeDrawable kept in a RippleDrawableCompatState constant state, and draws only while
 * that state's flag is set.
 */
public class RippleDrawableCompat extends Drawable implements Shapeable, TintAwareDrawable {
    private RippleDrawableCompatState drawableState;

    @Override
    public void draw(Canvas canvas) {
        // The flag starts false, so a new drawable paints nothing until a state change for which
        // shouldDrawRippleCompat returns true.
        if (drawableState.shouldDrawDelegate) {
            drawableState.delegate.draw(canvas);
        }
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return drawableState;
    }

    @Override
    public int getOpacity() {
        return drawableState.delegate.getOpacity();
    }

    @Override
    public boolean isStateful() {
        // The answer is true whatever the delegate reports, so views push their drawable state
        // here; onStateChange needs those updates to move the draw flag.
        return true;
    }

    @Override
    public Drawable mutate() {
        mutateCompat();
        return this;
    }

    public RippleDrawableCompat mutateCompat() {
        // Gives this drawable its own copy of the state, including a fresh MaterialShapeDrawable,
        // so later changes stop affecting other drawables that shared the old state.
        drawableState = new RippleDrawableCompatState(drawableState);
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The delegate keeps bounds of its own, and they start empty; without this copy it would
        // paint into its old bounds instead of this drawable's.
        drawableState.delegate.setBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean superResult = super.onStateChange(state);
        // The delegate gets the new state even while it is hidden, so its colours already match
        // the state at the moment the flag turns on.
        boolean shapeResult = this.drawableState.delegate.setState(state);
        superResult = shapeResult || superResult;

        boolean shouldDrawDelegate = RippleUtils.shouldDrawRippleCompat(state);
        boolean oldShouldDrawDelegate = this.drawableState.shouldDrawDelegate;
        // A flip of the flag alone still needs a redraw. For example, if both setState calls
        // report no change but the flag goes from false to true, the method returns true only
        // through this branch.
        if (oldShouldDrawDelegate != shouldDrawDelegate) {
            this.drawableState.shouldDrawDelegate = shouldDrawDelegate;
            superResult = true;
        }
        return superResult;
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawableState.delegate.setColorFilter(colorFilter);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.delegate.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public ShapeAppearanceModel getShapeAppearanceModel() {
        return drawableState.delegate.getShapeAppearanceModel();
    }

    @Override
    public void setTint(int tintColor) {
        drawableState.delegate.setTint(tintColor);
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        drawableState.delegate.setTintList(tintList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawableState.delegate.setTintMode(tintMode);
    }

    public RippleDrawableCompat(ShapeAppearanceModel shapeAppearanceModel) {
        this(new RippleDrawableCompatState(new MaterialShapeDrawable(shapeAppearanceModel)));
    }

    private RippleDrawableCompat(RippleDrawableCompatState drawableState) {
        this.drawableState = drawableState;
    }

    static final class RippleDrawableCompatState extends Drawable.ConstantState {
        /**
         * This state owns the delegate, and the copy constructor never hands the same instance to
         * a second state.
         */
        MaterialShapeDrawable delegate;
        // whether the wrapped drawable is drawn in the current state
        boolean shouldDrawDelegate;

        public RippleDrawableCompatState(MaterialShapeDrawable shape) {
            this.delegate = shape;
            this.shouldDrawDelegate = false;
        }

        public RippleDrawableCompatState(RippleDrawableCompatState orig) {
            // The copy gets its own MaterialShapeDrawable from the original's constant state
            // instead of sharing the instance.
            this.delegate = (MaterialShapeDrawable) orig.delegate.getConstantState().newDrawable();
            this.shouldDrawDelegate = orig.shouldDrawDelegate;
        }

        @Override
        public RippleDrawableCompat newDrawable() {
            // The new drawable gets a copied state, so later mutations of either drawable leave
            // the other's delegate and flag alone.
            return new RippleDrawableCompat(new RippleDrawableCompatState(this));
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
