/*
 * Immutable message with a required int32 userid (tag 1) and an optional string vcode (tag 2);
 * equality and the cached hash cover both fields.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// [服务器] 账号删除确认请求
public final class DeleteAccountAck extends Message {

    public static final Integer DEFAULT_USERID = 0;
    public static final String DEFAULT_VCODE = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer userid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String vcode;

    /**
     * Stores both values as given; the REQUIRED userid is not checked here.
     */
    public DeleteAccountAck(Integer userid, String vcode) {
        this.userid = userid;
        this.vcode = vcode;
    }

    DeleteAccountAck(DeleteAccountAck$Builder builder) {
        this(builder.userid, builder.vcode);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DeleteAccountAck)) {
            return false;
        } else {
            DeleteAccountAck ret = (DeleteAccountAck) obj;
            // Both fields must match. A null vcode equals only another null vcode, not an empty
            // string.
            if (equals(userid, ret.userid) && equals(vcode, ret.vcode)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        } else {
            // For example, userid = 1 with a null vcode hashes to 1 * 37 + 0 = 37; a non-null
            // vcode adds its String hash.
            result = ((this.userid != null ? this.userid.hashCode() : 0) * 37);
            result += (this.vcode != null ? this.vcode.hashCode() : 0);
            this.hashCode = result;
            return result;
        }
    }
}
