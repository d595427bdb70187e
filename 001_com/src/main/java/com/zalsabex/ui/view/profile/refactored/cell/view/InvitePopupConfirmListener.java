/*
 * Confirms a voice call invite: sends the invitation to the footer's user, dismisses the invite
 * popup, and opens the chat with that user.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.voice.VoiceCallManager;

final class InvitePopupConfirmListener implements View.OnClickListener {
    final InvitePopup invitePopup;
    final BBProfileFooterItemView owner;

    InvitePopupConfirmListener(InvitePopup invitePopup, BBProfileFooterItemView owner) {
        this.invitePopup = invitePopup;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Reads the user and context through invitePopup.owner, which is the same footer that
        // InvitePopup also passes in as this listener's owner.
        VoiceCallManager.sendCallInvitation(invitePopup.owner.userId);
        invitePopup.popup.dismiss();
        BTChatActivity.showChat(invitePopup.owner.getContext(), invitePopup.owner.userId);
    }
}
