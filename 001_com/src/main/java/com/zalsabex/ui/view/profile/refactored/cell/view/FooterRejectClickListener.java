/*
 * Click handler that finishes the profile view by calling finishWithFlipLike with false, the
 * counterpart of FooterAcceptClickListener.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

final class FooterRejectClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterRejectClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.profileView.finishWithFlipLike(false);
    }
}
