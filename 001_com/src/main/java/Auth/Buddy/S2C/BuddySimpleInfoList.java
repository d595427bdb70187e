/*
 * Defines an immutable Wire message with a repeated list of compact BuddySimpleInfo entries (tag
 * 1) and an optional int32 request id (tag 2). It is built directly or through
 * BuddySimpleInfoList$Builder. Equality compares both fields, and the hash is cached after the
 * first call.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuddySimpleInfoList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<BuddySimpleInfoList$BuddySimpleInfo> DEFAULT_BUDDIES = Collections.emptyList();

    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = BuddySimpleInfoList$BuddySimpleInfo.class)
    public final List<BuddySimpleInfoList$BuddySimpleInfo> Buddies;

    @ProtoField(tag = 2,type = Message.Datatype.INT32)
    public final Integer RequestId;

    public BuddySimpleInfoList(List<BuddySimpleInfoList$BuddySimpleInfo> buddies, Integer requestId)
    {
        // The entries are stored through immutableCopyOf rather than by reference.
        this.Buddies = immutableCopyOf(buddies);
        this.RequestId = requestId;
    }

    BuddySimpleInfoList(BuddySimpleInfoList$Builder builder)
    {
        this(builder.Buddies, builder.RequestId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BuddySimpleInfoList))
            return false;
        BuddySimpleInfoList list = (BuddySimpleInfoList)other;
        return equals(this.Buddies, list.Buddies) && equals(this.RequestId, list.RequestId);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // A null list counts as 1 and is weighted by 37, and a null request id counts as 0.
            // For example, an empty list with a null RequestId gives 1*37+0 = 37.
            int k = (this.Buddies != null ? this.Buddies.hashCode() : 1) * 37;
            i = (this.RequestId != null ? this.RequestId.hashCode() : 0) + k;
            this.hashCode = i;
        }
        return i;
    }
}
