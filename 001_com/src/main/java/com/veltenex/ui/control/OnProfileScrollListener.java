package com.veltenex.ui.control;

/**
 * Callback that reports a scroller view together with an integer completed value.
 */
public interface OnProfileScrollListener {
    
    public void onScrolled(BBProfileScroller view, int completed);
}
