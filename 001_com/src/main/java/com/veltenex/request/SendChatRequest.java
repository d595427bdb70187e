/*
 * Builds a ChatInfo2 message from a BBBuddyChat and sends it as command 129, either
 * fire-and-forget with send or blocking with sendAndWait. sendAndWait creates a ChatAckObserver,
 * schedules its attachment to the shared chat-ack LiveData on the UI thread, and sends. It then
 * waits up to 10 seconds on the latch that the observer releases, and schedules detachment. The
 * static accessors let the observer and the attach and detach tasks reach this request's message,
 * latch, result and observer.
 */
package com.veltenex.request;

import Auth.Buddy.C2S.ChatInfo2;
import Auth.Buddy.C2S.ChatInfo2$Builder;
import Auth.Buddy.S2C.Chat2Ack;

import LocalApp.AuthCache.LocalMessageOptionsInfo$Builder;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;
import com.veltenex.net.TcpClient;
import com.squareup.wire.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SendChatRequest {

    public static final ChatRequestCompanion companion = new ChatRequestCompanion((byte) 0);
    private static final MutableLiveData<Chat2Ack> chatAckLiveData = new MutableLiveData<>();
    private final ChatInfo2 chatInfo;
    private final CountDownLatch latch;
    private Observer<Chat2Ack> mObserver;
    /**
     * Stays null until a matching ack arrives, so sendAndWait returns null on a timeout.
     */
    private volatile Boolean sendResult;


    public static final ChatInfo2 getChatInfo(SendChatRequest request) {
        return request.chatInfo;
    }

    public static final void setSendResult(SendChatRequest sendChatRequest, Boolean result) {
        sendChatRequest.sendResult = result;
    }

    public static final CountDownLatch getLatch(SendChatRequest sendChatRequest) {
        return sendChatRequest.latch;
    }

    public static final MutableLiveData getLiveData() {
        return chatAckLiveData;
    }

    /**
     * Throws if called before sendAndWait has created the observer.
     */
    public static final Observer getObserver(SendChatRequest sendChatRequest) {
        Observer<Chat2Ack> observer = sendChatRequest.mObserver;
        if (observer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mObserver");
        }
        return observer;
    }

    public SendChatRequest(int uid, BBBuddyChat chatItem) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chatItem, "chatItem");
        latch = new CountDownLatch(1);
        ChatInfo2$Builder builder = new ChatInfo2$Builder();
        builder.UserId(uid);
        builder.MsgId(chatItem.getMsgid());
        builder.type(chatItem.getType());
        LocalMessageOptionsInfo$Builder optionsBuilder = new LocalMessageOptionsInfo$Builder();
        // A whisper duration is added only for whisper chats with a positive timer.
        if (chatItem.isWhisperType() && chatItem.getWhisperTimer() > 0) {
            optionsBuilder.WhisperDuration(chatItem.getWhisperTimer());
        }
        byte[] sendContent = chatItem.getSendContent();
        if (sendContent != null) {
            builder.Message(okio.ByteString.of(sendContent, 0, sendContent.length));
        } else {
            // Null content is sent as an empty ByteString rather than left unset.
            builder.Message(okio.ByteString.EMPTY);
        }
        if (!TextUtils.isEmpty((CharSequence) chatItem.getAppKey())) {
            optionsBuilder.AppKey(chatItem.getAppKey());
        }
        // For a non-"text" metatag, the tags go into the message itself. For "text", a sub tag is
        // read as an animation id: "12" becomes AnimationId 12, and a non-numeric value is logged
        // and skipped.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) "text", (Object) chatItem.getMetatag())) {
            builder.MetaTag(chatItem.getMetatag());
            if (!TextUtils.isEmpty((CharSequence) chatItem.getSubMetaTag())) {
                builder.SubMetaTag(chatItem.getSubMetaTag());
            }
        } else if (!TextUtils.isEmpty((CharSequence) chatItem.getSubMetaTag())) {
            try {
                optionsBuilder.AnimationId(Integer.valueOf(chatItem.getSubMetaTag()));
            } catch (NumberFormatException e) {
                Logger.logException((Throwable) e);
            }
        }
        LocalMessageOptionsInfo$Builder options = optionsBuilder;
        // The options bytes are attached only when at least one of whisper duration, animation id
        // or app key was set.
        if (!(options.WhisperDuration == null && options.AnimationId == null && options.AppKey == null)) {
            byte[] optionBytes = optionsBuilder.build().toByteArray();
            builder.Options(okio.ByteString.of(optionBytes, 0, optionBytes.length));
        }
        ChatInfo2 build = builder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) build, "b.build()");
        chatInfo = build;
    }

    public final void send() {
        // The boolean from sendCommand is dropped, so a refused send gives no signal here.
        TcpClient.getInstance().sendCommand(129, (Message) chatInfo);
    }

    public final Boolean sendAndWait() {
        try {
            // The observer must exist before the attach task runs, because getObserver throws
            // while it is null.
            mObserver = new ChatAckObserver(this);
            // Task.call only schedules the attach on the UI thread and does not wait for it before
            // the send below.
            bolts.Task.call((Callable) new AttachChatObserverTask(this), bolts.Task.UI_THREAD_EXECUTOR);
            send();
            // The result of await is not checked; on a timeout the detach still runs and
            // sendResult may still be null.
            latch.await(10000L, TimeUnit.MILLISECONDS);
            bolts.Task.call((Callable) new DetachChatObserverTask(this), bolts.Task.UI_THREAD_EXECUTOR);
            return sendResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as InterruptedException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
