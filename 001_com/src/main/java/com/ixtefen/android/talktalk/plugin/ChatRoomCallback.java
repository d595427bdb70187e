/*
 * Maps the profile widget's two actions onto the chat room manager: the primary action calls
 * mobileStream's follow handler and the secondary calls its unfollow handler.
 */
package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.UserProfileActions;

final class ChatRoomCallback implements UserProfileActions {

    final LiveShowChatRoomManager manager;

    ChatRoomCallback(LiveShowChatRoomManager manager) {
        this.manager = manager;
    }

    public final void onPrimaryAction() {
        this.manager.mobileStream.onFollowClicked();
    }

    public final void onSecondaryAction() {
        this.manager.mobileStream.onUnfollowClicked();
    }
}
