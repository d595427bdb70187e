/*
 * Collects the thirteen login fields of a LoginInfo message as mutable, nullable values and turns
 * them into an immutable LoginInfo. Each setter stores its argument and returns the same builder,
 * so calls can be chained. build() must come last: it runs the Wire base check for required
 * fields, then hands the whole builder to the LoginInfo constructor, which copies every field.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class LoginInfo$Builder extends Message.Builder<LoginInfo> {

	/**
	 * A null field means the value is absent; nothing here substitutes the DEFAULT_ constants of
	 * LoginInfo.
	 */
	public String Name;
	public String Password;
	public Integer ClientType;
	public String MachineId;
	public Integer SoftwareVersion;
	public Integer Status;
	public Long Timestamp;
	public okio.ByteString DeviceId;
	public Boolean NotForceLogin;
	public okio.ByteString DeviceSignature;
	public okio.ByteString Token;
	public Integer Language;
	public Boolean NeedPhoneCall;

	public LoginInfo$Builder() {
	}

	/**
	 * Seeds a builder from an existing message so a copy can be changed field by field; a null
	 * message leaves every field null, like the no-argument constructor. Values are shared by
	 * reference, which is harmless because String, the boxed numbers and ByteString are immutable.
	 */
	public LoginInfo$Builder(final LoginInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		Name = message.Name;
		Password = message.Password;
		ClientType = message.ClientType;
		MachineId = message.MachineId;
		SoftwareVersion = message.SoftwareVersion;
		Status = message.Status;
		Timestamp = message.Timestamp;
		DeviceId = message.DeviceId;
		NotForceLogin = message.NotForceLogin;
		DeviceSignature = message.DeviceSignature;
		Token = message.Token;
		Language = message.Language;
		NeedPhoneCall = message.NeedPhoneCall;
	}

	public final LoginInfo$Builder Name(final String Name) {
		this.Name = Name;
		return this;
	}

	public final LoginInfo$Builder Password(final String Password) {
		this.Password = Password;
		return this;
	}

	public final LoginInfo$Builder ClientType(final Integer ClientType) {
		this.ClientType = ClientType;
		return this;
	}

	public final LoginInfo$Builder MachineId(final String MachineId) {
		this.MachineId = MachineId;
		return this;
	}

	public final LoginInfo$Builder SoftwareVersion(
			final Integer SoftwareVersion) {
		this.SoftwareVersion = SoftwareVersion;
		return this;
	}

	public final LoginInfo$Builder Status(final Integer Status) {
		this.Status = Status;
		return this;
	}

	public final LoginInfo$Builder Timestamp(final Long Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final LoginInfo$Builder DeviceId(final okio.ByteString DeviceId) {
		this.DeviceId = DeviceId;
		return this;
	}

	public final LoginInfo$Builder NotForceLogin(final Boolean NotForceLogin) {
		this.NotForceLogin = NotForceLogin;
		return this;
	}

	public final LoginInfo$Builder DeviceSignature(
			final okio.ByteString DeviceSignature) {
		this.DeviceSignature = DeviceSignature;
		return this;
	}

	public final LoginInfo$Builder Token(final okio.ByteString Token) {
		this.Token = Token;
		return this;
	}

	public final LoginInfo$Builder Language(final Integer Language) {
		this.Language = Language;
		return this;
	}

	public final LoginInfo$Builder NeedPhoneCall(final Boolean NeedPhoneCall) {
		this.NeedPhoneCall = NeedPhoneCall;
		return this;
	}

	@Override
	public final LoginInfo build() {
		// Name, Password, ClientType, MachineId and SoftwareVersion are marked REQUIRED in
		// LoginInfo, so the check rejects a builder that leaves any of them null.
		checkRequiredFields();
		return new LoginInfo(this);
	}
}
