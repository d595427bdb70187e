/*
 * Collects the fifteen fields of an OAuthLogin message as mutable, nullable values and produces an
 * immutable OAuthLogin. Setters store their argument and return the same builder for chaining.
 * build() is the final step: it runs the Wire base check for required fields, then hands the
 * builder to the OAuthLogin constructor, which copies each field. Unlike LoginInfo$Builder,
 * Password here is raw bytes rather than a String, and VerifyOnly and IsNew have no counterpart
 * there.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class OAuthLogin$Builder extends Message.Builder<OAuthLogin> {

	/**
	 * Fields left null stay null in the built message; the DEFAULT_ constants of OAuthLogin are
	 * not applied here.
	 */
	public okio.ByteString OAuthInfo;
	public Integer ClientType;
	public String MachineId;
	public Integer SoftwareVersion;
	public Integer Status;
	public Long Timestamp;
	public okio.ByteString DeviceId;
	public Boolean NotForceLogin;
	public Boolean VerifyOnly;
	public Boolean IsNew;
	public okio.ByteString DeviceSignature;
	public okio.ByteString Token;
	public Integer Language;
	public okio.ByteString Password;
	public Boolean NeedPhoneCall;

	public OAuthLogin$Builder() {
	}

	/**
	 * Copies a message's values into a fresh builder so some of them can be changed before
	 * rebuilding; with a null message every field stays null. All the copied types are immutable,
	 * so sharing references is harmless.
	 */
	public OAuthLogin$Builder(final OAuthLogin message) {
		super(message);
		if (message == null) {
			return;
		}
		OAuthInfo = message.OAuthInfo;
		ClientType = message.ClientType;
		MachineId = message.MachineId;
		SoftwareVersion = message.SoftwareVersion;
		Status = message.Status;
		Timestamp = message.Timestamp;
		DeviceId = message.DeviceId;
		NotForceLogin = message.NotForceLogin;
		VerifyOnly = message.VerifyOnly;
		IsNew = message.IsNew;
		DeviceSignature = message.DeviceSignature;
		Token = message.Token;
		Language = message.Language;
		Password = message.Password;
		NeedPhoneCall = message.NeedPhoneCall;
	}

	public final OAuthLogin$Builder OAuthInfo(final okio.ByteString OAuthInfo) {
		this.OAuthInfo = OAuthInfo;
		return this;
	}

	public final OAuthLogin$Builder ClientType(final Integer ClientType) {
		this.ClientType = ClientType;
		return this;
	}

	public final OAuthLogin$Builder MachineId(final String MachineId) {
		this.MachineId = MachineId;
		return this;
	}

	public final OAuthLogin$Builder SoftwareVersion(
			final Integer SoftwareVersion) {
		this.SoftwareVersion = SoftwareVersion;
		return this;
	}

	public final OAuthLogin$Builder Status(final Integer Status) {
		this.Status = Status;
		return this;
	}

	public final OAuthLogin$Builder Timestamp(final Long Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	public final OAuthLogin$Builder DeviceId(final okio.ByteString DeviceId) {
		this.DeviceId = DeviceId;
		return this;
	}

	public final OAuthLogin$Builder NotForceLogin(final Boolean NotForceLogin) {
		this.NotForceLogin = NotForceLogin;
		return this;
	}

	public final OAuthLogin$Builder VerifyOnly(final Boolean VerifyOnly) {
		this.VerifyOnly = VerifyOnly;
		return this;
	}

	public final OAuthLogin$Builder IsNew(final Boolean IsNew) {
		this.IsNew = IsNew;
		return this;
	}

	public final OAuthLogin$Builder DeviceSignature(
			final okio.ByteString DeviceSignature) {
		this.DeviceSignature = DeviceSignature;
		return this;
	}

	public final OAuthLogin$Builder Token(final okio.ByteString Token) {
		this.Token = Token;
		return this;
	}

	public final OAuthLogin$Builder Language(final Integer Language) {
		this.Language = Language;
		return this;
	}

	public final OAuthLogin$Builder Password(final okio.ByteString Password) {
		this.Password = Password;
		return this;
	}

	public final OAuthLogin$Builder NeedPhoneCall(final Boolean NeedPhoneCall) {
		this.NeedPhoneCall = NeedPhoneCall;
		return this;
	}

	@Override
	public final OAuthLogin build() {
		// OAuthInfo, ClientType, MachineId and SoftwareVersion are REQUIRED in OAuthLogin, so the
		// check rejects a builder that leaves any of them null.
		checkRequiredFields();
		return new OAuthLogin(this);
	}
}
