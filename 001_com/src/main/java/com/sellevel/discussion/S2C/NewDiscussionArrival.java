/*
 * Immutable protobuf message announcing a new discussion: a REQUIRED INT64 DiscussionId plus two
 * optional nested messages, DiscussionInfo (tag 2) and the member list MemberInfo (tag 3). It is
 * made by the public constructor or from NewDiscussionArrival$Builder, and equals and hashCode
 * cover all three fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NewDiscussionArrival extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISCUSSIONID = 0L;

    @ProtoField(label = Label.REQUIRED, tag =1, type = Datatype.INT64)
    public final Long DiscussionId;

    /**
     * The field shares its name with its type, so in an expression inside this class the bare name
     * DiscussionInfo means the field, and static members of the type need a qualified name.
     */
    @ProtoField(tag =2)
    public final DiscussionInfo DiscussionInfo;

    /**
     * 成员列表
     */
    @ProtoField(tag =3)
    public final DiscussionMemberList MemberInfo;

    public NewDiscussionArrival(Long DiscussionId, DiscussionInfo DiscussionInfo, DiscussionMemberList MemberInfo) {
        this.DiscussionId = DiscussionId;
        this.DiscussionInfo = DiscussionInfo;
        this.MemberInfo = MemberInfo;
    }

    NewDiscussionArrival(NewDiscussionArrival$Builder builder) {
        this(builder.DiscussionId, builder.DiscussionInfo, builder.MemberInfo);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NewDiscussionArrival)) return false;
        NewDiscussionArrival o = (NewDiscussionArrival) other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(DiscussionInfo, o.DiscussionInfo)
                && equals(MemberInfo, o.MemberInfo);
    }

    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            // Nested messages contribute their own hashCode, so hashing and equality depend on
            // their contents; a null nested message adds 0.
            result = result * 37 + (DiscussionInfo != null ? DiscussionInfo.hashCode() : 0);
            result = result * 37 + (MemberInfo != null ? MemberInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
