/*
 * Runnable that gives the owner's hint view its popup icon and later/ok button texts, then shows
 * it anchored to the given view.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.R;

final class ShowPopupRunnable implements Runnable {
    final ProfileHintManager owner;
    final View anchor;

    ShowPopupRunnable(ProfileHintManager owner, View anchor) {
        super();
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        // A null anchor skips everything, so the hint view is neither configured nor shown.
        if (this.anchor != null) {
            this.owner.hintView.setIcon(R.drawable.profile_popup_icon);
            this.owner.hintView.setCancelTextRes(R.string.bt_later);
            this.owner.hintView.setConfirmTextRes(R.string.bt_ok);
            this.owner.hintView.show(this.anchor);
        }
    }
}
