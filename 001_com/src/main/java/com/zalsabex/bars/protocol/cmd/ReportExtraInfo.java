package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportExtraInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String content;

	public ReportExtraInfo(String content) {
		this.content = content;
	}

	ReportExtraInfo(Builder builder) {
		this(builder.content);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ReportExtraInfo)) {
			return false;
		}
		ReportExtraInfo o = (ReportExtraInfo) other;
		return equals(content, o.content);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (content != null ? content.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReportExtraInfo> {
		public String content;

		public Builder() {
		}

		public Builder(ReportExtraInfo message) {
			super(message);
			if (message != null) {
				this.content = message.content;
			}
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		@Override
		public ReportExtraInfo build() {
			return new ReportExtraInfo(this);
		}
	}
}
