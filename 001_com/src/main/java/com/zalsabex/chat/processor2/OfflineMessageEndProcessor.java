/*
 * Handles the server's end-of-offline-messages marker (command 54), whose ServerName code says
 * which stream finished. Code 0 acks the buddy chats that ChatInfoProcessor buffered, while 1
 * notifies the discussion proxy and 2 the club proxy. After any code, the single PrefetchExitTask
 * is cancelled and posted again with the refresh interval as delay, so it runs only after an
 * interval passes with no further marker.
 */
package com.zalsabex.chat.processor2;

import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.Chat2AckRemote$Builder;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.ChatAckRemote$Builder;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.S2C.MessageEnd;

import com.zalsabex.chat.processor.ChatInfoProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.LoginInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppFlags;
import com.veltenex.net.AuthRequests;
import com.veltenex.net.DiscussionChatProxy;
import com.veltenex.net.ResponseCallback;
import com.veltenex.net.TcpClient;
import com.veltenex.protocol.ResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;

public final class OfflineMessageEndProcessor extends ResponseHandler {
    /**
     * These are compile-time constants, which lets them serve as switch labels.
     */
    final private int codeAck = 0;
    final private int codeFlush = 1;
    final private int codeClub = 2;
    /**
     * One instance is made in the constructor, so cancel always targets the same object that was
     * posted earlier.
     */
    private Runnable prefetchExitTask;

    public OfflineMessageEndProcessor() {
        this.prefetchExitTask = new PrefetchExitTask(this);
    }

    @Override
    protected final void handleResponse(byte[] bytes, int length) throws Exception {
        final MessageEnd msg = MediaProtocol.wire.parseFrom(bytes, 0, length, MessageEnd.class);
        final LoginInfo info = AppFlags.createDefaultInfo();
        Logger.info("Offline message end, server name=" + msg.ServerName);
        switch (msg.ServerName) {
            case codeAck:
                // An empty buffer sends no ack.
                if (!ChatInfoProcessor.pendingChatInfos.isEmpty()) {
                    ChatAckRemote$Builder ackBuilder = new ChatAckRemote$Builder();
                    ackBuilder.IsSecondAck(Boolean.valueOf(false));
                    ArrayList msgPairs = new ArrayList();
                    // One builder is reused for all pairs; each pair carries the chat's MsgId with
                    // UserId 0, and the whole ack has IsSecondAck false.
                    Chat2AckRemote$Builder pairBuilder = new Chat2AckRemote$Builder();
                    Iterator chatIterator = ChatInfoProcessor.pendingChatInfos.iterator();
                    while (chatIterator.hasNext()) {
                        ChatInfo2 chatInfo = (ChatInfo2) chatIterator.next();
                        pairBuilder.MsgId(chatInfo.MsgId);
                        pairBuilder.UserId(Integer.valueOf(0));
                        msgPairs.add(pairBuilder.build());
                    }

                    // The buffer is cleared after the pairs are built, so chats arriving later
                    // form a new batch.
                    ChatInfoProcessor.pendingChatInfos.clear();
                    ackBuilder.MsgPairs(msgPairs);
                    ChatAckRemote ack = ackBuilder.build();
                    // While a sync is pending, the ack bytes go through sendOfflineLogin with
                    // command 119; otherwise the ack is sent over TCP under the same command with
                    // a callback.
                    if (AppFlags.getInstance().isSyncPending()) {
                        Logger.debug("msg-prefetch ack buddy chat messages");
                        AuthRequests.sendOfflineLogin(info, ack.toByteArray(), 119);
                    } else {
                        ResponseCallback callback = new ResponseCallback();
                        TcpClient.getInstance().sendCommandWithCallback(119, ack, callback, "");
                    }
                }
                break;
            case codeFlush:
                DiscussionChatProxy.getInstance().onOfflineMessageEnd();
                break;
            case codeClub:
                BBClubChatProxyManager.getInstance().onOfflineMessageEnd();
                break;
            default:
                Logger.error("msg-prefetch with unknown code " + msg.ServerName);
        }

        LoopScheduler.getInstance().cancel(this.prefetchExitTask);
        LoopScheduler.getInstance().postDelayed(prefetchExitTask, TimeUtils.getRefreshInterval(AppContext.getApplication()));
    }

    @Override
    public final int getCommand() {
        return 54;
    }

    @Override
    public final int getErrorCommand() {
        return 0;
    }

    @Override
    protected final void onTimeoutMessage(String requestId) {
    }
}
