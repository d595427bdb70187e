package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelPushUserInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer Type;
	@ProtoField(tag = 2)
	public final ChannelSpenderInfo SpenderInfo;
	@ProtoField(tag = 3)
	public final ChannelUserInfo UserInfo;

	public ChannelPushUserInfo(Integer Type, ChannelSpenderInfo SpenderInfo, ChannelUserInfo UserInfo) {
		this.Type = Type;
		this.SpenderInfo = SpenderInfo;
		this.UserInfo = UserInfo;
	}

	ChannelPushUserInfo(ChannelPushUserInfo$Builder builder) {
		this(builder.Type, builder.SpenderInfo, builder.UserInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelPushUserInfo)) {
			return false;
		}
		ChannelPushUserInfo o = (ChannelPushUserInfo) other;
		return equals(Type, o.Type)
				&& equals(SpenderInfo, o.SpenderInfo)
				&& equals(UserInfo, o.UserInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (SpenderInfo != null ? SpenderInfo.hashCode() : 0);
			result = result * 37 + (UserInfo != null ? UserInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** A spender whose level changed: user id, account name, nickname and spender level. */
	public static final class ChannelSpenderInfo extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT32)
		public final Integer UserId;
		@ProtoField(tag = 2, type = Message.Datatype.STRING)
		public final String Name;
		@ProtoField(tag = 3, type = Message.Datatype.STRING)
		public final String Nickname;
		@ProtoField(tag = 4, type = Message.Datatype.INT32)
		public final Integer Level;

		public ChannelSpenderInfo(Integer UserId, String Name, String Nickname, Integer Level) {
			this.UserId = UserId;
			this.Name = Name;
			this.Nickname = Nickname;
			this.Level = Level;
		}

		ChannelSpenderInfo(Builder builder) {
			this(builder.UserId, builder.Name, builder.Nickname, builder.Level);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof ChannelSpenderInfo)) {
				return false;
			}
			ChannelSpenderInfo o = (ChannelSpenderInfo) other;
			return equals(UserId, o.UserId)
					&& equals(Name, o.Name)
					&& equals(Nickname, o.Nickname)
					&& equals(Level, o.Level);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
				result = result * 37 + (Name != null ? Name.hashCode() : 0);
				result = result * 37 + (Nickname != null ? Nickname.hashCode() : 0);
				result = result * 37 + (Level != null ? Level.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ChannelSpenderInfo> {
			public Integer UserId;
			public String Name;
			public String Nickname;
			public Integer Level;

			public Builder() {
			}

			public Builder(ChannelSpenderInfo message) {
				super(message);
				if (message != null) {
					this.UserId = message.UserId;
					this.Name = message.Name;
					this.Nickname = message.Nickname;
					this.Level = message.Level;
				}
			}

			public Builder UserId(Integer UserId) {
				this.UserId = UserId;
				return this;
			}

			public Builder Name(String Name) {
				this.Name = Name;
				return this;
			}

			public Builder Nickname(String Nickname) {
				this.Nickname = Nickname;
				return this;
			}

			public Builder Level(Integer Level) {
				this.Level = Level;
				return this;
			}

			@Override
			public ChannelSpenderInfo build() {
				return new ChannelSpenderInfo(this);
			}
		}
	}
}
