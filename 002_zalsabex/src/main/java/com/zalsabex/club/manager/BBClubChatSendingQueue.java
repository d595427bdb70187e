/*
 * Club chat sending queue: a single lazily created instance built on BaseSendQueue. Each message
 * is sent by starting a ClubChatRequest with a new PasswordModel. An item counts as valid while
 * its timestamp is within 10 * 60 = 600 of the current time. Timeouts and shutdowns both end in
 * BBClubChatProxyManager.onChatSendingError, which marks the message failed, saves it and shows it
 * in its club session.
 */
package com.zalsabex.club.manager;

import com.zalsabex.club.network.club.ClubChatRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.queue.BaseSendQueue;

public class BBClubChatSendingQueue extends BaseSendQueue<DBClubChatInfo> {

    private static BBClubChatSendingQueue __instance;
    private static final int MAX_TIME_OUT_SECONDS = 10 * 60;

    public static BBClubChatSendingQueue getInstance() {
        if (__instance == null) {
            __instance = new BBClubChatSendingQueue();
        }
        return __instance;
    }

    private BBClubChatSendingQueue() {
    }

    @Override
    protected void _onItemShutdown(DBClubChatInfo itemToProcess) {
        super._onItemShutdown(itemToProcess);
        // Shutdown runs both the base shutdown hook and the timeout handling, so an item cut off
        // at shutdown is reported as failed, like a timed-out one.
        _onItemTimeout(itemToProcess);
    }

    @Override
    protected void _onItemTimeout(DBClubChatInfo valueToProcess) {
        super._onItemTimeout(valueToProcess);
        BBClubChatProxyManager.getInstance().onChatSendingError(valueToProcess);
    }

    @Override
    protected void __send(DBClubChatInfo value) {
        new ClubChatRequest(new PasswordModel(), value).start();
    }

    @Override
    protected boolean __isItemValid(DBClubChatInfo item) {
        return Math.abs(TimeUtil.getCurrentTime() - item.getTimestamp()) <= MAX_TIME_OUT_SECONDS;
    }

    public void restart() {
        reset();
    }

    public void onAppTerminate() {
        this.shutdownAll();
    }
}
