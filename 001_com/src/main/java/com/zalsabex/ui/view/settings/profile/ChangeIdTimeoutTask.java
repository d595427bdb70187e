/*
 * Runnable posted 3000 ms after a change-ID request. When it runs, it calls _hideOp, shows a
 * network-error toast and reloads the ID field.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.ResourceUtil;

final class ChangeIdTimeoutTask implements Runnable {
    final BTChangeIDView view;

    private ChangeIdTimeoutTask(BTChangeIDView view) {
        super();
        this.view = view;
    }

    ChangeIdTimeoutTask(BTChangeIDView view, byte unused) {
        this(view);
    }

    @Override
    public final void run() {
        this.view._hideOp();
        ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
        this.view.loadCurrentId();
        // Clearing refreshTask lets ChangeIdConfirmListener schedule a fresh timeout on the next
        // confirm.
        this.view.refreshTask = null;
    }
}
