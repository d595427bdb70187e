/*
 * Lists the members of one discussion together with a member-list version: DiscussionId is
 * required, Member repeats DiscussionMemberInfo entries and MemberVersion is optional. The
 * constructor passes Member through immutableCopyOf. equals and the cached hash cover all three
 * fields, and instances are nested inside DiscussionInfoList.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DiscussionMemberList extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final List<DiscussionMemberInfo> DEFAULT_MEMBER = Collections.emptyList();
    public static final Integer DEFAULT_MEMBERVERSION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long DiscussionId;

    /**
     * A repeated message field is encoded as one tag-2 entry per element, and each entry is
     * decoded as a DiscussionMemberInfo.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED,
            messageType = DiscussionMemberInfo.class)
    public final List<DiscussionMemberInfo> Member;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer MemberVersion;

    public DiscussionMemberList(Long DiscussionId, List<DiscussionMemberInfo> Member, Integer MemberVersion) {
        this.DiscussionId = DiscussionId;
        this.Member = immutableCopyOf(Member);
        this.MemberVersion = MemberVersion;
    }

    DiscussionMemberList(DiscussionMemberList$Builder builder) {
        this(builder.DiscussionId, builder.Member, builder.MemberVersion);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DiscussionMemberList)) return false;
        DiscussionMemberList o1 = (DiscussionMemberList) o;
        return equals(DiscussionId, o1.DiscussionId)
                && equals(Member, o1.Member)
                && equals(MemberVersion, o1.MemberVersion);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            // A null Member adds 1, the same as an empty list's hash. DiscussionId 2, an empty
            // Member and MemberVersion 4 give (2 × 37 + 1) × 37 + 4 = 2779.
            result = result * 37 + (Member != null ? Member.hashCode() : 1);
            result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
