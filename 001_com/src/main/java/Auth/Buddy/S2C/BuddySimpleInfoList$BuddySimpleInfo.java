/*
 * Defines an immutable Wire message for one compact list entry: a user id, a BuddyRelationInfo and
 * a version number, all three marked required. It is built directly or through its own builder.
 * Equality compares every field, and the hash chains them in tag order, then caches the result.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddySimpleInfoList$BuddySimpleInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final BuddyRelationInfo Info;

    /**
     * Required int32 under tag 3, whose DEFAULT_VERSION value is 0.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Version;

    public BuddySimpleInfoList$BuddySimpleInfo(Integer userId, BuddyRelationInfo info, Integer version)
    {
        this.UserId = userId;
        this.Info = info;
        this.Version = version;
    }

    /**
     * Package-private; it copies the three builder values, then records the builder with
     * setBuilder.
     */
    BuddySimpleInfoList$BuddySimpleInfo(BuddySimpleInfoList$BuddySimpleInfo$Builder builder)
    {
        this(builder.UserId, builder.Info, builder.Version);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BuddySimpleInfoList$BuddySimpleInfo))
            return false;
        BuddySimpleInfoList$BuddySimpleInfo simpleInfo = (BuddySimpleInfoList$BuddySimpleInfo)other;
        return equals(this.UserId, simpleInfo.UserId) && equals(this.Info, simpleInfo.Info)
                && equals(this.Version, simpleInfo.Version);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // The hash is computed as (UserId*37+Info)*37+Version, with null counting as 0. For
            // example, UserId 1, a null Info and Version 2 give 37*37+2 = 1371.
            int j = (this.UserId != null ? this.UserId.hashCode() : 0) * 37;
            i = ((this.Info != null ? this.Info.hashCode() : 0) + j) * 37
                    + (this.Version != null ? this.Version.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
