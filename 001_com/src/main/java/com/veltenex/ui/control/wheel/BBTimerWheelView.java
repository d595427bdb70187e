package com.veltenex.ui.control.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.ui.control.wheel.adapter.AbstractWheelAdapter;

/**
 * A wheel of adapter rows: the selected item in the middle, its neighbours above and below.
 * Dragging up or down by one row height moves the selection by one; a cyclic wheel wraps around
 * its ends, a plain one stops there.
 */
public class BBTimerWheelView extends LinearLayout {
    private static final int VISIBLE_ITEMS = 3;

    private AbstractWheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;
    private float lastY;
    private float dragOffset;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildRows();
        }
    };

    public BBTimerWheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BBTimerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelAdapter<?> viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            if (currentItem >= adapter.getItemsCount()) {
                setCurrentItem(currentItem);
            }
        }
        rebuildRows();
    }

    public AbstractWheelAdapter<?> getViewAdapter() {
        return adapter;
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        rebuildRows();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects index (wrapped on a cyclic wheel, clamped on a plain one) and tells the adapter.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        // The adapter redraws through notifyDataChanged, which rebuilds the rows.
        adapter.setCurrentIndex(index);
        rebuildRows();
    }

    private void rebuildRows() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            removeAllViews();
            return;
        }
        int count = adapter.getItemsCount();
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            int index = currentItem - VISIBLE_ITEMS / 2 + row;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View old = row < getChildCount() ? getChildAt(row) : null;
            View rowView;
            if (index >= 0 && index < count) {
                rowView = adapter.getItem(index, old, this);
                rowView.setVisibility(VISIBLE);
            } else {
                // Past the end of a plain wheel: an empty row keeps the selection in the middle.
                rowView = old != null ? old : adapter.getItem(0, null, this);
                rowView.setVisibility(INVISIBLE);
            }
            if (rowView != old) {
                if (old != null) {
                    removeViewAt(row);
                }
                addView(rowView, row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null || getChildCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int rowHeight = Math.max(1, getChildAt(0).getHeight());
                // Dragging down brings the earlier items into the middle.
                while (dragOffset >= rowHeight) {
                    dragOffset -= rowHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (dragOffset <= -rowHeight) {
                    dragOffset += rowHeight;
                    setCurrentItem(currentItem + 1);
                }
                return true;
            default:
                dragOffset = 0;
                return true;
        }
    }
}
