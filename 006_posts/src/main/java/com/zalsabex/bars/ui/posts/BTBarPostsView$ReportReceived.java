/*
 * Bus listener for report replies. Every event it receives shows the report-success toast and
 * calls _hideOp, with no check of event type, thread or outcome.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarPostsView$ReportReceived extends MainThreadListener {

    final BTBarPostsView postsView;

    BTBarPostsView$ReportReceived(BTBarPostsView postsView) {
        super();
        this.postsView = postsView;
    }

    @SuppressWarnings("unused")
    public void onEvent(BusEvent event) {
        ToastManager.showToastRes(R.string.hud_report_success);
        this.postsView._hideOp();
    }
}
