/*
 * Defines an immutable Wire message holding only a repeated list of int32 user ids (tag 1).
 * Equality and the cached hash depend on that list alone.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuddyDeleted extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32,label = Message.Label.REPEATED)
    public final List<Integer> UserId;

    public BuddyDeleted(List<Integer> userIds)
    {
        this.UserId = immutableCopyOf(userIds);
    }

    /**
     * Private, so only code inside this class can call it.
     */
    private BuddyDeleted(BuddyDeleted$Builder builder)
    {
        this(builder.UserId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BuddyDeleted))
            return false;
        return equals(this.UserId, ((BuddyDeleted)other).UserId);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // A null list hashes to 1, the same as an empty list under the List contract; the
            // result is stored so that later calls skip the computation.
            i = this.UserId != null ? this.UserId.hashCode() : 1;
            this.hashCode = i;
        }
        return i;
    }
}
