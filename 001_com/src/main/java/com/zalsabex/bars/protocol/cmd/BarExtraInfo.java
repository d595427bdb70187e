package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class BarExtraInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String description;
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
	public final List<String> iconIds;
	@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
	public final List<String> coverIconIds;

	public BarExtraInfo(String description, List<String> iconIds, List<String> coverIconIds) {
		this.description = description;
		this.iconIds = immutableCopyOf(iconIds);
		this.coverIconIds = immutableCopyOf(coverIconIds);
	}

	BarExtraInfo(Builder builder) {
		this(builder.description, builder.iconIds, builder.coverIconIds);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof BarExtraInfo)) {
			return false;
		}
		BarExtraInfo o = (BarExtraInfo) other;
		return equals(description, o.description)
				&& equals(iconIds, o.iconIds)
				&& equals(coverIconIds, o.coverIconIds);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (description != null ? description.hashCode() : 0);
			result = result * 37 + (iconIds != null ? iconIds.hashCode() : 1);
			result = result * 37 + (coverIconIds != null ? coverIconIds.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<BarExtraInfo> {
		public String description;
		public List<String> iconIds;
		public List<String> coverIconIds;

		public Builder() {
		}

		public Builder(BarExtraInfo message) {
			super(message);
			if (message != null) {
				this.description = message.description;
				this.iconIds = message.iconIds;
				this.coverIconIds = message.coverIconIds;
			}
		}

		public Builder description(String description) {
			this.description = description;
			return this;
		}

		public Builder iconIds(List<String> iconIds) {
			this.iconIds = checkForNulls(iconIds);
			return this;
		}

		public Builder coverIconIds(List<String> coverIconIds) {
			this.coverIconIds = checkForNulls(coverIconIds);
			return this;
		}

		@Override
		public BarExtraInfo build() {
			return new BarExtraInfo(this);
		}
	}
}
