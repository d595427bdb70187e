/*
 * Click handler that finishes the profile view by calling finishWithFlipLike with true, the
 * counterpart of FooterRejectClickListener.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

final class FooterAcceptClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterAcceptClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.profileView.finishWithFlipLike(true);
    }
}
