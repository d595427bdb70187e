/*
 * Mutable builder for RequestDiscussionInfoList; chained setters fill an optional bytes id and a
 * list of RequestDiscussionInfo entries, then build() makes the message.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RequestDiscussionInfoList$Builder extends Message.Builder<RequestDiscussionInfoList>
{
    public okio.ByteString RequestId;
    public List<RequestDiscussionInfo> requests;

    public RequestDiscussionInfoList$Builder(){}

    public RequestDiscussionInfoList$Builder(RequestDiscussionInfoList message)
    {
        super(message);
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        // The list is copied, so changing this builder's list later leaves the source message
        // untouched; the entries themselves are shared.
        this.requests = message.requests == null ? null : new ArrayList<>(message.requests);
    }
    public final RequestDiscussionInfoList$Builder RequestId(okio.ByteString RequestId) {
        this.RequestId = RequestId;
        return this;
    }
    public final RequestDiscussionInfoList$Builder requests(List<RequestDiscussionInfo> requests)
    {
        this.requests = RequestDiscussionInfoList$Builder.checkForNulls(requests);
        return this;
    }
    @Override
    public final RequestDiscussionInfoList build()
    {
        // No field of the target message is REQUIRED, so nothing is checked before construction.
        return new RequestDiscussionInfoList(this);
    }
}
