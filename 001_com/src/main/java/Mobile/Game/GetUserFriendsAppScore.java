/*
 * Immutable Wire protobuf message of three optional fields: a request id string, a signed OS type
 * and an unsigned 32-bit app id. It is made directly or from GetUserFriendsAppScore$Builder's
 * fields. equals and hashCode cover all three, and a null field hashes as 0.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserFriendsAppScore extends Message {

    public static final String DEFAULT_REQID = "";
    public static final Integer DEFAULT_OS_TYPE = 0;
    /**
     * appid here is an Integer, while GameOAuth uses a Long. Integer 0 and Long 0L are not equal
     * under equals, so values should not be mixed between the two messages unconverted.
     */
    public static final Integer DEFAULT_APPID = 0;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String reqid ;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer os_type;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer appid ;

    public GetUserFriendsAppScore(String reqid, Integer os_type, Integer appid) {
        this.reqid = reqid;
        this.os_type = os_type;
        this.appid = appid;
    }

    /**
     * The three builder fields are read in constructor order, then the builder is passed to
     * Message through setBuilder.
     */
    GetUserFriendsAppScore(GetUserFriendsAppScore$Builder builder) {
        this(builder.reqid, builder.os_type, builder.appid);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetUserFriendsAppScore)) {
            return false;
        }
        GetUserFriendsAppScore other = (GetUserFriendsAppScore) obj;
        return equals(reqid, other.reqid)
                && equals(os_type, other.os_type)
                && equals(appid, other.appid);
    }

    @Override
    public final int hashCode() {
        // Example: reqid null, os_type 1 and appid 5 give 0, then 0*37+1=1, then 1*37+5=42. That
        // value is cached unless it is 0.
        int result = hashCode;
        if (result == 0) {
            result = reqid != null ? reqid.hashCode() : 0;
            result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
            result = result * 37 + (appid != null ? appid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
