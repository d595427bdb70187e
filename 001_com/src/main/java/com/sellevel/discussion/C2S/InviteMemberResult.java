/*
 * Pairs a required bytes id with a required int32 value in an immutable Wire message; equality and
 * the cached hash run over both fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InviteMemberResult extends Message
{
    /**
     * The empty ByteString and 0 are declared defaults; the constructor does not substitute them,
     * so a null argument stays null.
     */
    public static final okio.ByteString DEFAULT_INVITEID = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_AGREE = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
    public final okio.ByteString InviteId;
    @ProtoField(tag = 2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer Agree;

    public InviteMemberResult(okio.ByteString invId, Integer agree) {
        this.InviteId= invId;
        this.Agree =agree;
    }
    InviteMemberResult(InviteMemberResult$Builder builder) {
        this(builder.InviteId, builder.Agree);
        setBuilder(builder);
    }
    @Override
    public final boolean equals(Object o)
    {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (!(o instanceof InviteMemberResult)) {
            result = false;
        } else {
            InviteMemberResult other = (InviteMemberResult)o;
            result = (equals(this.InviteId, other.InviteId)) && (equals(this.Agree, other.Agree));
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // ByteString hashes by content, so ids with equal bytes give equal hashes; a result of
            // 0 is recomputed on each call, because 0 also marks the cache as empty.
            result = (this.InviteId != null) ? this.InviteId.hashCode() : 0;
            result = result * 37 + ((this.Agree != null) ? this.Agree.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
