/*
 * Drives a single voice call at a time. onIncomingCall or startOutgoingCall sets inCall, builds
 * the local and remote parties with their call keys, and posts CallTimeoutTask after 120 or 60
 * seconds. Acceptance on either side, through onLocalAccept or onRemoteAccept, starts the media
 * session and VoiceMediaController, stamps callStartTime and cancels the timeout. Each ending path
 * (remote reject, hang-up or busy, local reject, decline or finish) adds a chat message and ends
 * in resetCallState, which stops the media.
 */
package com.veltenex.voice;

import android.content.Intent;

import com.veltenex.app.AppContext;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatSender;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.chatcodec.CurrentUserIdHolder;
import com.veltenex.media.CallMediaSession;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.loop.MainLooperPoster;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.net.AuthRequests;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.permission.PermissionRationaleException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.service.CallingService;
import com.zalsabex.resource.StringRes;

public final class VoiceCallManager {
    private static VoiceCallManager instance = null;

    /**
     * Unix seconds of the connection; 0 means not connected, which CallTimeoutTask and the
     * duration sums rely on.
     */
    int callStartTime;
    /**
     * Set when a call rings or is dialed and cleared by resetCallState; while it is true, a new
     * incoming call is refused as busy.
     */
    boolean inCall;
    private boolean localEnded;
    private VoiceCallParty localSession;
    /**
     * Package-visible so CallTimeoutTask can pass it to the timeout notifier.
     */
    VoiceCallParty remoteSession;
    private Runnable timeoutTask;
    /**
     * Set by a busy report so the next finishCall skips the hang-up request.
     */
    boolean remoteBusy;

    public static VoiceCallManager getInstance() {
        if (instance == null) {
            VoiceCallManager manager = new VoiceCallManager();
            instance = manager;
        }
        return instance;
    }

    private VoiceCallManager() {
        inCall = false;
        localEnded = false;
        remoteBusy = false;
        timeoutTask = new CallTimeoutTask(this);
    }

    public final synchronized boolean isInCall() {
        return inCall;
    }

    /**
     * inCall is tested and set under the lock, so of two incoming calls only one can pass. The
     * other gets a busy signal and a type 16 system message, and the current call is left
     * untouched.
     */
    public final void onIncomingCall(VoiceCallParty voiceCallParty) {
        synchronized (this) {
            if (inCall) {
                Integer userId = MyInfoManager.getInstance().getUserId2();

                AuthRequests.getInstance();
                if (!AuthRequests.sendBusySignal(voiceCallParty.userId, userId.toString() + ".vc.d"))
                    Logger.e("cannot reject call as busy");
                ChatManager.getInstance().addSystemChatMessage(voiceCallParty.userId, 16, true);
                return;
            } else {
                inCall = true;
                localEnded = false;
            }
        }
        // The local key ends in .vc.d here and in .vc.s in startOutgoingCall.
        localSession = new VoiceCallParty();
        Integer userId = MyInfoManager.getInstance().getUserId2();
        localSession.userId = userId;
        localSession.callKey = userId.toString() + ".vc.d";
        this.remoteSession = voiceCallParty;
        // In the foreground, the calling screen opens through the popup manager. Otherwise an
        // activity is started by name, and FLAG_ACTIVITY_NEW_TASK is needed because the
        // application context is not an activity. Status is 2 here and 1 in startOutgoingCall.
        if (AppStateManager.getInstance().isInForeground()) {
            LogoutPopupManager.getInstance().openCallingVoice(remoteSession.userId, 2);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userid", remoteSession.userId);
            intent.putExtra("status", 2);

            ActivityRouter.getInstance().startActivityByName("BTCallingVoiceActivity", intent, AppContext.getApplication().getApplicationContext());
        }
        // 120000 ms is 2 minutes before CallTimeoutTask checks whether the call connected.
        LoopScheduler.getInstance().postDelayed(timeoutTask, 120000);
    }

    /**
     * Uses the parties set up in onIncomingCall, so that method must have run first.
     */
    public final void releaseSession() {
        AuthRequests.getInstance();
        AuthRequests.acceptVideoCall(remoteSession.userId, localSession.callKey);
    }

    public final int getConnectTime() {
        return callStartTime;
    }

