/*
 * Accumulates a list of BuddySimpleInfo entries and an integer request id, then builds a
 * BuddySimpleInfoList. Copying from an existing list duplicates the entries into a new ArrayList,
 * so this builder's changes stay separate from the source message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class BuddySimpleInfoList$Builder extends Message.Builder<BuddySimpleInfoList>
{
    public List<BuddySimpleInfoList$BuddySimpleInfo> Buddies;
    public Integer RequestId;

    public BuddySimpleInfoList$Builder()
    {
    }

    public BuddySimpleInfoList$Builder(BuddySimpleInfoList list)
    {
        super(list);
        if (list != null)
        {
            // A null source list stays null here instead of becoming an empty list.
            this.Buddies = list.Buddies == null ? null : new ArrayList<>(list.Buddies);
            this.RequestId = list.RequestId;
        }
    }

    @Override
    public final BuddySimpleInfoList build()
    {
        // Neither field is required, so no required-field check runs before construction.
        return new BuddySimpleInfoList(this);
    }

    public final BuddySimpleInfoList$Builder Buddies(List<BuddySimpleInfoList$BuddySimpleInfo> buddies)
    {
        // checkForNulls rejects a list that contains null entries.
        this.Buddies = checkForNulls(buddies);
        return this;
    }

    public final BuddySimpleInfoList$Builder RequestId(Integer requestId)
    {
        this.RequestId = requestId;
        return this;
    }
}
