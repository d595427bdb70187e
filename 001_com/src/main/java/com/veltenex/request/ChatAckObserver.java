/*
 * Observer of the shared chat-ack LiveData that completes one SendChatRequest. It ignores acks for
 * other message ids, records whether the send succeeded, and releases the latch that sendAndWait
 * is waiting on.
 */
package com.veltenex.request;

import Auth.Buddy.S2C.Chat2Ack;

import android.arch.lifecycle.Observer;

final class ChatAckObserver<T> implements Observer {
    final SendChatRequest request;

    ChatAckObserver(SendChatRequest send) {
        request = send;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = true;
        Chat2Ack chat2Ack = (Chat2Ack) obj;
        // A null ack, or an ack whose MsgId differs from this request's ChatInfo2, leaves the
        // latch untouched.
        if (chat2Ack != null && kotlin.jvm.internal.Intrinsics.areEqual(chat2Ack.MsgId, SendChatRequest.getChatInfo(request).MsgId)) {
            SendChatRequest sendChatRequest = request;
            // The result is false only when Option equals 1; a null Option or any other value
            // counts as success.
            if (!(chat2Ack.Option == null || chat2Ack.Option == null || chat2Ack.Option.intValue() != 1)) {
                z = false;
            }
            // The result is stored before the latch is released, so sendAndWait reads it after
            // waking.
            SendChatRequest.setSendResult(sendChatRequest, Boolean.valueOf(z));
            SendChatRequest.getLatch(request).countDown();
        }
    }
}
