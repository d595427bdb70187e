/*
 * Handles a single buddy's online status push: it parses the message, updates the cached buddy
 * entry and posts buddy_online_list carrying that user id. Pushes for users not found in
 * BuddyManager are logged and dropped, and no event is posted for them.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.UserStatusInfo;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.events.BuddyOnlineEvent;
import com.veltenex.protocol.DirectResponseHandler;
import java.io.IOException;

/**
 * Buddy.S2C.BuddyOnline
 */
public final class BuddyOnlineHandler extends DirectResponseHandler {

    @Override
    protected final void handleBytes(byte[] data, int length) throws IOException {
        BuddyOnline buddyOnline = MediaProtocol.wire.parseFrom(data, 0, length, BuddyOnline.class);
        BBBuddyIdInfo info = BuddyManager.getInstance().getBuddy(buddyOnline.UserId);
        if (info == null) {
            Logger.info("no such buddy:%d", buddyOnline.UserId);
            return;
        }
        // Status is read without a null check, so the message must carry it, and the enum is
        // stored in its int form.
        info.setOnlineStatus(UserStatusInfo.intFromEnum(buddyOnline.Status.Status));
        // Checked after the new status is stored, and when it reports offline, last seen becomes
        // the current Unix time in seconds.
        if (info.isOffline()) {
            info.setLastSeen(TimeUtils.currentUnixSeconds());
        }
        EventBus2.getNetworkBus().postEvent("buddy_online_list", new BuddyOnlineEvent(buddyOnline.UserId));
    }

    @Override
    public final int getCommand() {
        return 115;
    }
}
