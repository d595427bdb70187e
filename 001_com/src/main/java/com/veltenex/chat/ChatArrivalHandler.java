/*
 * Handles each incoming one-to-one chat on the main thread. A chat flagged as a game
 * message-center message only clears the game-center chats. For any other chat, the owner first
 * handles it if the app is in the background and the sender id is nonzero. The chat is then
 * reposted as "local_chat_arrived" and passed to the hub's arrival handler. Finally it branches on
 * whether the active id matches the chat's user id: play an in-chat sound, notify through the
 * owner, or notify the chat head.
 */
package com.veltenex.chat;

import com.zalsabex.resource.RawRes;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.log.SoundPlayer;
import com.veltenex.log.Logger;
import com.veltenex.manager.ActiveIdHolder;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.ChatHeadManager;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

final class ChatArrivalHandler extends MainThreadListener {

    final ChatSender owner;

    ChatArrivalHandler(ChatSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // A null event is ignored; any other event must carry a BBBuddyChat in its data, or the
        // cast below throws ClassCastException.
        if (event == null) {
            return;
        }

        BBBuddyChat item = (BBBuddyChat) event.data;
        if (item.isGameMessageCenterMessage()) {
            ChatManager.getInstance().clearGameCenterChats();
            return;
        }

        // Records that the owner already handled this chat, so the kill-scheduled branch further
        // down does not hand the same chat to the owner a second time.
        boolean sysNotified = false;
        if (!AppStateManager.getInstance().isInForeground() && item.getFromId() != 0) {
            Logger.debug("App run in background. so using notification .");
            this.owner.handleArrivedChat(item);
            sysNotified = true;
        }

        // A new BusEvent wraps the same data object rather than reposting the incoming event.
        BusEvent localEvent = new BusEvent(event.data);
        EventBus2.getNetworkBus().postEvent("local_chat_arrived", localEvent);
        ManagerHub.getInstance().getArrivalHandler().handle(event.data);

        int userId = item.getUserId();
        boolean isCurrentUi = ActiveIdHolder.getInstance().matches(userId);
        // User info is requested only for chats that are not on screen, come from a nonzero sender
        // and have a metatag not starting with "screenshot".
        if (!isCurrentUi && item.getFromId() != 0 && !item.getMetatag().startsWith("screenshot")) {
            ChatManager.getInstance().requestUserInfoForChat(userId);
        }
        if (isCurrentUi) {
            Logger.debug("Current UI is for :%d", userId);
            // The chat counts as muted when the user's notification mode is 3 or BuddyManager
            // reports the user as muted.
            boolean isMute = (BBSettingsConfigManager.getInstance().getUserConfig(userId).notificationMode == 3 || BuddyManager.getInstance().isMuted2(userId));
            // No sound for metatags starting with "v1.text.u", "update" or "screenshot", nor when
            // muted.
            if (!item.getMetatag().startsWith("v1.text.u") && !item.getMetatag().startsWith("update") && !item.getMetatag().startsWith("screenshot") && !isMute) {
                SoundPlayer.playRingtone(RawRes.message_inside);
            }
        } else if (AppStateManager.getInstance().isKillScheduled() && item.getFromId() != 0 && !sysNotified) {
            Logger.debug("Current UI is not for %d", userId);
            // Reached only when the kill is scheduled, the sender is nonzero and the owner has not
            // yet handled the chat. The owner handles it unless a chat head is shown while in the
            // foreground, in which case the chat head gets it with false.
            if (!ChatHeadManager.isChatHeadShown() || !AppStateManager.getInstance().isInForeground()) {
                this.owner.handleArrivedChat(item);
            } else {
                ChatHeadManager.notifyBuddyChat(item, false);
            }
        } else if (ChatHeadManager.isChatHeadShown() && !AppStateManager.getInstance().isInForeground()) {
            // Reached when the earlier branches did not apply, for example a background chat the
            // owner already handled, with a chat head shown. The chat head then gets it with true,
            // after a user-info request for nonzero, non-screenshot chats.
            if (!(item.getFromId() == 0 || item.getMetatag().startsWith("screenshot"))) {
                ChatManager.getInstance().requestUserInfoForChat(userId);
            }
            ChatHeadManager.notifyBuddyChat(item, true);
        }
    }
}
