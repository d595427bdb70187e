/*
 * Fieldless Wire message: every instance equals every other and all of them hash to 0, so only the
 * message type carries meaning.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class RequestMyDiscussion extends Message
{
    private static final long serialVersionUID = 0L;

    public RequestMyDiscussion(){}
    RequestMyDiscussion(RequestMyDiscussion$Builder builder) {
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o)
    {
        return o instanceof RequestMyDiscussion;
    }

    @Override
    public final int hashCode()
    {
        return 0;
    }
}
