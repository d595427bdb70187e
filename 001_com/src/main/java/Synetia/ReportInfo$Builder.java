/*
 * Mutable builder for ReportInfo: four chainable setters fill the request id, user id, report type
 * and content bytes, and build() passes the builder to ReportInfo's package-private constructor,
 * which copies each field.
 */
package Synetia;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ReportInfo$Builder extends Message.Builder<ReportInfo> {
    public ByteString RequestId;
    public Integer     UserId;
    public Integer     ReportType;
    public ByteString     Content;

    public ReportInfo$Builder() {}

    /**
     * Starting from an existing message copies its four fields so that a modified copy can be
     * built; a null message yields an empty builder with every field null.
     */
    public ReportInfo$Builder(ReportInfo message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.UserId = message.UserId;
            this.ReportType = message.ReportType;
            this.Content = message.Content;
        }

    }

    public final ReportInfo$Builder RequestId(ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final ReportInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ReportInfo$Builder ReportType(Integer ReportType) {
        this.ReportType = ReportType;
        return this;
    }

    public final ReportInfo$Builder Content(ByteString Content) {
        this.Content = Content;
        return this;
    }

    @Override
    public final ReportInfo build() {
        return new ReportInfo(this);
    }
}
