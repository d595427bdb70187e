/*
 * Drives the rank banner slideshow through messages. A what of 0 cancels pending advances. Any
 * other value shows the next page and DJ, then schedules itself again after 3000 ms, so the loop
 * runs until a 0 message arrives.
 */
package com.zalsabex.liveshow;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veltenex.log.ListUtils;
import com.ixtefen.android.talktalk.plugin.network.RankDjs;

final class SlideshowHandler extends Handler {
    final RankBannerHolder slideshow;

    SlideshowHandler(RankBannerHolder slideshow) {
        this.slideshow = slideshow;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            removeMessages(1);
        } else {
            // On the last page it wraps to page 0 instead of scrolling right.
            if (slideshow.banners.getCurrentItem() == slideshow.bannerAdapter.getCount() - 1) {
                slideshow.banners.setCurrentItem(0);
            } else {
                slideshow.banners.arrowScroll(View.FOCUS_RIGHT);
            }

            if (!ListUtils.isEmpty(slideshow.djs)) {
                slideshow.currentIndex++;
                // For example, with 3 DJs index 2 becomes 3 and is reset through resetIndex with 0
                // before it is used.
                if (slideshow.currentIndex >= slideshow.djs.size()) {
                    RankBannerHolder.resetIndex(slideshow, 0);
                }

                RankDjs dj = slideshow.djs.get(slideshow.currentIndex);
                RankBannerHolder.showDj(slideshow, dj);
            }

            slideshow.handler.sendEmptyMessageDelayed(1, 3000);
        }
    }
}
