/*
 * Defines an immutable Wire message holding a repeated list of BuddyOnline entries (tag 1).
 * Equality and the cached hash depend on that list alone.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuddyOnlineList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<BuddyOnline> DEFAULT_BUDDIES = Collections.emptyList();

    @ProtoField(tag=1, label = Message.Label.REPEATED, messageType = BuddyOnline.class)
    public final List<BuddyOnline> Buddies;

    public BuddyOnlineList(List<BuddyOnline> buddies)
    {
        this.Buddies = immutableCopyOf(buddies);
    }

    /**
     * Private, so only code inside this class can call it.
     */
    private BuddyOnlineList(BuddyOnlineList$Builder builder)
    {
        this(builder.Buddies);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BuddyOnlineList))
            return false;
        return equals(this.Buddies, ((BuddyOnlineList)other).Buddies);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // A null list hashes to 1, the same as an empty list, so both cache the same value.
            i = this.Buddies != null ? this.Buddies.hashCode() : 1;
            this.hashCode = i;
        }
        return i;
    }
}
