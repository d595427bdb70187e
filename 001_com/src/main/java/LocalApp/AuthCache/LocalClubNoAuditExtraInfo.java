/*
 * Immutable Wire protobuf message holding an optional int64 cover (tag 1) and a repeated string
 * list rankTitles (tag 2). Instances come from the public constructor or from the builder, whose
 * fields the builder constructor reads. equals compares both fields, and hashCode caches its
 * result in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalClubNoAuditExtraInfo extends Message
{

    public static final Long DEFAULT_COVER;
    public static final List<String> DEFAULT_RANKTITLES;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long cover;
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> rankTitles;

    public LocalClubNoAuditExtraInfo(Long cover, List<String> list)
    {
        this.cover = cover;
        // Stored as an immutable copy, so the caller's list can change later without affecting
        // this message.
        rankTitles = immutableCopyOf(list);
    }

    LocalClubNoAuditExtraInfo(LocalClubNoAuditExtraInfo$Builder builder)
    {
        this(builder.cover, builder.rankTitles);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof LocalClubNoAuditExtraInfo))
            {
                return false;
            }
            obj = (LocalClubNoAuditExtraInfo) obj;
            if (!equals(cover, ((LocalClubNoAuditExtraInfo) (obj)).cover) || !equals(rankTitles, ((LocalClubNoAuditExtraInfo) (obj)).rankTitles))
            {
                return false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        // A cached 0 means not yet computed, so a hash that really is 0 is recomputed on every
        // call. Example: cover 2 with rankTitles null gives 2*37 + 1 = 75.
        int i = hashCode;
        if (i == 0)
        {
            int j = 0;
            if (cover != null)
            {
                j = cover.hashCode();
            }
            int k = j * 37;
            i = 1;
            if (rankTitles != null)
            {
                i = rankTitles.hashCode();
            }
            i = i + k;
            hashCode = i;
        }
        return i;
    }

    static 
    {
        DEFAULT_COVER = Long.valueOf(0L);
        DEFAULT_RANKTITLES = Collections.emptyList();
    }
}
