/*
 * Draws one outlined circle per ViewPager page in a row or column, plus a filled circle marking
 * the current position. setViewPager registers the indicator as the pager's page-change listener.
 * The scroll, selection and state callbacks update currentPage, positionOffset, lastSelectedPage
 * and scrollState, and each is then passed on to an optional listener. onDraw reads those fields
 * to place the fill, either sliding with the scroll or jumping to the selected page when snap is
 * set. onMeasure sizes the view to fit the circles, and the current page is saved and restored
 * through BBCirclePageIndicator$SavedState.
 */
package com.veltenex.ui.control;

import static android.widget.LinearLayout.HORIZONTAL;
import static android.widget.LinearLayout.VERTICAL;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalsabex.resource.AttrRes;
import com.zalsabex.resource.BoolRes;
import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.DimenRes;
import com.zalsabex.resource.IntegerRes;
import com.zalsabex.resource.StyleableRes;
import com.veltenex.log.ResourceUtil;

/**
 * Draws circles (one for each view).
 */
public class BBCirclePageIndicator extends View implements BBPageIndicator {
    private float radius;
    /**
     * Fill of every page circle; onDraw skips it when fully transparent.
     */
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outline around each page circle, drawn only when its width is above zero.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);;
    /**
     * Paints the single circle marking the current position.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);;
    private int currentPage;
    /**
     * Fraction scrolled from currentPage toward the next page, from 0 to 1, as reported by
     * onPageScrolled.
     */
    private float positionOffset;
    private int scrollState;
    private boolean centered;
    private boolean snap;

    private ViewPager viewPager;
    private OnPageChangeListener pageListener;

    private float lastTouchX = -1;
    private int touchSlop;
    private int activePointerId = -1;
    private int orientation;
    /**
     * -1 means the adapter's count is used; any other value is taken as the count and wraps
     * positions with modulo.
     */
    private int pageCount = -1;

    /**
     * Leaves radius at 0, orientation at 0 (HORIZONTAL) and the paints at their defaults, so
     * circles have no size until setRadius is called.
     */
    public BBCirclePageIndicator(Context context) {
        super(context);
    }

    public BBCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, AttrRes.vpiCirclePageIndicatorStyle);
    }

    public BBCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor no resources are read, so the same zero defaults apply as in the
        // one-argument constructor.
        if (!this.isInEditMode()) {
            final int defaultPageColor = ResourceUtil.getColor(ColorRes.default_circle_indicator_page_color);
            final int defaultFillColor = ResourceUtil.getColor(ColorRes.default_circle_indicator_fill_color);
            final int defaultOrientation = ResourceUtil.getInteger(IntegerRes.default_circle_indicator_orientation);
            final int defaultStrokeColor = ResourceUtil.getColor(ColorRes.default_circle_indicator_stroke_color);
            final float defaultStrokeWidth = ResourceUtil.getDimension(DimenRes.default_circle_indicator_stroke_width);
            final float defaultRadius = ResourceUtil.getDimension(DimenRes.default_circle_indicator_radius);
            final boolean defaultCentered = ResourceUtil.getBoolean(BoolRes.default_circle_indicator_centered);
            final boolean defaultSnap = ResourceUtil.getBoolean(BoolRes.default_circle_indicator_snap);

            // Retrieve styles attributes
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.CirclePageIndicator, defStyle, 0);

            // Each attribute falls back to the color, integer, dimension or boolean resource read
            // above when the style does not set it.
            centered = a.getBoolean(StyleableRes.CirclePageIndicator_centered, defaultCentered);
            orientation = a.getInt(StyleableRes.CirclePageIndicator_android_orientation, defaultOrientation);
            pagePaint.setStyle(Style.FILL);
            pagePaint.setColor(a.getColor(StyleableRes.CirclePageIndicator_pageColor, defaultPageColor));
            strokePaint.setStyle(Style.STROKE);
            strokePaint.setColor(a.getColor(StyleableRes.CirclePageIndicator_strokeColor, defaultStrokeColor));
            strokePaint.setStrokeWidth(a.getDimension(StyleableRes.CirclePageIndicator_strokeWidth, defaultStrokeWidth));
            fillPaint.setStyle(Style.FILL);
            fillPaint.setColor(a.getColor(StyleableRes.CirclePageIndicator_fillColor, defaultFillColor));
            radius = a.getDimension(StyleableRes.CirclePageIndicator_radius, defaultRadius);
            snap = a.getBoolean(StyleableRes.CirclePageIndicator_snap, defaultSnap);

            Drawable background = a.getDrawable(StyleableRes.CirclePageIndicator_android_background);
            if (background != null) {
                setBackgroundDrawable(background);
            }

            // Recycling hands the TypedArray back to the system, so all reads from it must come
            // before this line.
            a.recycle();

            touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        }

    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setPageColor(int pageColor) {
        pagePaint.setColor(pageColor);
        invalidate();
    }

    public int getPageColor()
    {
        return pagePaint.getColor();
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public int getFillColor()
    {
        return fillPaint.getColor();
    }

    /**
     * Only the two LinearLayout constants are accepted; a change requests layout because the long
     * and short axes swap.
     */
    public void setOrientation(int orientation) {
        switch (orientation) {
        case HORIZONTAL:
        case VERTICAL:
            this.orientation = orientation;
            requestLayout();
            break;

        default:
            throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public int getStrokeColor()
    {
        return strokePaint.getColor();
    }

    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public float getStrokeWidth()
    {
        return strokePaint.getStrokeWidth();
    }

    public void setRadius(float radius)
    {
        this.radius = radius;
        invalidate();
    }

    public float getRadius()
    {
        return radius;
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewPager == null) {
            return;
        }
        // Nothing is drawn without a pager or with zero pages.
        final int count = pageCount == -1 ? viewPager.getAdapter().getCount() : pageCount;
        if (count == 0) {
            return;
        }

        int longSize;
        int longPaddingBefore;
        int longPaddingAfter;
        int shortPaddingBefore;
        // The long axis is the one the circles run along; on the short axis each center sits one
        // radius in from the leading padding.
        if (orientation == HORIZONTAL) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }

        // Centers are 3r apart: a 2r diameter plus an r gap.
        final float threeRadius = radius * 3;
        final float shortOffset = shortPaddingBefore + radius;
        float longOffset = longPaddingBefore + radius;
        if (centered) {
            // Centering example: radius 4, three pages, width 100 and no padding give 4 + 50 - 18
            // = 36, so the centers fall at 36, 48 and 60.
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        float dX;
        float dY;
        float pageFillRadius = radius;
        // Shrinks the page fill by half the stroke width so the fill stays inside the stroke:
        // radius 4 with stroke 2 gives a fill radius of 3 and a stroke at 4. A zero stroke leaves
        // them equal, which is what skips the stroke below.
        if (strokePaint.getStrokeWidth() > 0) {
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        // Draw stroked circles
        for (int iLoop = 0; iLoop < count; iLoop++) {
            float drawLong = longOffset + (iLoop * threeRadius);
            if (orientation == HORIZONTAL) {
                dX = drawLong;
                dY = shortOffset;
            } else {
                dX = shortOffset;
                dY = drawLong;
            }
            // Only paint fill if not completely transparent
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(dX, dY, pageFillRadius, pagePaint);
            }

            // Only paint stroke if a stroke width was non-zero
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, dY, radius, strokePaint);
            }
        }
        // With a fixed pageCount the position wraps: pageCount 4 and currentPage 6 give 2.
        int wrappedPosition = pageCount == -1 ? currentPage : (currentPage % pageCount);
        // Draw the filled circle according to the current scroll
        float cx = (snap ? (pageCount == -1 ? lastSelectedPage : (lastSelectedPage % pageCount)) : wrappedPosition) * threeRadius;
        if (!snap) {
            cx += (positionOffset * threeRadius);
        }
        if (orientation == HORIZONTAL) {
            dX = longOffset + cx;
            dY = shortOffset;
        } else {
            dX = shortOffset;
            dY = longOffset + cx;
        }
        canvas.drawCircle(dX, dY, radius, fillPaint);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager == viewPager) {
            return;
        }
        // ViewPager.setOnPageChangeListener keeps a single listener, so the old pager is detached
        // and this indicator becomes the new pager's listener; other listeners go through this
        // class's setOnPageChangeListener and are forwarded.
        if (this.viewPager != null) {
            this.viewPager.setOnPageChangeListener(null);
        }
        // The adapter is required because onDraw and measureWidth read its count.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(this);
        invalidate();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // The pager is bound before the item is set, since setCurrentItem throws while no pager is
        // bound.
        setCurrentItem(initialPosition);
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // The fill position is updated here as well as through the pager's callbacks.
        currentPage = item;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored for onPageSelected, which uses it to tell a settled selection from one made
        // mid-scroll.
        scrollState = state;

        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Drives the sliding fill in non-snap mode; each callback triggers a redraw.
        currentPage = position;
        this.positionOffset = positionOffset;
        invalidate();

        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    private int lastSelectedPage;
    @Override
    public void onPageSelected(int position) {
        // While a scroll is in progress and snap is off, onPageScrolled already moves the fill, so
        // the selection is recorded only when snapping or idle; lastSelectedPage is the value that
        // snap mode draws.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            lastSelectedPage = position;
            invalidate();
        }

        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    /**
     * Sets the listener that receives every pager callback after the indicator has handled it; it
     * is not registered on the pager itself.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure our width.
        int width;
        int height;
        // Vertical swaps the roles: the width spec is measured like a height and the height spec
        // like a width.
        if (orientation == HORIZONTAL) {
            width = measureWidth(widthMeasureSpec);
            height = measureHeight(heightMeasureSpec);
        } else {
            // Swap the measurements when vertical.
            width = measureHeight(widthMeasureSpec);
            height = measureWidth(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Without a pager there is no count, so the spec size is used whatever the mode.
        if (specMode == MeasureSpec.EXACTLY || viewPager == null) {
            //We were told how big to be
            result = specSize;
        } else {
            //Calculate the width according the views count
            final int count = pageCount == -1 ? viewPager.getAdapter().getCount() : pageCount;
            // One diameter per page, plus one radius between neighbors, plus 1 px: radius 4 and
            // three pages give 24 + 8 + 1 = 33 plus padding.
            result = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * radius) + (count - 1) * radius + 1);
            // Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // The height is one diameter plus vertical padding plus 1 px, capped at the spec size
        // under AT_MOST; radius 4 with no padding gives 9.
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the height
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state object built by onSaveInstanceState.
        BBCirclePageIndicator$SavedState savedState = (BBCirclePageIndicator$SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The single saved page restores both the scroll position and the page used by snap mode.
        currentPage = savedState.currentPage;
        lastSelectedPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only currentPage is saved alongside the View state.
        Parcelable superState = super.onSaveInstanceState();
        BBCirclePageIndicator$SavedState savedState = new BBCirclePageIndicator$SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }

    /**
     * Nothing is redrawn or remeasured here; the new count is read on the next draw or measure.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