    /**
     * The connect time is stamped before media starts, and cancelling the timeout keeps
     * CallTimeoutTask from firing on a connected call. The argument is only passed on in the
     * event.
     */
    public final void onLocalAccept(VoiceCallParty voiceCallParty) {
        callStartTime = TimeUtils.currentUnixSeconds();
        CallMediaSession.getInstance().start(localSession.callKey, remoteSession.callKey);

        VoiceMediaController.getInstance().startCall(remoteSession.userId);


        LoopScheduler.getInstance().remove(timeoutTask);
        EventBus2.getInstance().postEvent("on_me_accept_voice_call", new BusEvent(voiceCallParty));

    }

    /**
     * Throws before any state changes when microphone permission is missing.
     */
    public final void startOutgoingCall(int dstUserId) throws PermissionRationaleException {
        if (!PermissionUtil.hasPermissions(PermissionUtil.microphonePermissions)) {
            throw new PermissionRationaleException();
        } else {
            localSession = new VoiceCallParty();
            Integer userId = MyInfoManager.getInstance().getUserId2();
            localSession.userId = userId;
            localSession.callKey = userId.toString() + ".vc.s";
            Integer userId2 = dstUserId;
            remoteSession = new VoiceCallParty();
            remoteSession.userId = userId2;
            remoteSession.callKey = userId2.toString() + ".vc.d";
            // The calling screen opens and the request is sent before inCall is set, all under the
            // same lock that onIncomingCall takes.
            synchronized (this) {
                LogoutPopupManager.getInstance().openCallingVoice(dstUserId, 1);
                AuthRequests.getInstance();
                AuthRequests.startVoiceCall(dstUserId, localSession.callKey);
                inCall = true;
                localEnded = false;
            }
            // 60000 ms gives the callee 1 minute to answer before the timeout check.
            LoopScheduler.getInstance().postDelayed(timeoutTask, 60000);
        }
    }

    public final void onRemoteAccept(VoiceCallParty voiceCallParty) throws PermissionRationaleException {
        if (!PermissionUtil.hasPermissions(PermissionUtil.microphonePermissions)) {
            throw new PermissionRationaleException();
        } else {

            // An accept carrying a different key is only logged and starts nothing.
            if (!voiceCallParty.callKey.equals(remoteSession.callKey)) {
                Logger.e("not same call");
            } else {
                CallMediaSession.getInstance().start(localSession.callKey, remoteSession.callKey);
                VoiceMediaController.getInstance().startCall(remoteSession.userId);
                callStartTime = TimeUtils.currentUnixSeconds();
                LoopScheduler.getInstance().remove(timeoutTask);
                BusEvent busEvent = new BusEvent(voiceCallParty);
                EventBus2.getInstance().postEvent("on_remote_accept_voice_call", busEvent);
            }
        }
    }


    /**
     * Messages from anyone but the current remote user are logged and ignored. Duration is 0 if
     * the call never connected; for example, a call connected at 1000 and rejected at 1042 logs 42
     * seconds with message type 8.
     */
    public final void onRemoteReject(VoiceCallParty voiceCallParty) {

        if (voiceCallParty.userId != remoteSession.userId) {
            Logger.e("fake  call");
        } else {
            boolean flag1 = isOutgoingCall();
            EventBus2.getInstance().postEvent("on_remote_reject_voice_call", new BusEvent(voiceCallParty));
            long durationSec = 0;
            if (callStartTime != 0)
                durationSec = TimeUtils.currentUnixSeconds() - callStartTime;
            callStartTime = 0;
            ChatManager.getInstance().addChatMessageByType(voiceCallParty.userId,
                    durationSec, 8, flag1);
            resetCallState();
        }
    }

    /**
     * Same checks as onRemoteReject, but the message type is 7 and the event is posted after the
     * duration is taken.
     */
    public final void onRemoteHangup(VoiceCallParty voiceCallParty) {

        if (voiceCallParty.userId != remoteSession.userId) {
            Logger.e("fake  call:from:%d remoteid:%d", voiceCallParty.userId, remoteSession.userId);
        } else {
            boolean outgoing = isOutgoingCall();
            long durationSec = 0;
            if (callStartTime != 0)
                durationSec = TimeUtils.currentUnixSeconds() - callStartTime;
            callStartTime = 0;
            EventBus2.getInstance().postEvent("on_remote_hang_voice_call", new BusEvent(voiceCallParty));
            ChatManager.getInstance().addChatMessageByType(voiceCallParty.userId,
                    durationSec, 7, outgoing);
            resetCallState();
        }
    }

