/*
 * Immutable protobuf message, built on Wire's Message, with three optional fields: the IP and Time
 * integers and a Country string. Instances come from the public constructor or from
 * LoginUserInfo$LastLoginInfo$Builder through the package-private constructor, which also passes
 * the builder to setBuilder. equals and hashCode both use the same three fields in tag order, IP,
 * Time, Country, not in declaration order.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginUserInfo$LastLoginInfo extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * Unset fields stay null; neither constructor copies these DEFAULT_ constants into them.
     */
    public static final String DEFAULT_COUNTRY = "";
    @ProtoField(tag = 3, type=Message.Datatype.STRING)
    public final String Country;
    @ProtoField(tag = 1, type=Message.Datatype.INT32)
    public final Integer IP;
    public static final Integer DEFAULT_IP = 0;
    @ProtoField(tag = 2, type=Message.Datatype.INT32)
    public final Integer Time;
    public static final Integer DEFAULT_TIME = 0;
    
    LoginUserInfo$LastLoginInfo(LoginUserInfo$LastLoginInfo$Builder builder){
        this(builder.IP, builder.Time, builder.Country);
        setBuilder(builder);
    }
    
    public LoginUserInfo$LastLoginInfo(Integer IP, Integer Time, String Country) {
        this.IP = IP;
        this.Time = Time;
        this.Country = Country;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof LoginUserInfo$LastLoginInfo)) return false;
        LoginUserInfo$LastLoginInfo other = (LoginUserInfo$LastLoginInfo) o;
        return equals(IP, other.IP)
                && equals(Time, other.Time)
                && equals(Country, other.Country);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in Wire's inherited hashCode field, where 0 means not yet computed.
        // Example: IP=1, Time=2, Country=null gives 1*37+2=39, then 39*37+0=1443.
        int result = hashCode;
        if(result == 0){
            result = IP != null ? IP.hashCode() : 0;
            result = result * 37 + (Time != null ? Time.hashCode() : 0);
            result = result * 37 + (Country != null ? Country.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
