/*
 * Immutable Wire protobuf message for an OAuth-based login request: four required fields and
 * eleven optional ones, each annotated with its wire tag and type. Tags start at 1 for OAuthInfo
 * and then run from 4 to 17, so tags 2 and 3 do not occur in this message. Instances come either
 * from OAuthLogin$Builder.build(), which checks the required fields, or from the public
 * constructor, which stores whatever it is given, nulls included. equals and hashCode both cover
 * all fifteen fields, and hashCode caches its result in the base class field.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

@SuppressWarnings("rawtypes")
public final class OAuthLogin extends Message {

	/**
	 * Values a reader should assume for absent fields. Nothing in this class reads them, so an
	 * unset field remains null rather than taking its default.
	 */
	public static final okio.ByteString DEFAULT_OAUTHINFO = okio.ByteString.EMPTY;
	public static final Integer DEFAULT_CLIENTTYPE = 0;
	public static final String DEFAULT_MACHINEID = "";
	public static final Integer DEFAULT_SOFTWAREVERSION = 0;
	public static final Integer DEFAULT_STATUS = 0;
	public static final Long DEFAULT_TIMESTAMP = 0L;
	public static final okio.ByteString DEFAULT_DEVICEID = okio.ByteString.EMPTY;
	public static final Boolean DEFAULT_NOTFORCELOGIN = false;
	public static final Boolean DEFAULT_VERIFYONLY = false;
	public static final Boolean DEFAULT_ISNEW = false;
	public static final okio.ByteString DEFAULT_DEVICESIGNATURE = okio.ByteString.EMPTY;
	public static final okio.ByteString DEFAULT_TOKEN = okio.ByteString.EMPTY;
	public static final Integer DEFAULT_LANGUAGE = 0;
	public static final okio.ByteString DEFAULT_PASSWORD = okio.ByteString.EMPTY;
	public static final Boolean DEFAULT_NEEDPHONECALL = false;
	/**
	 * A peer matches fields by these tag numbers, so renumbering or reusing one breaks
	 * compatibility with messages encoded under the current numbers.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
	public final okio.ByteString OAuthInfo;
	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
	public final Integer ClientType;
	@ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.STRING)
	public final String MachineId;
	@ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT32)
	public final Integer SoftwareVersion;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer Status;
	@ProtoField(tag = 8, type = Message.Datatype.INT64)
	public final Long Timestamp;
	@ProtoField(tag = 9, type = Message.Datatype.BYTES)
	public final okio.ByteString DeviceId;
	@ProtoField(tag = 10, type = Message.Datatype.BOOL)
	public final Boolean NotForceLogin;
	@ProtoField(tag = 11, type = Message.Datatype.BOOL)
	public final Boolean VerifyOnly;
	@ProtoField(tag = 12, type = Message.Datatype.BOOL)
	public final Boolean IsNew;
	@ProtoField(tag = 13, type = Message.Datatype.BYTES)
	public final okio.ByteString DeviceSignature;
	@ProtoField(tag = 14, type = Message.Datatype.BYTES)
	public final okio.ByteString Token;
	@ProtoField(tag = 15, type = Message.Datatype.INT32)
	public final Integer Language;
	/**
	 * Password here is bytes, not the String of LoginInfo, so the two messages cannot share a
	 * password value without conversion.
	 */
	@ProtoField(tag = 16, type = Message.Datatype.BYTES)
	public final okio.ByteString Password;
	@ProtoField(tag = 17, type = Message.Datatype.BOOL)
	public final Boolean NeedPhoneCall;

	/**
	 * Java requires this(...) to come first, so field copying is delegated to the public
	 * constructor before the builder is given to the Wire base class through setBuilder.
	 */
	OAuthLogin(OAuthLogin$Builder builder) {
		this(builder.OAuthInfo, builder.ClientType, builder.MachineId,
				builder.SoftwareVersion, builder.Status, builder.Timestamp,
				builder.DeviceId, builder.NotForceLogin, builder.VerifyOnly,
				builder.IsNew, builder.DeviceSignature, builder.Token,
				builder.Language, builder.Password, builder.NeedPhoneCall);
		setBuilder(builder);
	}

	public OAuthLogin(final okio.ByteString OAuthInfo, final Integer ClientType,
			final String MachineId, final Integer SoftwareVersion,
			final Integer Status, final Long Timestamp,
			final okio.ByteString DeviceId, final Boolean NotForceLogin,
			final Boolean VerifyOnly, final Boolean IsNew,
			final okio.ByteString DeviceSignature, final okio.ByteString Token,
			final Integer Language, final okio.ByteString Password,
			final Boolean NeedPhoneCall) {
		this.OAuthInfo = OAuthInfo;
		this.ClientType = ClientType;
		this.MachineId = MachineId;
		this.SoftwareVersion = SoftwareVersion;
		this.Status = Status;
		this.Timestamp = Timestamp;
		this.DeviceId = DeviceId;
		this.NotForceLogin = NotForceLogin;
		this.VerifyOnly = VerifyOnly;
		this.IsNew = IsNew;
		this.DeviceSignature = DeviceSignature;
		this.Token = Token;
		this.Language = Language;
		this.Password = Password;
		this.NeedPhoneCall = NeedPhoneCall;
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof OAuthLogin)) {
			return false;
		}
		OAuthLogin o = (OAuthLogin) other;
		// Compares fields null-safely through the base class helper, in declaration order; the
		// instanceof test above also rejects null.
		return equals(OAuthInfo, o.OAuthInfo)
				&& equals(ClientType, o.ClientType)
				&& equals(MachineId, o.MachineId)
				&& equals(SoftwareVersion, o.SoftwareVersion)
				&& equals(Status, o.Status) && equals(Timestamp, o.Timestamp)
				&& equals(DeviceId, o.DeviceId)
				&& equals(NotForceLogin, o.NotForceLogin)
				&& equals(VerifyOnly, o.VerifyOnly) && equals(IsNew, o.IsNew)
				&& equals(DeviceSignature, o.DeviceSignature)
				&& equals(Token, o.Token) && equals(Language, o.Language)
				&& equals(Password, o.Password)
				&& equals(NeedPhoneCall, o.NeedPhoneCall);
	}

	@Override
	public final int hashCode() {
		// A cached value of zero means not yet computed, so a message that hashes to zero is
		// recomputed on each call. Example with only ClientType = 2 and VerifyOnly = true: start
		// at 0 for the null OAuthInfo, then 0*37 + 2 = 2. Each later field multiplies by 37 and
		// adds its hash (1231 for true, 0 for null), wrapping on int overflow.
		int result = hashCode;
		if (result == 0) {
			result = OAuthInfo != null ? OAuthInfo.hashCode() : 0;
			result = result * 37
					+ (ClientType != null ? ClientType.hashCode() : 0);
			result = result * 37 + (MachineId != null ? MachineId.hashCode() : 0);
			result = result
					* 37
					+ (SoftwareVersion != null ? SoftwareVersion.hashCode() : 0);
			result = result * 37 + (Status != null ? Status.hashCode() : 0);
			result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
			result = result * 37 + (DeviceId != null ? DeviceId.hashCode() : 0);
			result = result * 37
					+ (NotForceLogin != null ? NotForceLogin.hashCode() : 0);
			result = result * 37
					+ (VerifyOnly != null ? VerifyOnly.hashCode() : 0);
			result = result * 37 + (IsNew != null ? IsNew.hashCode() : 0);
			result = result
					* 37
					+ (DeviceSignature != null ? DeviceSignature.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (Language != null ? Language.hashCode() : 0);
			result = result * 37 + (Password != null ? Password.hashCode() : 0);
			result = result * 37
					+ (NeedPhoneCall != null ? NeedPhoneCall.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	private static final long serialVersionUID = 0L;

}
