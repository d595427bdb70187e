package com.zalsabex.ui.view.buddy.add.beetalkid;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * "request_user_error" carries no request id, so it ends whatever search of this view is
 * pending, and only then.
 */
final class UserNotFoundHandler extends MainThreadListener {
    final BTFindByIdView view;

    UserNotFoundHandler(BTFindByIdView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (view.pendingRequestId == 0) {
            return;
        }
        view.pendingRequestId = 0;
        view._hideOp();
        ToastManager.showToastRes(R.string.text_ack_user_not_found);
    }
}
