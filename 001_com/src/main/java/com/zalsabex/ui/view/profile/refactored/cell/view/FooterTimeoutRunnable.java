/*
 * Timeout task that calls the profile view's _hideOp and shows a network error toast. When
 * profileView is null, it does neither.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class FooterTimeoutRunnable implements Runnable {
    final BBProfileFooterItemView owner;

    FooterTimeoutRunnable(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.profileView != null) {
            owner.profileView._hideOp();
            ToastManager.showToastRes(R.string.hud_error_network);
        }
    }
}
