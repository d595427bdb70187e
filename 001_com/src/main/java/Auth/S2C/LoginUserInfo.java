/*
 * Immutable Wire protobuf message that combines a required UserInfo at tag 1 with an optional
 * nested LoginUserInfo$LastLoginInfo, two INT32 fields and a Country string. The public
 * constructor takes the fields in tag order 1 to 5, and the package-private one copies them from
 * LoginUserInfo$Builder. equals and hashCode cover all five fields, so two instances match only
 * when their nested messages also match by their own equals.
 */
package Auth.S2C;

import TOKEN.S.UserInfo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginUserInfo extends Message {
	
	private static final long serialVersionUID = 0L;
	
	/**
	 * Long 0 narrowed with intValue() gives int 0, then boxed, so this is just Integer 0.
	 */
	public static final Integer DEFAULT_SERVERTIME = Long.valueOf(0).intValue();
	public static final String DEFAULT_COUNTRY = "";
	public static final Integer DEFAULT_FLAG = Integer.valueOf(0);
	
	@ProtoField(tag = 5, type=Message.Datatype.INT32)
	public final Integer Flag;
	
	@ProtoField(tag=1, label=Message.Label.REQUIRED)
	public final UserInfo MyInfo;
	
	@ProtoField(tag = 2)
	public final LoginUserInfo$LastLoginInfo LastLogin;
	
	@ProtoField(tag = 3, type=Message.Datatype.INT32)
	public final Integer ServerTime;
	
	@ProtoField(tag = 4, type=Message.Datatype.STRING)
	public final String Country;

	public LoginUserInfo(UserInfo MyInfo, LoginUserInfo$LastLoginInfo LastLogin, Integer ServerTime, String Country, Integer Flag) {
		this.MyInfo = MyInfo;
		this.LastLogin = LastLogin;
		this.ServerTime = ServerTime;
		this.Country = Country;
		this.Flag = Flag;
	}
	
	LoginUserInfo(LoginUserInfo$Builder builder) {
		this(builder.MyInfo, builder.LastLogin, builder.ServerTime, builder.Country, builder.Flag);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) return true;
		if(!(o instanceof LoginUserInfo)) return false;
		LoginUserInfo other = (LoginUserInfo) o;
		return equals(MyInfo, other.MyInfo)
				&& equals(LastLogin, other.LastLogin)
				&& equals(ServerTime, other.ServerTime)
				&& equals(Country, other.Country)
				&& equals(Flag, other.Flag);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// Each nested message contributes its own cached hash, and a null field adds 0 before the
		// next multiplication by 37.
		if(result == 0){
			result = MyInfo != null ? MyInfo.hashCode() : 0;
			result = result * 37 + (LastLogin != null ? LastLogin.hashCode() : 0);
			result = result * 37 + (ServerTime != null ? ServerTime.hashCode() : 0);
			result = result * 37 + (Country != null ? Country.hashCode() : 0);
			result = result * 37 + (Flag != null ? Flag.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
