/*
 * ViewPager that ignores user touches, so pages change only from code.
 */
package com.zalsabex.video;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class SwipeDisabledViewPager extends ViewPager {
public SwipeDisabledViewPager(Context context, AttributeSet attributeSet) {
super(context, attributeSet);
}

/**
 * returning false from both handlers means no swipe is started or consumed, and touches still pass
 * to the child views.
 */
@Override
public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
return false;
}

@Override
public boolean onTouchEvent(MotionEvent motionEvent) {
return false;
}
}
