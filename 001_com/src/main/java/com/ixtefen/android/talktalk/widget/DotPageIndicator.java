package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

/**
 * One dot per page of the gift pager, the current page's dot filled. The gift picker tells it the
 * page count (pages are built after the pager) and the page on screen.
 */
public class DotPageIndicator extends View {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = ScreenUtils.dpToPx(3);
    private int pageCount;
    private int currentPage;

    public DotPageIndicator(Context context) {
        super(context);
        pagePaint.setColor(0x66FFFFFF);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public final void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        if (currentPage >= pageCount) {
            currentPage = Math.max(0, pageCount - 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 1) {
            return;
        }
        // Dots three radii apart, centred; e.g. 3 pages of 3 px dots span 24 px.
        float step = radius * 4;
        float x = (getWidth() - step * (pageCount - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(x + i * step, y, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPage = currentPage;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        currentPage = saved.currentPage;
        requestLayout();
    }

    /** The current page, kept across a configuration change. */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        int currentPage;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPage = in.readInt();
        }

        /** The byte only selects this constructor, which SavedStateCreator calls. */
        SavedState(Parcel in, byte unused) {
            this(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPage);
        }
    }
}
