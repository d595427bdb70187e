/*
 * Defines an immutable Wire message that pairs a required int32 user id with a required
 * UserStatusInfo. It is built directly or through BuddyOnline$Builder. Equality compares both
 * fields, and the hash is cached.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddyOnline extends Message {

    private static final long serialVersionUID = 0L;

    public static final  Integer DEFAULT_USERID = Integer.valueOf(0);

    /**
     * Both fields are marked required, so they are checked wherever Wire enforces required fields,
     * not in this constructor.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final UserStatusInfo Status;

    public BuddyOnline(Integer userId, UserStatusInfo status)
    {
        this.UserId = userId;
        this.Status = status;
    }

    BuddyOnline(BuddyOnline$Builder builder)
    {
        this(builder.UserId, builder.Status);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BuddyOnline))
            return false;
        BuddyOnline online = (BuddyOnline)other;
        return equals(this.UserId, online.UserId) && equals(this.Status, online.Status);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // Null fields count as 0. For example, UserId 3 with a null Status gives 3*37+0 = 111.
            i = (this.UserId != null ? this.UserId.hashCode() : 0) * 37
                    + (this.Status != null ? this.Status.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
