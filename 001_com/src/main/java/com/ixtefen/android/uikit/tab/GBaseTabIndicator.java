package com.ixtefen.android.uikit.tab;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws GTabView's selection marker. attachView adds the marker to the frame laid over the header
 * row (the frame has its width by then); onScroll moves it as the pages scroll: index is the page
 * on the left, dx how many pixels the pager has moved past it.
 */
public abstract class GBaseTabIndicator {

    public abstract View attachView(FrameLayout parentView);

    public abstract void onScroll(int index, View indicatorView, FrameLayout parentView, int dx);
}
