/*
 * Immutable protobuf message for a discussion invitation: DiscussionId (INT64), FromId (INT32) and
 * InviteId (BYTES) are REQUIRED, and Memo is an optional string. Values arrive through the public
 * constructor, which stores them unchecked, or through InviteMember$Builder, whose build() checks
 * the required fields first.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class InviteMember extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_FROMID = 0;
    public static final String DEFAULT_MEMO = "";
    public static final ByteString DEFAULT_INVITEID = ByteString.EMPTY;

    @ProtoField(label = Label.REQUIRED, tag =1, type = Datatype.INT64)
    public final Long DiscussionId;

    @ProtoField(label = Label.REQUIRED, tag =2, type = Datatype.INT32)
    public final Integer FromId;

    @ProtoField(tag =3, type = Datatype.STRING)
    public final String Memo;

    @ProtoField(label = Label.REQUIRED, tag =4, type = Datatype.BYTES)
    public final ByteString InviteId;

    /**
     * Stores the arguments as given; this path skips the required-field check, so nulls can reach
     * REQUIRED fields.
     */
    public InviteMember(Long DiscussionId, Integer FromId, String Memo, ByteString InviteId) {
        this.DiscussionId = DiscussionId;
        this.FromId = FromId;
        this.Memo = Memo;
        this.InviteId = InviteId;
    }

    InviteMember(InviteMember$Builder builder) {
        this(builder.DiscussionId, builder.FromId, builder.Memo, builder.InviteId);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InviteMember)) return false;
        InviteMember o = (InviteMember) other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(FromId, o.FromId)
                && equals(Memo, o.Memo)
                && equals(InviteId, o.InviteId);
    }

    @Override public int hashCode() {
        int result = hashCode;
        // The hash is cached in the base hashCode field, 0 meaning not computed, and nulls add 0.
        // Example: DiscussionId 2, FromId 5, Memo and InviteId null give ((2*37+5)*37)*37 =
        // 79*1369 = 108151.
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (FromId != null ? FromId.hashCode() : 0);
            result = result * 37 + (Memo != null ? Memo.hashCode() : 0);
            result = result * 37 + (InviteId != null ? InviteId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
