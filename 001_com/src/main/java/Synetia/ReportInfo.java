/*
 * Immutable Wire message with a byte-string request id (tag 1), int32 UserId and ReportType (tags
 * 2-3) and a byte-string Content payload (tag 4). Instances come from the four-argument
 * constructor or ReportInfo$Builder.build(); equals compares all four fields pairwise, and
 * hashCode combines them in the same order, caching the result.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ReportInfo extends Message {

    /**
     * These defaults are not applied by the constructors; unset fields remain null.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_REPORTTYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ReportType;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString Content;

    public ReportInfo(ByteString RequestId, Integer UserId, Integer ReportType, ByteString Content) {
        this.RequestId = RequestId;
        this.UserId = UserId;
        this.ReportType = ReportType;
        this.Content = Content;
    }

    ReportInfo(ReportInfo$Builder builder) {
        this(builder.RequestId, builder.UserId, builder.ReportType, builder.Content);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ReportInfo)) {
            return false;
        } else {
            ReportInfo o = (ReportInfo) obj;
            return this.equals(this.RequestId, o.RequestId) && this.equals(this.UserId, o.UserId) && this.equals(this.ReportType, o.ReportType) && this.equals(this.Content, o.Content);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a hash of 0 is recomputed on every call.
        if (hashCode == 0) {
            // Same result as (RequestId*37 + UserId)*37 + ReportType, then *37 + Content, with
            // nulls counting as 0; with only UserId 7 and ReportType 1 set: 0, 7, 260, 9620.
            hashCode = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            hashCode = hashCode + (this.UserId != null ? this.UserId.hashCode() : 0);
            hashCode = hashCode * 37 + (this.ReportType != null ? this.ReportType.hashCode() : 0);
            hashCode = hashCode * 37 + (this.Content != null ? this.Content.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }
}
