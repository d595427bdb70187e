/*
 * Mutable builder for a chat record: chainable setters fill the byte payload, timestamp, status
 * and message id, and build() validates them and creates a LocalChatInfo. The copy constructor
 * seeds it from an existing record for editing.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalChatInfo$Builder extends com.squareup.wire.Message.Builder<LocalChatInfo> {

    public okio.ByteString Message;
    public Integer Timestamp;
    public Integer Status;
    public String MsgId;

    public LocalChatInfo$Builder() {
    }

    public LocalChatInfo$Builder(LocalChatInfo other) {
        super(other);
        // A null source leaves every field unset after the base copy.
        if (other == null) return;
        this.Message = other.Message;
        this.Timestamp = other.Timestamp;
        this.Status = other.Status;
        this.MsgId = other.MsgId;
    }

    public final LocalChatInfo$Builder Message(okio.ByteString Message) {
        this.Message = Message;
        return this;
    }

    public final LocalChatInfo$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final LocalChatInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public final LocalChatInfo$Builder MsgId(String MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final LocalChatInfo build() {
        // Throws if Message or Timestamp, the two REQUIRED fields, is null; Status and MsgId may
        // stay null.
        checkRequiredFields();
        return new LocalChatInfo(this);
    }

}
