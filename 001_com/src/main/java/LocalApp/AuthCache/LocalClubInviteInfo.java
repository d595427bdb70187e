/*
 * Immutable Wire message carrying one optional int32 clubId, created from the public constructor
 * or from its builder, with equality and hashing on that one field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalClubInviteInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CLUBID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer clubId;

    public LocalClubInviteInfo(Integer clubId) {
        this.clubId = clubId;
    }

    /**
     * Copies clubId from the builder, then passes the builder to the base Message.
     */
    private LocalClubInviteInfo(LocalClubInviteInfo$Builder builder) {
        this(builder.clubId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocalClubInviteInfo)) return false;
        LocalClubInviteInfo other = (LocalClubInviteInfo) o;
        return equals(clubId, other.clubId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An Integer hashes to its value, so clubId 42 gives 42; a clubId of 0 or null leaves
            // 0 and is recomputed on each call.
            result = clubId != null ? clubId.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

}
