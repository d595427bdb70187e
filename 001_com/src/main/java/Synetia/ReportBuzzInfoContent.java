/*
 * Immutable Wire message holding a chat-history string (tag 1), an int64 BuzzId (tag 2) and an
 * int32 ClubId (tag 3), built directly or from ReportBuzzInfoContent$Builder, with field-wise
 * equals and a lazily cached hash.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportBuzzInfoContent extends Message {

    public static final String DEFAULT_CHATHISTORY = "";
    /**
     * DEFAULT_ values are not applied by the constructors; unset fields stay null.
     */
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String ChatHistory;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long BuzzId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClubId;

    public ReportBuzzInfoContent(String ChatHistory, Long BuzzId, Integer ClubId) {
        this.ChatHistory = ChatHistory;
        this.BuzzId = BuzzId;
        this.ClubId = ClubId;
    }

    ReportBuzzInfoContent(ReportBuzzInfoContent$Builder builder) {
        this(builder.ChatHistory, builder.BuzzId, builder.ClubId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ReportBuzzInfoContent)) {
            return false;
        } else {
            ReportBuzzInfoContent o = (ReportBuzzInfoContent) obj;
            return this.equals(this.ChatHistory, o.ChatHistory) && this.equals(this.BuzzId, o.BuzzId) && this.equals(this.ClubId, o.ClubId);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // A result of 0, such as when all fields are null, is never cached and is recomputed on
        // each call.
        if (hashCode == 0) {
            // Splitting the multiply from the add still yields (ChatHistory*37 + BuzzId)*37 +
            // ClubId; for ChatHistory null, BuzzId 2, ClubId 1: 0, then 2, then 2*37+1=75.
            hashCode = (this.ChatHistory != null ? this.ChatHistory.hashCode() : 0) * 37;
            hashCode = hashCode + (this.BuzzId != null ? this.BuzzId.hashCode() : 0);
            hashCode = hashCode * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }
}
