/*
 * Handles clicks in the more menu. It compares the clicked key with LookAroundView's radar and
 * flip option ids. Radar starts BTBuddyRadarActivity, flip starts BTBuddyFlipActivity through an
 * Intent, and any other key is only logged.
 */
package com.zalsabex.android.lookaround;

import android.content.Intent;

import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.zalsabex.ui.view.buddy.flip.BTBuddyFlipActivity;
import com.veltenex.log.Logger;
import com.veltenex.ui.control.OnMenuItemClickListener;

final class MoreMenuItemListener
implements OnMenuItemClickListener {
    final MoreMenuAction action;

    MoreMenuItemListener(MoreMenuAction moreMenuAction) {
        this.action = moreMenuAction;
    }

    @Override
    public final void onMenuItemClick(Object object) {
        // The ids are read again at click time, so they must match the values MoreMenuAction used
        // when building the menu.
        if (Integer.valueOf(LookAroundView.getRadarOptionId(this.action.lookAroundView)).equals(object)) {
            BTBuddyRadarActivity.start(this.action.lookAroundView.getContext());
            return;
        }
        if (Integer.valueOf(LookAroundView.getFlipOptionId(this.action.lookAroundView)).equals(object)) {
            Intent intent = new Intent(this.action.lookAroundView.getContext(), BTBuddyFlipActivity.class);
            this.action.lookAroundView.getContext().startActivity(intent);
            return;
        }
        Logger.info("Invalid option - BTRecentChatView");
    }
}
