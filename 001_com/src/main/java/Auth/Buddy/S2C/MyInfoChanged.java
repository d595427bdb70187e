/*
 * Announces that a user's own info changed, as an immutable Wire message. It pairs a required
 * UserId and a required nested MyInfoChanged$MyInfo with an optional RequestId string. It is built
 * directly or through the package-private constructor, which reads the UserId, Info and RequestId
 * fields of a MyInfoChanged$Builder. equals and hashCode use the same three fields, and Info takes
 * part through its own equals and hashCode.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MyInfoChanged extends Message
{
    public static final Integer DEFAULT_USERID;
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final MyInfoChanged$MyInfo Info;

    /**
     * Stores the arguments without checking them; the REQUIRED labels on UserId and Info are not
     * enforced here, so an instance built directly can hold null in both.
     */
    public MyInfoChanged(final Integer UserId, final MyInfoChanged$MyInfo Info, final String RequestId) {
        this.UserId = UserId;
        this.Info = Info;
        this.RequestId = RequestId;
    }

    /**
     * Delegates to the public constructor with the builder's three values, then hands the builder
     * to the Wire base class through setBuilder.
     */
    MyInfoChanged(final MyInfoChanged$Builder myInfoChangedBuilder) {
        this(myInfoChangedBuilder.UserId, myInfoChangedBuilder.Info, myInfoChangedBuilder.RequestId);
        this.setBuilder(myInfoChangedBuilder);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof MyInfoChanged)) {
                b = false;
            }
            else {
                final MyInfoChanged myInfoChanged = (MyInfoChanged)o;
                // Comparing Info brings in all five parts of the nested message, so any difference
                // inside it makes the outer messages unequal.
                if (!this.equals(this.UserId, myInfoChanged.UserId) || !this.equals(this.Info, myInfoChanged.Info) || !this.equals(this.RequestId, myInfoChanged.RequestId)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int n;
            if (this.UserId != null) {
                n = this.UserId.hashCode();
            }
            else {
                n = 0;
            }
            // For UserId 7 with everything else null the chain gives 259, then 9583, which is
            // cached as the final hash.
            final int n2 = 37 * n;
            int hashCode2;
            if (this.Info != null) {
                hashCode2 = this.Info.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final int n3 = 37 * (hashCode2 + n2);
            int hashCode3;
            if (this.RequestId != null) {
                hashCode3 = this.RequestId.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            this.hashCode = hashCode3 + n3;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    static {
        // This zero default for UserId is not used by the constructor, so an unset UserId remains
        // null.
        DEFAULT_USERID = 0;
    }
}
