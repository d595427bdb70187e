/*
 * Mutable builder for CreateFeedback: setters store a request id and a FeedbackInfo and return the
 * builder for chaining, and build() hands the builder to the CreateFeedback constructor, which
 * copies both fields.
 */
package Synetia;

import com.squareup.wire.Message;

import okio.ByteString;

public final class CreateFeedback$Builder extends Message.Builder<CreateFeedback> {
    public ByteString     RequestId;
    public FeedbackInfo FeedbackInfo;

    public CreateFeedback$Builder() {}

    public CreateFeedback$Builder(CreateFeedback message) {
        super(message);
        // A null message leaves both fields null, giving an empty builder.
        if (message != null) {
            this.RequestId = message.RequestId;
            this.FeedbackInfo = message.FeedbackInfo;
        }

    }

    public final CreateFeedback$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final CreateFeedback$Builder FeedbackInfo(FeedbackInfo FeedbackInfo) {
        this.FeedbackInfo = FeedbackInfo;
        return this;
    }

    @Override
    public final CreateFeedback build() {
        return new CreateFeedback(this);
    }
}
