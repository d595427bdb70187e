/*
 * Scrolls the activity's thumbnail list horizontally by distance pixels; it is posted to the list,
 * so the scroll starts after the current scroll callback returns.
 */
package com.zalsabex.video.editing;

final class SmoothScrollRunnable implements Runnable {
    final VideoScrollListener scrollListener;
    final int distance;

    @Override
    public void run(){
        SmoothScrollRunnable.this.scrollListener.activity.thumbnailList.smoothScrollBy(SmoothScrollRunnable.this.distance, 0);
    }

    SmoothScrollRunnable(VideoScrollListener scrollListener, int distance) {
        this.scrollListener = scrollListener;
        this.distance = distance;
    }
}
