/*
 * Accumulates a byte request id and a list of integer user ids for a BlackListResponse. Chained
 * setters return the builder itself, and build hands both fields to the message constructor.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class BlackListResponse$Builder extends Message.Builder<BlackListResponse>
{
    public ByteString RequestId;
    public List<Integer> UserId;

    public BlackListResponse$Builder()
    {
    }

    public BlackListResponse$Builder(BlackListResponse response)
    {
        super(response);
        if (response != null)
        {
            this.RequestId = response.RequestId;
            // The ids go into a fresh ArrayList, so edits made through this builder do not reach
            // the source message's list.
            this.UserId = response.UserId == null ? null : new ArrayList<>(response.UserId);
        }
    }

    @Override
    public final BlackListResponse build()
    {
        // Neither field is marked required, so build runs no required-field check.
        return new BlackListResponse(this);
    }

    public final BlackListResponse$Builder RequestId(ByteString requestId)
    {
        this.RequestId = requestId;
        return this;
    }

    public final BlackListResponse$Builder UserId(List<Integer> userIds)
    {
        // checkForNulls rejects a list that contains null elements before the list is stored.
        this.UserId = checkForNulls(userIds);
        return this;
    }
}
