package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ZalsabexLoginInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Code;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Token;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String SessionKey;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer ClientType;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer SoftwareVersion;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String DeviceId;

	public ZalsabexLoginInfo(String Code, String Token, String SessionKey, Integer ClientType, Integer SoftwareVersion, String DeviceId) {
		this.Code = Code;
		this.Token = Token;
		this.SessionKey = SessionKey;
		this.ClientType = ClientType;
		this.SoftwareVersion = SoftwareVersion;
		this.DeviceId = DeviceId;
	}

	ZalsabexLoginInfo(Builder builder) {
		this(builder.Code, builder.Token, builder.SessionKey, builder.ClientType, builder.SoftwareVersion, builder.DeviceId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ZalsabexLoginInfo)) {
			return false;
		}
		ZalsabexLoginInfo o = (ZalsabexLoginInfo) other;
		return equals(Code, o.Code)
				&& equals(Token, o.Token)
				&& equals(SessionKey, o.SessionKey)
				&& equals(ClientType, o.ClientType)
				&& equals(SoftwareVersion, o.SoftwareVersion)
				&& equals(DeviceId, o.DeviceId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Code != null ? Code.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (SessionKey != null ? SessionKey.hashCode() : 0);
			result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
			result = result * 37 + (SoftwareVersion != null ? SoftwareVersion.hashCode() : 0);
			result = result * 37 + (DeviceId != null ? DeviceId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ZalsabexLoginInfo> {
		public String Code;
		public String Token;
		public String SessionKey;
		public Integer ClientType;
		public Integer SoftwareVersion;
		public String DeviceId;

		public Builder() {
		}

		public Builder(ZalsabexLoginInfo message) {
			super(message);
			if (message != null) {
				this.Code = message.Code;
				this.Token = message.Token;
				this.SessionKey = message.SessionKey;
				this.ClientType = message.ClientType;
				this.SoftwareVersion = message.SoftwareVersion;
				this.DeviceId = message.DeviceId;
			}
		}

		public Builder Code(String Code) {
			this.Code = Code;
			return this;
		}

		public Builder Token(String Token) {
			this.Token = Token;
			return this;
		}

		public Builder SessionKey(String SessionKey) {
			this.SessionKey = SessionKey;
			return this;
		}

		public Builder ClientType(Integer ClientType) {
			this.ClientType = ClientType;
			return this;
		}

		public Builder SoftwareVersion(Integer SoftwareVersion) {
			this.SoftwareVersion = SoftwareVersion;
			return this;
		}

		public Builder DeviceId(String DeviceId) {
			this.DeviceId = DeviceId;
			return this;
		}

		@Override
		public ZalsabexLoginInfo build() {
			return new ZalsabexLoginInfo(this);
		}
	}
}
