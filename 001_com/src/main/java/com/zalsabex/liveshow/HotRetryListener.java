/*
 * Retry button handler that asks the hot view's callback to load the hot list again.
 */
package com.zalsabex.liveshow;

import android.view.View;

final class HotRetryListener implements View.OnClickListener {
    final HotView hotView;

    HotRetryListener(HotView hotView) {
        this.hotView = hotView;
    }

    @Override
    public final void onClick(View v) {
        hotView.callback.loadHot();
    }
}
