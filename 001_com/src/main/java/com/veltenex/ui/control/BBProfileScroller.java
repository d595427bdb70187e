package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The profile's scroll view: it tells its scroll listener the scroll offset each time it scrolls.
 */
public class BBProfileScroller extends ScrollView {

    private OnProfileScrollListener scrollListener;

    public BBProfileScroller(Context context) {
        super(context);
    }

    public BBProfileScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBProfileScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollListener(OnProfileScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, t);
        }
    }
}
