/*
 * Defines an immutable Wire message describing a relationship entry. It has two required int32
 * fields (CateId and Relationship) and two optional ones (opt and Nickname). It is built directly
 * or through BuddyRelationInfo$Builder. Equality compares all four fields, and the hash chains
 * them in order, then caches the result.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddyRelationInfo extends Message {

    public static final String DEFAULT_NICKNAME = "";

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CATEID = Integer.valueOf(0);

    public static final Integer DEFAULT_RELATIONSHIP = Integer.valueOf(0);

    public static final Integer DEFAULT_OPT = Integer.valueOf(0);

    /**
     * Required int32 under tag 1. The DEFAULT_ constant for it is 0.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer CateId;

    /**
     * 好友关系
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Relationship;

    /**
     * Optional int32 under tag 3, whose DEFAULT_OPT value is 0.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer opt;

    /**
     * Optional string under tag 4, whose DEFAULT_NICKNAME value is an empty string.
     */
    @ProtoField(tag = 4, type =Message.Datatype.STRING)
    public final String Nickname;

    public BuddyRelationInfo(Integer cateId, Integer relationship, Integer opt, String nickname)
    {
        this.CateId = cateId;
        this.Relationship = relationship;
        this.opt = opt;
        this.Nickname = nickname;
    }

    BuddyRelationInfo(BuddyRelationInfo$Builder builder)
    {
        // Passes the builder values to the public constructor in tag order, then records the
        // builder with setBuilder.
        this(builder.CateId, builder.Relationship, builder.opt, builder.Nickname);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BuddyRelationInfo))
            return false;
        BuddyRelationInfo info = (BuddyRelationInfo)other;
        return equals(this.CateId, info.CateId) && equals(this.Relationship, info.Relationship)
                && equals(this.opt, info.opt) && equals(this.Nickname, info.Nickname);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // The hash is computed as ((CateId*37+Relationship)*37+opt)*37+Nickname, with null
            // counting as 0. For example, CateId 1, Relationship 2 and both optional fields null
            // give 39*37*37 = 53391.
            int k = (this.CateId != null ? this.CateId.hashCode() : 0) * 37;
            int m = ((this.Relationship != null ? this.Relationship.hashCode() : 0) + k) * 37;
            i = ((this.opt != null ? this.opt.hashCode() : 0) + m) * 37
                    + (this.Nickname != null ? this.Nickname.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
