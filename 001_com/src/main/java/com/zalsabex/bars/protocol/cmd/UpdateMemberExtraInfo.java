package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateMemberExtraInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String reason;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer recoverytime;

	public UpdateMemberExtraInfo(String reason, Integer recoverytime) {
		this.reason = reason;
		this.recoverytime = recoverytime;
	}

	UpdateMemberExtraInfo(Builder builder) {
		this(builder.reason, builder.recoverytime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UpdateMemberExtraInfo)) {
			return false;
		}
		UpdateMemberExtraInfo o = (UpdateMemberExtraInfo) other;
		return equals(reason, o.reason)
				&& equals(recoverytime, o.recoverytime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (reason != null ? reason.hashCode() : 0);
			result = result * 37 + (recoverytime != null ? recoverytime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UpdateMemberExtraInfo> {
		public String reason;
		public Integer recoverytime;

		public Builder() {
		}

		public Builder(UpdateMemberExtraInfo message) {
			super(message);
			if (message != null) {
				this.reason = message.reason;
				this.recoverytime = message.recoverytime;
			}
		}

		public Builder reason(String reason) {
			this.reason = reason;
			return this;
		}

		public Builder recoverytime(Integer recoverytime) {
			this.recoverytime = recoverytime;
			return this;
		}

		@Override
		public UpdateMemberExtraInfo build() {
			return new UpdateMemberExtraInfo(this);
		}
	}
}
