/*
 * Immutable Wire message holding a byte-string request id (field 1) and a nested FeedbackInfo
 * (field 2); instances come from the public constructor or from CreateFeedback$Builder.build(),
 * and equality and a lazily cached hash are computed over both fields.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class CreateFeedback extends Message {

    /**
     * Not applied by either constructor; an unset RequestId stays null.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    @ProtoField(tag = 2)
    public final FeedbackInfo FeedbackInfo;

    public CreateFeedback(ByteString RequestId, FeedbackInfo FeedbackInfo) {
        this.RequestId = RequestId;
        this.FeedbackInfo = FeedbackInfo;
    }

    CreateFeedback(CreateFeedback$Builder builder) {
        this(builder.RequestId, builder.FeedbackInfo);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CreateFeedback)) {
            return false;
        } else {
            CreateFeedback o = (CreateFeedback) obj;
            return this.equals(this.RequestId, o.RequestId) && this.equals(this.FeedbackInfo, o.FeedbackInfo);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the cache as empty, so a message whose hash works out to 0, such as one with
        // both fields null, recomputes on every call.
        if (hashCode == 0) {
            hashCode = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37 + (this.FeedbackInfo != null ? this.FeedbackInfo.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }
}
