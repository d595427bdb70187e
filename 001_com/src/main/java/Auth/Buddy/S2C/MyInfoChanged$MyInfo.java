/*
 * Bundles a user's changed profile data as an immutable Wire message with five optional fields: a
 * UserInfo, a UserStatusInfo, a UserInfo2, a byte Signature and a UniqueId string. It is created
 * directly or from its builder and serves as the required Info field of MyInfoChanged. equals and
 * hashCode both walk the fields in constructor order, from UserInfo through StatusInfo, Signature
 * and UniqueId to UserInfo2, so equal objects hash alike.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MyInfoChanged$MyInfo extends Message
{
    /**
     * Set to okio.ByteString.b below. The constructor does not apply it, so an absent Signature stays null.
     */
    public static final okio.ByteString DEFAULT_SIGNATURE;
    public static final String DEFAULT_UNIQUEID = "";
    private static final long serialVersionUID = 0L;

    /**
     * The three nested-message fields carry only a tag in their annotation, with no Datatype.
     */
    @ProtoField(tag = 2)
    public final UserStatusInfo StatusInfo;
    @ProtoField(tag = 5)
    public final UserInfo2 UserInfo2;
    @ProtoField(tag = 1)
    public final UserInfo UserInfo;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String UniqueId;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final okio.ByteString Signature;

    /**
     * Parameters come in tag order 1 to 5 and are stored as passed, so a null argument leaves the
     * matching field null.
     */
    public MyInfoChanged$MyInfo(final UserInfo UserInfo, final UserStatusInfo StatusInfo, final okio.ByteString Signature, final String UniqueId, final UserInfo2 UserInfo2) {
        this.UserInfo = UserInfo;
        this.StatusInfo = StatusInfo;
        this.Signature = Signature;
        this.UniqueId = UniqueId;
        this.UserInfo2 = UserInfo2;
    }

    /**
     * Delegates to the public constructor with the builder's five values, then hands the builder
     * to the Wire base class through setBuilder.
     */
    MyInfoChanged$MyInfo(final MyInfoChanged$MyInfo$Builder myInfoBuilder) {
        this(myInfoBuilder.UserInfo, myInfoBuilder.StatusInfo, myInfoBuilder.Signature, myInfoBuilder.UniqueId, myInfoBuilder.UserInfo2);
        this.setBuilder(myInfoBuilder);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof MyInfoChanged$MyInfo)) {
                b = false;
            }
            else {
                final MyInfoChanged$MyInfo myInfo = (MyInfoChanged$MyInfo)o;
                if (!this.equals(this.UserInfo, myInfo.UserInfo) || !this.equals(this.StatusInfo, myInfo.StatusInfo) || !this.equals(this.Signature, myInfo.Signature) || !this.equals(this.UniqueId, myInfo.UniqueId) || !this.equals(this.UserInfo2, myInfo.UserInfo2)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the base class field, with 0 meaning not yet computed; an instance
        // with all five fields null hashes to 0 and is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int n;
            if (this.UserInfo != null) {
                n = this.UserInfo.hashCode();
            }
            else {
                n = 0;
            }
            // Each field's hash, or 0 for null, is added to 37 times the running total; a UserInfo
            // hashing to 5 with the rest null gives 185, 6845, 253265 and a final 9370805.
            final int n2 = 37 * n;
            int hashCode2;
            if (this.StatusInfo != null) {
                hashCode2 = this.StatusInfo.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final int n3 = 37 * (hashCode2 + n2);
            int hashCode3;
            if (this.Signature != null) {
                hashCode3 = this.Signature.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            final int n4 = 37 * (hashCode3 + n3);
            int hashCode4;
            if (this.UniqueId != null) {
                hashCode4 = this.UniqueId.hashCode();
            }
            else {
                hashCode4 = 0;
            }
            final int n5 = 37 * (hashCode4 + n4);
            int hashCode5;
            if (this.UserInfo2 != null) {
                hashCode5 = this.UserInfo2.hashCode();
            }
            else {
                hashCode5 = 0;
            }
            this.hashCode = hashCode5 + n5;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    static {
        DEFAULT_SIGNATURE = okio.ByteString.EMPTY;
    }
}
