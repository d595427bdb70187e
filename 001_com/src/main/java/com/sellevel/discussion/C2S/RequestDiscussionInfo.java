/*
 * Holds a required discussion id plus two optional int32 fields, Version and MemberVersion, as an
 * immutable Wire message; it is also the element type of RequestDiscussionInfoList's repeated
 * field. All three fields feed equality and the cached hash in declaration order.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestDiscussionInfo extends Message
{
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long DiscussionId;
    /**
     * Both version fields are optional and may be null; hashCode counts a null as 0.
     */
    @ProtoField(tag = 2, type=Message.Datatype.INT32)
    public final Integer Version;
    @ProtoField(tag = 3, type=Message.Datatype.INT32)
    public final Integer MemberVersion;

    /**
     * Values are stored exactly as passed; nulls are not replaced with the DEFAULT_ constants.
     */
    public RequestDiscussionInfo(Long discussionId, Integer version, Integer memberVersion) {
        this.DiscussionId = discussionId;
        this.Version = version;
        this.MemberVersion = memberVersion;
    }
    RequestDiscussionInfo(RequestDiscussionInfo$Builder builder) {
        this(builder.DiscussionId, builder.Version, builder.MemberVersion);
        setBuilder(builder);
    }
    @Override
    public final boolean equals(Object o)
    {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (!(o instanceof RequestDiscussionInfo)) {
            result = false;
        } else {
            RequestDiscussionInfo other = (RequestDiscussionInfo)o;
            result = (equals(this.DiscussionId, other.DiscussionId)) && (equals(this.Version, other.Version)) && (equals(this.MemberVersion, other.MemberVersion));
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // Example: DiscussionId 2, Version 1 and MemberVersion null give ((2*37)+1)*37+0 =
            // 75*37 = 2775. The value is cached unless it comes out as 0.
            result = (this.DiscussionId != null) ? this.DiscussionId.hashCode() : 0;
            result = result * 37 + ((this.Version != null) ? this.Version.hashCode() : 0);
            result = result * 37 + ((this.MemberVersion != null) ? this.MemberVersion.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
