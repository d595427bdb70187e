/*
 * Defines an immutable Wire message that bundles a required int32 user id with three optional
 * nested messages (user info, status info and relation info) and an optional unique-id string. It
 * is built directly or through BuddyInfo$Builder. Equality compares all five fields, and the hash
 * chains them in declaration order, then caches the result.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddyInfo extends Message {

    public static final String DEFAULT_UNIQUEID = "";

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = Integer.valueOf(0);

    /**
     * 好友ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    /**
     * 好友信息
     */
    @ProtoField(tag = 3)
    public final UserInfo UserInfo;

    /**
     * 好友状态信息
     */
    @ProtoField(tag = 4)
    public final UserStatusInfo StatusInfo;

    /**
     * 好友关系信息
     */
    @ProtoField(tag = 5)
    public final BuddyRelationInfo RelationInfo;

    /**
     * Optional string under tag 6. No field here uses tag 2, so tags jump from 1 to 3.
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String UniqueId;

    public BuddyInfo(Integer userId, UserInfo userInfo, UserStatusInfo statusInfo, BuddyRelationInfo relationInfo, String uniqueId)
    {
        this.UserId = userId;
        this.UserInfo = userInfo;
        this.StatusInfo = statusInfo;
        this.RelationInfo = relationInfo;
        this.UniqueId = uniqueId;
    }

    /**
     * Copies all five builder values through the public constructor, then records the builder with
     * setBuilder.
     */
    BuddyInfo(BuddyInfo$Builder builder)
    {
        this(builder.UserId, builder.UserInfo, builder.StatusInfo, builder.RelationInfo, builder.UniqueId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BuddyInfo))
            return false;
        BuddyInfo info = (BuddyInfo)other;
        return equals(this.UserId, info.UserId) && equals(this.UserInfo, info.UserInfo)
                && equals(this.StatusInfo, info.StatusInfo) && equals(this.RelationInfo, info.RelationInfo)
                && equals(this.UniqueId, info.UniqueId);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // The hash is built as
            // ((((UserId*37+UserInfo)*37+StatusInfo)*37+RelationInfo)*37+UniqueId), with null
            // counting as 0. For example, UserId 5 with every other field null gives 5*37^4 =
            // 9370805.
            int k = (this.UserId != null ? this.UserId.hashCode() : 0) * 37;
            int m = ((this.UserInfo != null ? this.UserInfo.hashCode() : 0) + k) * 37;
            int n = ((this.StatusInfo != null ? this.StatusInfo.hashCode() : 0) + m) * 37;
            i = ((this.RelationInfo != null ? this.RelationInfo.hashCode() : 0) + n) * 37
                    + (this.UniqueId != null ? this.UniqueId.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
