/*
 * Shows a row or column of page-indicator dots as ImageView children of a LinearLayout: the
 * selected dot is drawn full size with the selected drawable, the rest are scaled by dotsScale.
 * initAttributes reads the XML attributes, builds the drawables (oval or rectangle shapes unless
 * drawables are supplied) and calls rebuildDots to create the children. Every setter stores its
 * value and calls animateDotsIn, which recreates all children and fades them in. onLayout sizes
 * each dot when the bounds change, and a fling steps the selection by one through
 * setSelectedDotIndex, which animates scale without recreating children.
 */
package cz.ixvofen.pagedotsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PageDots extends LinearLayout {

  public int getDotsAlignment() {
    return dotsAlignment;
  }

  public int getDotsColor() {
    return dotsColor;
  }

  public int getDotsCount() {
    return dotsCount;
  }

  public Drawable getDotsDrawable() {
    return dotsDrawable;
  }

  public float getDotsMargin() {
    return dotsMargin;
  }

  public int getDotsSelectedColor() {
    return dotsSelectedColor;
  }

  public int getSelectedDotIndex() {
    return selectedDotIndex;
  }

  /**
   * 0 centres the dots, 1 puts them at the start (top in a column), 2 at the end (bottom); any
   * other value centres them, as rebuildDots maps it.
   */
  public void setDotsAlignment(int dotsAlignment) {
    this.dotsAlignment = dotsAlignment;

    animateDotsIn();
  }

  public void setDotsColor(int dotsColor) {
    this.dotsColor = dotsColor;

    // dotShape is null when dots_drawable came from XML and setDotsShape has not run; the colour
    // change then reaches no dot.
    if (dotShape != null)
    {
      dotShape.getPaint().setColor(this.dotsColor);
    }
    animateDotsIn();
  }

  /**
   * Rebuilding creates exactly dotsCount children; selectedDotIndex is not clamped here, so with a
   * smaller count no child may match it until setSelectedDotIndex runs.
   */
  public void setDotsCount(int dotsCount) {
    this.dotsCount = dotsCount;
    animateDotsIn();
  }

  public void setDotsDrawable(Drawable dotsDrawable) {
    this.dotsDrawable = dotsDrawable;
    animateDotsIn();
  }

  public void setDotsMargin(float dotsMargin) {
    this.dotsMargin = dotsMargin;
    animateDotsIn();
  }

  /**
   * Takes LinearLayout.HORIZONTAL (0) or VERTICAL (1); stored in this class's own field and
   * applied to the layout in rebuildDots.
   */
  public void setDotsOrientation(int orientation) {
    this.orientation = orientation;
    animateDotsIn();
  }

  public void setDotsSelectedColor(int dotsSelectedColor) {
    this.dotsSelectedColor = dotsSelectedColor;

    if (selectedDotShape != null)
    {
      selectedDotShape.getPaint().setColor(this.dotsSelectedColor);
    }
    animateDotsIn();
  }

  public void setDotsShape(int shape) {
    this.dotsShape = shape;
    // Replaces both drawables with fresh shapes, dropping any drawable from XML or
    // setDotsDrawable; 1 gives rectangles, other values ovals, sized by dotsSize.
    dotsDrawable = dotShape = createDot(this.dotsShape, dotsColor);
    selectedDotDrawable = selectedDotShape = createDot(this.dotsShape, dotsSelectedColor);
    animateDotsIn();
  }

  private Drawable dotsDrawable;
  private Drawable selectedDotDrawable;
  /**
   * Milliseconds, used for both the fade-in and the selection scale animation.
   */
  private int animDuration = 300;
  private int dotsAlignment = 0;
  private int orientation = 0;
  private float dotsMargin = 0;
  /**
   * 0 means no fixed size: onLayout then makes each dot as large as the padded height (row) or
   * width (column).
   */
  private float dotsSize = 0;
  /**
   * Scale of unselected dots; initAttributes caps it at 1.
   */
  private float dotsScale = 0.5f;
  private int dotsColor = Color.parseColor("#FFFFFFFF");
  private int dotsSelectedColor = Color.parseColor("#FFFFFFFF");
  private int dotsCount = 1;
  private int dotsShape = 0;
  /**
   * Padding values cached from the last layout with changed bounds.
   */
  private int paddingTop;
  private int paddingBottom;
  private int paddingRight;
  private int paddingLeft;
  private int selectedDotIndex = 0;
  ShapeDrawable dotShape;
  ShapeDrawable selectedDotShape;
  private GestureDetector gestureDetector;

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    Log.d("PPP", "onLayout");
    super.onLayout(changed, left, top, right, bottom);
    // Sizes are recomputed only when the bounds change; a pass with the same bounds keeps the
    // sizes already set.
    if (changed) {

      {
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
        paddingLeft = getPaddingLeft();

        // Example: bounds 300 wide and 40 high with 4 px padding on every side give 292 by 32 px
        // for the dots.
        int allDotsViewHeight = Math.abs(top - bottom) - paddingBottom - paddingTop;
        int allDotsViewWidth = Math.abs(left - right) - paddingRight - paddingLeft;

        int dotViewHeight = (int)dotsSize;
        int dotViewWidth = (int)dotsSize;

        // Without an explicit dot size, dots fill the available space
        if (dotsSize == 0) {
          dotViewHeight = allDotsViewHeight;
          dotViewWidth = allDotsViewWidth;
        }


        // Relies on the first dotsCount children being the ImageViews created by rebuildDots.
        for (int k = 0; k < dotsCount; k++) {
          ImageView imageView = (ImageView)getChildAt(k);
          LinearLayout.LayoutParams paramsCurrentDot = (LayoutParams)imageView.getLayoutParams();
          // In a row each dot is a square whose side is the available height, in a column the
          // available width; with dotsSize set both sides are dotsSize.
          if (this.orientation == HORIZONTAL)
          {

            paramsCurrentDot.width = dotViewHeight;
            paramsCurrentDot.height = dotViewHeight;

            paramsCurrentDot.leftMargin = (int)dotsMargin;
            paramsCurrentDot.rightMargin = (int)dotsMargin;
          }
          else
          {

            paramsCurrentDot.width = dotViewWidth;
            paramsCurrentDot.height = dotViewWidth;

            paramsCurrentDot.topMargin = (int)dotsMargin;
            paramsCurrentDot.bottomMargin = (int)dotsMargin;
          }
          imageView.setLayoutParams(paramsCurrentDot);
        }
      }
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld)
  {
    super.onSizeChanged(xNew, yNew, xOld, yOld);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

  }

  public PageDots(Context context) {
    super(context);
    initAttributes(null, 0);
  }

  public PageDots(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs, 0);

  }

  public PageDots(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(attrs, defStyle);

  }
  /**
   * Intrinsic width and height come from dotsSize, so dotsSize must be read before this is called.
   */
  private ShapeDrawable createDot(int shape, int colour)
  {
    ShapeDrawable result = null;
    switch (shape)
    {
      case 1:
        result = new ShapeDrawable(new RectShape());
        break;
      default:
        result = new ShapeDrawable(new OvalShape());
        break;
    }
    result.getPaint().setColor(colour);
    result.setIntrinsicHeight((int)dotsSize);
    result.setIntrinsicWidth((int)dotsSize);
    // An empty padding rect keeps the shape from reporting any inner padding.
    result.setPadding(new Rect());
    return result;
  }

  private class SwipeListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
      // Only velocity along the dot axis counts: positive (right or down) moves forward one dot,
      // zero or negative moves back one; setSelectedDotIndex clamps at both ends.
      float velocity = PageDots.this.orientation == HORIZONTAL ? velocityX : velocityY;
      PageDots.this.setSelectedDotIndex(PageDots.this.getSelectedDotIndex() + (velocity > 0 ? 1 : -1));
      return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

      return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {

      // Returning true marks the gesture as handled from its first event.
      return true;
    }

  }

  private void rebuildDots() {
    // Gravity positions the group of dots along the axis and centres it across the axis.
    switch (dotsAlignment) {
      case 1:
        if (orientation == HORIZONTAL) {
          setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
          setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
        break;
      case 2:
        if (orientation == HORIZONTAL) {
          setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
          setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        break;
      default:
        setGravity(Gravity.CENTER);
        break;
    }

    if (orientation != VERTICAL) {
      setOrientation(HORIZONTAL);
    } else {
      setOrientation(VERTICAL);
    }

    // The first old child's params are reused so sizes from the last onLayout survive a rebuild;
    // that one object is shared by every new child, and on the first build new children get
    // addView's default params.
    LayoutParams params = null;
    if (getChildAt(0) != null)
      params = (LayoutParams)getChildAt(0).getLayoutParams();

    removeAllViews();
    for (int k = 0; k < dotsCount; ++k) {
      ImageView image = new ImageView(getContext());

      // Selected dot at full size, others at dotsScale, the same end state setSelectedDotIndex
      // animates towards.
      if (selectedDotIndex == k) {
        image.setScaleX(1);
        image.setScaleY(1);
        image.setImageDrawable(selectedDotDrawable);
      }
      else
      {
        image.setScaleX(dotsScale);
        image.setScaleY(dotsScale);
        image.setImageDrawable(dotsDrawable);
      }


      if (params != null) {
        if (orientation == HORIZONTAL) {

          params.leftMargin = (int)dotsMargin;
          params.rightMargin = (int)dotsMargin;
        } else {

          params.topMargin = (int)dotsMargin;
          params.bottomMargin = (int)dotsMargin;
        }

        image.setLayoutParams(params);
      }
      addView(image);
    }
  }

  private void animateDotsIn() {
    rebuildDots();
    for (int k = 0; k < getChildCount(); ++k) {
      ImageView image = (ImageView)getChildAt(k);

      if (image == null)
        continue;
      // Alpha starts at 0 so each dot fades from invisible to opaque over animDuration.
      image.setAlpha(0f);
    }

    // The Runnable is run directly on the calling thread, not posted, so the fade starts at once.
    new Runnable()
    {

      @Override
      public void run() {
        for (int k = 0; k < getChildCount(); ++k)
          getChildAt(k).animate().setDuration(animDuration)
                  .setInterpolator(new AccelerateInterpolator()).alpha(1);
      }
    }.run();
  }

  private void initAttributes(AttributeSet attrs, int defStyle)
  {
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PageDots, defStyle, 0);

    // dots_count is required: constructing the view without a value for it throws, including
    // through the one-argument constructor, which passes no attributes.
    if (!a.hasValue(R.styleable.PageDots_dots_count)) {
      throw new RuntimeException(getContext().toString() +
              " dots_count must be defined within PageDots view");
    }
    else
    {
      this.dotsCount = a.getInteger(R.styleable.PageDots_dots_count, 1);
    }

    this.dotsAlignment = a.getInteger(R.styleable.PageDots_dots_alignment, this.dotsAlignment);
    this.orientation = a.getInteger(R.styleable.PageDots_orientation, this.orientation);

    this.dotsMargin = a.getDimension(R.styleable.PageDots_dots_margin, this.dotsMargin);
    this.dotsSize = a.getDimension(R.styleable.PageDots_dots_size, this.dotsSize);

    this.dotsScale = a.getFloat(R.styleable.PageDots_dots_scale , this.dotsScale);
    if (dotsScale > 1)
      dotsScale = 1.0f;

    this.dotsColor = a.getColor(R.styleable.PageDots_dots_color, this.dotsColor);
    // The selected colour falls back to dots_color, not to the field's white default.
    this.dotsSelectedColor = a.getColor(R.styleable.PageDots_dots_color_selected, this.dotsColor);
    this.dotsShape = a.getInteger(R.styleable.PageDots_dots_shape, this.dotsShape);

    if (a.hasValue(R.styleable.PageDots_dots_drawable))
    {
      dotsDrawable = a.getDrawable(R.styleable.PageDots_dots_drawable);
      selectedDotDrawable = a.getDrawable(R.styleable.PageDots_dots_drawable);
    }
    else
    {
      dotsDrawable = dotShape = createDot(dotsShape, dotsColor);
      selectedDotDrawable = selectedDotShape = createDot(dotsShape, dotsSelectedColor);
    }

    // dots_drawable_selected overrides the selected drawable; without it a generated shape in the
    // selected colour is used, even when dots_drawable was given.
    if (a.hasValue(R.styleable.PageDots_dots_drawable_selected))
    {
      selectedDotDrawable = a.getDrawable(R.styleable.PageDots_dots_drawable_selected);
    }
    else
    {
      selectedDotDrawable = selectedDotShape = createDot(dotsShape, dotsSelectedColor);
    }

    // The view becomes each drawable's Drawable.Callback, so the drawables can ask it to redraw.
    dotsDrawable.setCallback(this);
    selectedDotDrawable.setCallback(this);

    this.animDuration = a.getInteger(R.styleable.PageDots_dots_anim_duration, this.animDuration);

    // The TypedArray is returned to the pool here and must not be read afterwards.
    a.recycle();

    gestureDetector = new GestureDetector(getContext(), new SwipeListener());

    // The first build has no fade; only later setter calls go through animateDotsIn.
    rebuildDots();
  }

  public void setSelectedDotIndex(int selectedDotIndex) {


    // Example: with 5 dots, 7 becomes 4 and -2 becomes 0; with 0 dots the first check gives -1,
    // which the second turns into 0.
    if (selectedDotIndex > (dotsCount - 1))
      selectedDotIndex = dotsCount - 1;
    if (selectedDotIndex < 0) {
      selectedDotIndex = 0;
    }

    // An unchanged index does nothing, so further flings at either end start no animation.
    if (this.selectedDotIndex != selectedDotIndex) {
      this.selectedDotIndex = selectedDotIndex;
      // Unlike animateDotsIn, children are kept; only their drawables are swapped and their scale
      // animated linearly over animDuration.
      new Runnable()
      {

        @Override
        public void run() {
          for (int i = 0; i < getChildCount(); ++i)
          {
            if (PageDots.this.selectedDotIndex == i) {
              ((ImageView)getChildAt(i)).setImageDrawable(selectedDotDrawable);
              getChildAt(i).animate().setDuration(animDuration)
                      .setInterpolator(new LinearInterpolator()).scaleX(1).scaleY(1);
            }
            else
            {
              ((ImageView)getChildAt(i)).setImageDrawable(dotsDrawable);
              getChildAt(i).animate().setDuration(animDuration)
                      .setInterpolator(new LinearInterpolator()).scaleX(dotsScale).scaleY(dotsScale);
            }
          }
        }
      }.run();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Feeds the swipe detector and consumes every touch so parents do not receive these events.
    gestureDetector.onTouchEvent(event);
    return true;
  }

}
