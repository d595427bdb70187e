package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The profile's scroll view: it reports every change of its vertical scroll offset to the
 * listener, with the new offset as the completed value.
 */
public class BBProfileScroller extends ScrollView {
    private OnProfileScrollListener scrollListener;

    public BBProfileScroller(Context context) {
        super(context);
    }

    public BBProfileScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(OnProfileScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, t);
        }
    }
}
