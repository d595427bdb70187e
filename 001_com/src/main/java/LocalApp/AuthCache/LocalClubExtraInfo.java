/*
 * Immutable Wire message holding a repeated int64 IconId list and a Detail string, both optional;
 * equals and hashCode compare the two.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalClubExtraInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Long> DEFAULT_ICONID = Collections.emptyList();
    public static final String DEFAULT_DETAIL = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> IconId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Detail;

    public LocalClubExtraInfo(List<Long> IconId, String Detail) {
        // The list goes through Wire's immutableCopyOf, so the stored IconId cannot be changed
        // through this message.
        this.IconId = immutableCopyOf(IconId);
        this.Detail = Detail;
    }

    LocalClubExtraInfo(LocalClubExtraInfo$Builder builder) {
        this(builder.IconId, builder.Detail);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocalClubExtraInfo)) return false;
        LocalClubExtraInfo other = (LocalClubExtraInfo) o;
        return equals(IconId, other.IconId)
                && equals(Detail, other.Detail);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1. Example: IconId empty and Detail null give 1*37+0 = 37,
            // since an empty List hashes to 1.
            result = IconId != null ? IconId.hashCode() : 1;
            result = result * 37 + (Detail != null ? Detail.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
