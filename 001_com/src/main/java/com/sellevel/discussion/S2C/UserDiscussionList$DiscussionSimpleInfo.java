/*
 * Immutable protobuf message for one entry in a user's discussion list: a REQUIRED INT64
 * DiscussionId plus optional INT32 Version, MemberVersion and Option. UserDiscussionList holds a
 * repeated list of these; instances come from the public constructor or from the builder, and
 * equals and hashCode cover all four fields in tag order.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserDiscussionList$DiscussionSimpleInfo extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    /**
     * These zero defaults are what a reader should assume for unset optional fields; the
     * constructor never fills them in.
     */
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    public static final Integer DEFAULT_OPTION = 0;

    @ProtoField(label = Label.REQUIRED, tag =1, type = Datatype.INT64)
    public final Long DiscussionId;
    @ProtoField(tag =2, type = Datatype.INT32)
    public final Integer Version;
    @ProtoField(tag =3, type = Datatype.INT32)
    public final Integer MemberVersion;
    @ProtoField(tag =4, type = Datatype.INT32)
    public final Integer Option;

    /**
     * Stores all four values as given, so a null DiscussionId passes through here despite being
     * REQUIRED.
     */
    public UserDiscussionList$DiscussionSimpleInfo(Long DiscussionId, Integer Version, Integer MemberVersion, Integer Option) {
        this.DiscussionId = DiscussionId;
        this.Version = Version;
        this.MemberVersion = MemberVersion;
        this.Option = Option;
    }

    UserDiscussionList$DiscussionSimpleInfo(UserDiscussionList$DiscussionSimpleInfo$Builder builder) {
        this(builder.DiscussionId, builder.Version, builder.MemberVersion, builder.Option);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserDiscussionList$DiscussionSimpleInfo)) return false;
        UserDiscussionList$DiscussionSimpleInfo o = (UserDiscussionList$DiscussionSimpleInfo) other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(Version, o.Version)
                && equals(MemberVersion, o.MemberVersion)
                && equals(Option, o.Option);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Nulls add 0, and the result is cached while nonzero. Example: DiscussionId 1,
            // Version 2 and the rest null give ((1*37+2)*37+0)*37+0 = 39*1369 = 53391.
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
            result = result * 37 + (Option != null ? Option.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
