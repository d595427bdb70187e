/*
 * Confirm-box callback that submits the new unique ID typed into the change-ID view. It shows a
 * please-wait message via _displayOp and arms a single 3-second ChangeIdTimeoutTask.
 * ChangeIdEventListener and ChangeIdTimeoutTask each call _hideOp again later.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.net.AuthRequests;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

final class ChangeIdConfirmListener implements ConfirmBoxCallback {
    final BTChangeIDView view;

    private ChangeIdConfirmListener(BTChangeIDView view) {
        super();
        this.view = view;
    }

    ChangeIdConfirmListener(BTChangeIDView view, byte unused) {
        this(view);
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        // Acts only when the flag is false and both the edit text and its text exist; in any other
        // case the click does nothing.
        if (!cancelled && this.view.idEditText != null && this.view.idEditText.getText() != null) {
            String newId = this.view.idEditText.getText().toString().trim();
            AuthRequests.getInstance().changeUniqueId(newId);
            this.view._displayOp(ResourceUtil.getString(R.string.label_please_wait), false);
            ViewUtils.setTextById(this.view, R.id.user_id_edittext, newId);
            // The null check keeps one timeout pending at a time. ChangeIdTimeoutTask clears
            // refreshTask when it runs, so a later confirm can schedule another.
            if (this.view.refreshTask == null) {
                this.view.refreshTask = new ChangeIdTimeoutTask(this.view, (byte) 0);
                LoopScheduler.getInstance().postDelayed(this.view.refreshTask, 3000);
            }
        }

    }
}
