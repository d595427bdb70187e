/*
 * Immutable message with three optional fields: an INT32 user id (tag 1), a STRING account (tag 2)
 * and a BYTES token (tag 3). Values arrive through the public constructor or
 * DeleteAccount$Builder, and both pass nulls through unchanged. equals and hashCode cover the same
 * fields in the order userid, account, token.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class DeleteAccount extends Message {
    public static final String DEFAULT_ACCOUNT = "";

    public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;
    public static final Integer DEFAULT_USERID = 0;
    private static final long serialVersionUID = 0L;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String account;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString token;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer userid;

    /**
     * Parameters follow tag order, not the order in which the fields are declared.
     */
    public DeleteAccount(Integer userid, String account, ByteString token) {
        this.userid = userid;
        this.account = account;
        this.token = token;
    }

	DeleteAccount(DeleteAccount$Builder builder) {
        this(builder.userid, builder.account, builder.token);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DeleteAccount)) {
            return false;
        }
        DeleteAccount o = (DeleteAccount)other;
        // Null-tolerant field comparison, where the first mismatch makes the result false.
        if(!equals(userid, o.userid) || !equals(account, o.account) || !equals(token, o.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            int intValue = userid != null?userid.hashCode():0;
            int stringHashCode = account != null?account.hashCode():0;
            // Example: userid 5 with account and token null gives (37*5+0)*37+0 = 6845. This is
            // stored in the cached hashCode unless the sum is 0.
            intValue = ((37 * intValue) + stringHashCode) * 37;
            stringHashCode = token != null?token.hashCode():0;
            hashCode = intValue + stringHashCode;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
