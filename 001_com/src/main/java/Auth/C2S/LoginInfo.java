/*
 * Immutable Wire protobuf message carrying a client's login request: five required fields (tags 1
 * to 5) and eight optional ones (tags 6 to 13), each annotated with its wire tag and type.
 * Instances normally come from LoginInfo$Builder, whose build() checks the required fields and
 * then calls the package-private constructor. The public all-argument constructor sets the fields
 * directly without that check. equals and hashCode both walk all thirteen fields in the same
 * order, and hashCode caches its result in the base class's hashCode field.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

@SuppressWarnings("rawtypes")
public final class LoginInfo extends Message {

	/**
	 * These are defaults for absent fields. The constructors store nulls as given and never read
	 * these constants, so a reader must fall back to them itself when a field is null.
	 */
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_PASSWORD = "";
	public static final Integer DEFAULT_CLIENTTYPE = 0;
	public static final String DEFAULT_MACHINEID = "";
	public static final Integer DEFAULT_SOFTWAREVERSION = 0;
	public static final Integer DEFAULT_STATUS = 0;
	public static final Long DEFAULT_TIMESTAMP = 0L;
	public static final okio.ByteString DEFAULT_DEVICEID = okio.ByteString.EMPTY;
	public static final Boolean DEFAULT_NOTFORCELOGIN = false;
	public static final okio.ByteString DEFAULT_DEVICESIGNATURE = okio.ByteString.EMPTY;
	public static final okio.ByteString DEFAULT_TOKEN = okio.ByteString.EMPTY;
	public static final Integer DEFAULT_LANGUAGE = 0;
	public static final Boolean DEFAULT_NEEDPHONECALL = false;
	/**
	 * Tag numbers, not field order, identify each value on the wire, so changing a tag breaks
	 * compatibility with peers that use the existing numbers.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
	public final String Name;
	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
	public final String Password;
	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
	public final Integer ClientType;
	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
	public final String MachineId;
	@ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT32)
	public final Integer SoftwareVersion;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer Status;
	@ProtoField(tag = 7, type = Message.Datatype.INT64)
	public final Long Timestamp;
	@ProtoField(tag = 8, type = Message.Datatype.BYTES)
	public final okio.ByteString DeviceId;
	@ProtoField(tag = 9, type = Message.Datatype.BOOL)
	public final Boolean NotForceLogin;
	@ProtoField(tag = 10, type = Message.Datatype.BYTES)
	public final okio.ByteString DeviceSignature;
	@ProtoField(tag = 11, type = Message.Datatype.BYTES)
	public final okio.ByteString Token;
	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public final Integer Language;
	@ProtoField(tag = 13, type = Message.Datatype.BOOL)
	public final Boolean NeedPhoneCall;

	/**
	 * this(...) must be the first statement, so setBuilder runs after the fields are copied; it
	 * passes the builder to the Wire base class for the state that class keeps.
	 */
	LoginInfo(LoginInfo$Builder builder) {
		this(builder.Name, builder.Password, builder.ClientType,
				builder.MachineId, builder.SoftwareVersion, builder.Status,
				builder.Timestamp, builder.DeviceId, builder.NotForceLogin,
				builder.DeviceSignature, builder.Token, builder.Language,
				builder.NeedPhoneCall);
		setBuilder(builder);
	}

	public LoginInfo(final String Name, final String Password,
			final Integer ClientType, final String MachineId,
			final Integer SoftwareVersion, final Integer Status,
			final Long Timestamp, final okio.ByteString DeviceId,
			final Boolean NotForceLogin, final okio.ByteString DeviceSignature,
			final okio.ByteString Token, final Integer Language,
			final Boolean NeedPhoneCall) {
		this.Name = Name;
		this.Password = Password;
		this.ClientType = ClientType;
		this.MachineId = MachineId;
		this.SoftwareVersion = SoftwareVersion;
		this.Status = Status;
		this.Timestamp = Timestamp;
		this.DeviceId = DeviceId;
		this.NotForceLogin = NotForceLogin;
		this.DeviceSignature = DeviceSignature;
		this.Token = Token;
		this.Language = Language;
		this.NeedPhoneCall = NeedPhoneCall;
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof LoginInfo)) {
			return false;
		}
		LoginInfo o = (LoginInfo) other;
		// Uses the base class's two-argument equals helper, which treats two nulls as equal; the
		// && chain stops at the first field that differs.
		return equals(Name, o.Name) && equals(Password, o.Password)
				&& equals(ClientType, o.ClientType)
				&& equals(MachineId, o.MachineId)
				&& equals(SoftwareVersion, o.SoftwareVersion)
				&& equals(Status, o.Status) && equals(Timestamp, o.Timestamp)
				&& equals(DeviceId, o.DeviceId)
				&& equals(NotForceLogin, o.NotForceLogin)
				&& equals(DeviceSignature, o.DeviceSignature)
				&& equals(Token, o.Token) && equals(Language, o.Language)
				&& equals(NeedPhoneCall, o.NeedPhoneCall);
	}

	@Override
	public final int hashCode() {
		// Zero marks the cache as empty, so a message whose fields all hash to zero (for instance,
		// all null) is recomputed on each call. Example with only Name = "a" (hash 97) and
		// ClientType = 1: start at 97, then 97*37 = 3589 for the null Password, then 3589*37 + 1 =
		// 132794. Each further null field multiplies by 37, wrapping on int overflow.
		int result = hashCode;
		if (result == 0) {
			result = Name != null ? Name.hashCode() : 0;
			result = result * 37 + (Password != null ? Password.hashCode() : 0);
			result = result * 37
					+ (ClientType != null ? ClientType.hashCode() : 0);
			result = result * 37 + (MachineId != null ? MachineId.hashCode() : 0);
			result = result * 37
					+ (SoftwareVersion != null ? SoftwareVersion.hashCode()
							: 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (DeviceId != null ? DeviceId.hashCode() : 0);
			result = result * 37
					+ (NotForceLogin != null ? NotForceLogin.hashCode() : 0);
			result = result * 37
					+ (DeviceSignature != null ? DeviceSignature.hashCode()
							: 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (Language != null ? Language.hashCode() : 0);
			result = result * 37
					+ (NeedPhoneCall != null ? NeedPhoneCall.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Explicit serialization id; changing it stops earlier serialized instances from being read
	 * back.
	 */
	private static final long serialVersionUID = 0L;

}
