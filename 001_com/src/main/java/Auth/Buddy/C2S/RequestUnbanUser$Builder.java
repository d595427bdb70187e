/*
 * Mutable builder for RequestUnbanUser holding a byte-string RequestId and a list of int32 user
 * ids; setters return the builder for chaining, and build passes it to the message's constructor.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RequestUnbanUser$Builder extends Message.Builder<RequestUnbanUser>
{

    public okio.ByteString RequestId;
    public List<Integer> UserId;

    @Override
    public final RequestUnbanUser build()
    {
        return new RequestUnbanUser(this);
    }

    public RequestUnbanUser$Builder()
    {
    }

    public RequestUnbanUser$Builder(RequestUnbanUser requestunbanuser)
    {
        super(requestunbanuser);
        if(requestunbanuser != null)
        {
            RequestId = requestunbanuser.RequestId;
            // A fresh ArrayList lets the builder's list change without touching the source
            // message, and a null list stays null; the ByteString reference is shared as is.
            UserId = requestunbanuser.UserId == null ? null : new ArrayList<>(requestunbanuser.UserId);
        }
    }

    public final RequestUnbanUser$Builder RequestId(okio.ByteString bytestring)
    {
        RequestId = bytestring;
        return this;
    }

    public final RequestUnbanUser$Builder UserId(List<Integer> list)
    {
        UserId = checkForNulls(list);
        return this;
    }
}
