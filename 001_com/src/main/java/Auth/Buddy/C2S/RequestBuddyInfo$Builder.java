/*
 * Mutable builder for RequestBuddyInfo: callers set Requests and RequestId through the chaining
 * setters, or start from an existing message, then call build to get the immutable message.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuddyInfo$Builder extends Message.Builder<RequestBuddyInfo>
{

    public List<RequestBuddyInfo$Request> Requests;
    public Integer RequestId;

    @Override
    public final RequestBuddyInfo build()
    {
        return new RequestBuddyInfo(this);
    }

    public RequestBuddyInfo$Builder()
    {
    }

    public RequestBuddyInfo$Builder(RequestBuddyInfo requestbuddyinfo)
    {
        super(requestbuddyinfo);
        if(requestbuddyinfo != null)
        {
            // Copies into a fresh ArrayList so edits to the builder's list leave the source
            // message's list untouched; a null list stays null.
            Requests = requestbuddyinfo.Requests == null ? null : new ArrayList<>(requestbuddyinfo.Requests);
            RequestId = requestbuddyinfo.RequestId;
        }
    }

    public final RequestBuddyInfo$Builder RequestId(Integer integer)
    {
        RequestId = integer;
        return this;
    }

    public final RequestBuddyInfo$Builder Requests(List<RequestBuddyInfo$Request> list)
    {
        Requests = checkForNulls(list);
        return this;
    }
}