    /**
     * Reads remoteSession, so a call must have been set up first.
     */
    public final boolean isOutgoingCall() {
        return remoteSession.callKey.endsWith("vc.s");
    }

    /**
     * remoteBusy is set before the sender check, so even a mismatched busy report makes the next
     * finishCall skip the hang-up.
     */
    public final void onRemoteBusy(VoiceCallParty voiceCallParty) {
        remoteBusy = true;
        if (voiceCallParty.userId != remoteSession.userId) {
            Logger.d("remote busy:from:%d remote id:%d", voiceCallParty.userId, remoteSession.userId);
        } else {
            boolean outgoing = isOutgoingCall();
            EventBus2.getInstance().postEvent("on_remote_buzy_voice_call", new BusEvent(voiceCallParty));
            ChatManager.getInstance().addSystemChatMessage(voiceCallParty.userId, 9, outgoing);
            resetCallState();
        }
    }

    /**
     * Common end of every call path: stops the calling service, posts StopVoiceTask so media is
     * freed on the main looper, stops the media session and cancels any pending timeout.
     */
    private void resetCallState() {
        inCall = false;
        remoteBusy = false;
        VoiceMediaController voicePlayer = VoiceMediaController.getInstance();
        Intent stopingIntent = new Intent(AppContext.getApplication(),
                CallingService.class);
        stopingIntent.setAction("voice.call.stop");
        AppContext.getApplication().startService(stopingIntent);
        MainLooperPoster.getInstance().post(new StopVoiceTask(voicePlayer));
        CallMediaSession.getInstance().stop();
        LoopScheduler.getInstance().remove(timeoutTask);
    }

    /**
     * Sends the reject with system message type 16; declineCall sends the same request but logs
     * type 6 and sets localEnded.
     */
    public final void rejectCall() {
        boolean outgoing = isOutgoingCall();
        ChatManager.getInstance().addSystemChatMessage(remoteSession.userId, 16, outgoing);
        AuthRequests.getInstance();
        AuthRequests.rejectVoiceCall(remoteSession.userId, localSession.callKey);
        resetCallState();
    }

    /**
     * Only this method sets localEnded to true, which isLocallyEnded reports.
     */
    public final void declineCall() {
        boolean outgoing = isOutgoingCall();
        ChatManager.getInstance().addSystemChatMessage(remoteSession.userId, 6, outgoing);
        AuthRequests.getInstance();
        AuthRequests.rejectVoiceCall(remoteSession.userId, localSession.callKey);
        localEnded = true;
        resetCallState();
    }

    public final boolean isLocallyEnded() {
        return localEnded;
    }

    /**
     * A connected call logs its length with type 5, and an unconnected one logs a type 5 system
     * message. For example, a call that started at 1000 and ends at 1075 logs 75 seconds.
     */
    public final void finishCall() {
        boolean flag = isOutgoingCall();
        if (callStartTime != 0) {
            long seconds = TimeUtils.currentUnixSeconds() - callStartTime;
            callStartTime = 0;
            ChatManager.getInstance().addChatMessageByType(remoteSession.userId, seconds, 5, flag);
        } else {
            ChatManager.getInstance().addSystemChatMessage(remoteSession.userId, 5, flag);
        }
        // After a busy report no hang-up is sent, and the flag is cleared for the next call.
        if (remoteBusy) {
            remoteBusy = false;
        } else {
            AuthRequests.getInstance();
            AuthRequests.hangUpVoiceCall(remoteSession.userId, localSession.callKey);
        }
        resetCallState();
    }

    /**
     * Sends the invitation text as a chat from the current user and shows it locally through
     * chat_arrived. It also stamps TimedFlagCache with the current time so the invitation's age
     * can be checked later.
     */
    public static void sendCallInvitation(int userId) {
        Long id = CurrentUserIdHolder.getInstance().get();
        Logger.d("send message:%s", id.toString());
        BBBuddyChat msg = ChatMessageCodec.createTextChat(id, ResourceUtil.getString(StringRes.text_voice_call_invitation));

        ChatSender.getInstance().sendChat(userId, msg);
        BusEvent busEvent = new BusEvent(msg);
        EventBus2.getInstance().postEvent("chat_arrived", busEvent);
        TimedFlagCache.getInstance().recordExpiring(userId, TimeUtils.currentUnixSeconds());

    }


}
