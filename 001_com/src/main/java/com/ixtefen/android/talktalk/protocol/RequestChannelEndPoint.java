package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestChannelEndPoint extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ChannelId;
	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean NeedExtra;

	public RequestChannelEndPoint(Integer ChannelId, Boolean NeedExtra) {
		this.ChannelId = ChannelId;
		this.NeedExtra = NeedExtra;
	}

	RequestChannelEndPoint(Builder builder) {
		this(builder.ChannelId, builder.NeedExtra);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestChannelEndPoint)) {
			return false;
		}
		RequestChannelEndPoint o = (RequestChannelEndPoint) other;
		return equals(ChannelId, o.ChannelId)
				&& equals(NeedExtra, o.NeedExtra);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ChannelId != null ? ChannelId.hashCode() : 0);
			result = result * 37 + (NeedExtra != null ? NeedExtra.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestChannelEndPoint> {
		public Integer ChannelId;
		public Boolean NeedExtra;

		public Builder() {
		}

		public Builder(RequestChannelEndPoint message) {
			super(message);
			if (message != null) {
				this.ChannelId = message.ChannelId;
				this.NeedExtra = message.NeedExtra;
			}
		}

		public Builder ChannelId(Integer ChannelId) {
			this.ChannelId = ChannelId;
			return this;
		}

		public Builder NeedExtra(Boolean NeedExtra) {
			this.NeedExtra = NeedExtra;
			return this;
		}

		@Override
		public RequestChannelEndPoint build() {
			return new RequestChannelEndPoint(this);
		}
	}
}
