package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteVoiceNoteItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalVoiceNoteItemHost;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.manager.UiPreferences;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.Listener;

/**
 * Starts voice-note playback when a chat cell is tapped. Payloads that are not a BBChatBuddyHost are
 * ignored.
 */
final class AutoPlayListener implements Listener {

    final BuddyChatViewHost owner;

    /* package */AutoPlayListener(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    public void fire(Object data) {
        if (data instanceof BBChatBuddyHost) {
            final BBChatBuddyHost cell = (BBChatBuddyHost) data;

            // Any running auto-play is stopped before the new queue is built and played.
            BuddyChatViewHost.stopAutoPlay(owner);

            // queue the tapped voice note and, if allowed, the following ones
            if (cell instanceof BBChatLocalVoiceNoteItemHost) {
                final BBChatLocalVoiceNoteItemHost voiceCell = (BBChatLocalVoiceNoteItemHost) cell;
                owner.dataLoader.enqueue(voiceCell.getLocalVoiceNote());

            } else {
                boolean play = false;
                // Walks the adapter in list order. The tapped cell is always queued. After it,
                // while play is true, each later BBChatRemoteVoiceNoteItemHost of a type other than 1 that
                // allows auto-play is queued too. Cells above the tapped one are never queued.
                for (int i = 0; i < owner.chatAdapter.getCount(); ++i) {
                    final BBChatBuddyHost bcell = (BBChatBuddyHost) owner.chatAdapter.getItem(i);
                    if (cell == bcell) {
                        // Any non-local cell tapped here is assumed to be a BBChatRemoteVoiceNoteItemHost.
                        final BBChatRemoteVoiceNoteItemHost voiceCell = (BBChatRemoteVoiceNoteItemHost) bcell;
                        owner.dataLoader.enqueue(voiceCell.getVoiceNote());
                        play = voiceCell.shouldAutoPlay() && ((BBBuddyChat) bcell.getData()).getType() != 1;
                        // If the tapped note does not allow auto-play, or its type is 1, only that
                        // note is queued.
                        if (!play) {
                            break;
                        }
                    } else if (play && bcell instanceof BBChatRemoteVoiceNoteItemHost
                            && ((BBBuddyChat) bcell.getData()).getType() != 1) {
                        final BBChatRemoteVoiceNoteItemHost voiceCell = (BBChatRemoteVoiceNoteItemHost) bcell;
                        if (voiceCell.shouldAutoPlay()) {
                            owner.dataLoader.enqueue(voiceCell.getVoiceNote());
                        }
                    }
                }
            }

            // Runs for both branches, so a single local note plays as well.
            owner.dataLoader.playNext();

            if (UiPreferences.getInstance()._getBoolean("handset_mode", false)) {
                ToastManager.showToastRes(R.string.label_handset_mode_on_reminder);
            }
        }
    }
}
