package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinChannel extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Token;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Version;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer ClientType;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer ChildId;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String Nickname;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String MacAddress;

	public JoinChannel(String Token, Integer ChannelId, Integer Version, Integer ClientType, Integer ChildId, String Nickname, String MacAddress) {
		this.Token = Token;
		this.ChannelId = ChannelId;
		this.Version = Version;
		this.ClientType = ClientType;
		this.ChildId = ChildId;
		this.Nickname = Nickname;
		this.MacAddress = MacAddress;
	}

	JoinChannel(Builder builder) {
		this(builder.Token, builder.ChannelId, builder.Version, builder.ClientType, builder.ChildId, builder.Nickname, builder.MacAddress);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof JoinChannel)) {
			return false;
		}
		JoinChannel o = (JoinChannel) other;
		return equals(Token, o.Token)
				&& equals(ChannelId, o.ChannelId)
				&& equals(Version, o.Version)
				&& equals(ClientType, o.ClientType)
				&& equals(ChildId, o.ChildId)
				&& equals(Nickname, o.Nickname)
				&& equals(MacAddress, o.MacAddress);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Token != null ? Token.hashCode() : 0);
			result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (Version != null ? Version.hashCode() : 0);
			result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
			result = result * 37 + (ChildId != null ? ChildId.hashCode() : 0);
			result = result * 37 + (Nickname != null ? Nickname.hashCode() : 0);
			result = result * 37 + (MacAddress != null ? MacAddress.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<JoinChannel> {
		public String Token;
		public Integer ChannelId;
		public Integer Version;
		public Integer ClientType;
		public Integer ChildId;
		public String Nickname;
		public String MacAddress;

		public Builder() {
		}

		public Builder(JoinChannel message) {
			super(message);
			if (message != null) {
				this.Token = message.Token;
				this.ChannelId = message.ChannelId;
				this.Version = message.Version;
				this.ClientType = message.ClientType;
				this.ChildId = message.ChildId;
				this.Nickname = message.Nickname;
				this.MacAddress = message.MacAddress;
			}
		}

		public Builder Token(String Token) {
			this.Token = Token;
			return this;
		}

		public Builder ChannelId(Integer ChannelId) {
			this.ChannelId = ChannelId;
			return this;
		}

		public Builder Version(Integer Version) {
			this.Version = Version;
			return this;
		}

		public Builder ClientType(Integer ClientType) {
			this.ClientType = ClientType;
			return this;
		}

		public Builder ChildId(Integer ChildId) {
			this.ChildId = ChildId;
			return this;
		}

		public Builder Nickname(String Nickname) {
			this.Nickname = Nickname;
			return this;
		}

		public Builder MacAddress(String MacAddress) {
			this.MacAddress = MacAddress;
			return this;
		}

		@Override
		public JoinChannel build() {
			return new JoinChannel(this);
		}
	}
}
