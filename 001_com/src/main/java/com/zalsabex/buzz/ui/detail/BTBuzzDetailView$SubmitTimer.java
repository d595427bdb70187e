/*
 * Runs when a report gets no reply in time: it hides the progress overlay, shows a network error
 * toast and stores a fresh timer in the view.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;

class BTBuzzDetailView$SubmitTimer implements Runnable {
    final BTBuzzDetailView detailView;

    BTBuzzDetailView$SubmitTimer(BTBuzzDetailView view) {
        detailView = view;
    }

    public void run() {
        detailView._hideOp();
        ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
        // The next report's postDelayed and the listeners' removeCallbacks both use this new
        // instance.
        detailView.mSubmitTimer = new BTBuzzDetailView$SubmitTimer(detailView);
    }
}
