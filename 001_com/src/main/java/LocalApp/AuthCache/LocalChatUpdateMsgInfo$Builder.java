/*
 * Builder for a chat update: setters take the byte payload and an int32 GenerateTime, and build()
 * checks them and creates a LocalChatUpdateMsgInfo; the copy constructor starts from an existing
 * one.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalChatUpdateMsgInfo$Builder extends com.squareup.wire.Message.Builder<LocalChatUpdateMsgInfo> {

    public okio.ByteString Message;
    public Integer GenerateTime;

    public LocalChatUpdateMsgInfo$Builder() {
    }

    public LocalChatUpdateMsgInfo$Builder(LocalChatUpdateMsgInfo other) {
        super(other);
        if (other == null) return;
        this.Message = other.Message;
        this.GenerateTime = other.GenerateTime;
    }

    public final LocalChatUpdateMsgInfo$Builder Message(okio.ByteString Message) {
        this.Message = Message;
        return this;
    }

    public final LocalChatUpdateMsgInfo$Builder GenerateTime(Integer GenerateTime) {
        this.GenerateTime = GenerateTime;
        return this;
    }

    @Override
    public final LocalChatUpdateMsgInfo build() {
        // Only Message is REQUIRED, so this throws if it is null, while GenerateTime may stay
        // unset.
        checkRequiredFields();
        return new LocalChatUpdateMsgInfo(this);
    }

}
