/*
 * Request that fetches the user's notification info through the SyncRequest base, sending command
 * 8 with a request id. Every instance shares one static LiveData, returned both by getLiveData and
 * by createLiveData, so values posted to it are visible to whichever request is waiting.
 */
package com.veltenex.request;

import Auth.C2S.ChangeNotification$Builder;
import Auth.C2S.RequestUserNotificationInfo$Builder;
import Auth.S2C.UserNotificationInfo;

import android.arch.lifecycle.MutableLiveData;

import com.veltenex.data.RequestId;
import com.squareup.wire.Message;

import java.util.Arrays;

public final class UserNotificationRequest extends SyncRequest<UserNotificationInfo> {

    public static final UserNotificationCompanion companion = new UserNotificationCompanion((byte) 0);
    private static final MutableLiveData<UserNotificationInfo> notificationLiveData = new MutableLiveData<>();

    public static final MutableLiveData getLiveData() {
        return notificationLiveData;
    }

    public final UserNotificationInfo fetch() throws InterruptedException {
        RequestUserNotificationInfo$Builder builder = new RequestUserNotificationInfo$Builder();
        RequestId requestId = this.mRequestId;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(requestId, "mRequestId");
        // Arrays.copyOf fits the id to exactly 8 bytes: a 16-byte id keeps its first 8 bytes, and
        // a 4-byte id is padded with 4 zero bytes.
        builder.RequestId(okio.ByteString.of(Arrays.copyOf(requestId.toByteArray(), 8)));
        return super.start(8, (Message) builder.build());
    }

    @Override
    protected final MutableLiveData<UserNotificationInfo> createLiveData() {
        // The same static instance is returned on every call rather than a new one per request.
        return notificationLiveData;
    }
}
