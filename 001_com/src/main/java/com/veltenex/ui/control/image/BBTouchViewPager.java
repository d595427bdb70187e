package com.veltenex.ui.control.image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The image browser's pager: a drag on a zoomed image pans the image until its edge, and only
 * then turns the page.
 */
public class BBTouchViewPager extends ViewPager {

    public BBTouchViewPager(Context context) {
        super(context);
    }

    public BBTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof BBTouchImageLoadingView) {
            return ((BBTouchImageLoadingView) v).canScrollImage(dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
