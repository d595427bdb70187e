/*
 * Countdown timer that drives a page's step counter and circular progress. Each tick computes the
 * time elapsed since page.startTime, shows how many whole intervals have passed (capped at 3), and
 * fills the ring for the current interval. When the timer finishes, it starts the page's
 * restartTimer.
 */
package com.ixtefen.android.talktalk.widget;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;

final class GiftCountdownTimer extends CountDownTimer {

    final GiftListPage page;

    GiftCountdownTimer(GiftListPage page, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.page = page;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks are skipped while the page has no context or no start time is set.
        if (page.getContext() == null || page.startTime <= 0) {
            return;
        }
        long currentTime = System.currentTimeMillis() - page.startTime;
        // With intervalMillis 1000 and 2500 ms elapsed, the index is 2 and the progress is 0.5, so
        // the ring is half full; from 3000 ms on, the index stays 3 and the ring is full.
        long currentIndex = Math.min(currentTime / page.intervalMillis, 3L);
        page.countText.setText(String.valueOf(currentIndex));
        if (currentIndex == 3) {
            page.progressView.setProgress(100.0f);
            page.progressView.setBackgroundResource(DrawableRes.circle_bg);
            page.countText.setTextColor(ContextCompat.getColor(page.getContext(), ColorRes.white));
            page.countText.bringToFront();
        } else {
            float progress = (float)(currentTime - currentIndex * page.intervalMillis)
                    / page.intervalMillis;
            page.progressView.setProgress(progress * 100);
            page.progressView.setBackground(null);
            page.countText.setTextColor(ContextCompat.getColor(page.getContext(),
                    ColorRes.chat_text_gray));
        }
    }

    @Override
    public final void onFinish() {
        page.restartTimer.start();
    }

}
