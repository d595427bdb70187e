/*
 * Click handler for the call invite. It calls the user directly when they are online. Otherwise it
 * asks for confirmation through InvitePopup, or just shows a toast that an invite was sent.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.voice.TimedFlagCache;

final class FooterInviteClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterInviteClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (BuddyManager.isOnline(owner.userId)) {
            BBProfileFooterItemView.startCall(owner, owner.userId);
        }
        else if (TimedFlagCache.getInstance().isStale(owner.userId)) {
            // confirm user action
            new InvitePopup(owner).show(owner.getContentView());
        }
        else {
            ToastManager.showToast(ResourceUtil
                    .getString(R.string.hud_invite_sent));
        }
    }
}
