/*
 * Accumulates a list of BuddyInfo entries and an integer request id, then builds a BuddyInfoList
 * from them. Copying from an existing list puts the entries into a new ArrayList, so the builder
 * can change its list without touching the source message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class BuddyInfoList$Builder extends Message.Builder<BuddyInfoList>
{
    public List<BuddyInfo> Buddies;
    public Integer RequestId;

    public BuddyInfoList$Builder()
    {
    }

    public BuddyInfoList$Builder(BuddyInfoList list)
    {
        super(list);
        if (list != null)
        {
            this.Buddies = list.Buddies == null ? null : new ArrayList<>(list.Buddies);
            this.RequestId = list.RequestId;
        }
    }

    /**
     * Neither field is required, so build runs no required-field check.
     */
    @Override
    public final BuddyInfoList build()
    {
        return new BuddyInfoList(this);
    }

    public final BuddyInfoList$Builder Buddies(List<BuddyInfo> buddies)
    {
        // checkForNulls rejects a list that contains null entries.
        this.Buddies = checkForNulls(buddies);
        return this;
    }

    public final BuddyInfoList$Builder RequestId(Integer requestId)
    {
        this.RequestId = requestId;
        return this;
    }
}
