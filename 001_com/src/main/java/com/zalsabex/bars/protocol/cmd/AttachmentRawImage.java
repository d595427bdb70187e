package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AttachmentRawImage extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String filename;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer height;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer width;

	public AttachmentRawImage(String filename, Integer height, Integer width) {
		this.filename = filename;
		this.height = height;
		this.width = width;
	}

	AttachmentRawImage(Builder builder) {
		this(builder.filename, builder.height, builder.width);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof AttachmentRawImage)) {
			return false;
		}
		AttachmentRawImage o = (AttachmentRawImage) other;
		return equals(filename, o.filename)
				&& equals(height, o.height)
				&& equals(width, o.width);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (filename != null ? filename.hashCode() : 0);
			result = result * 37 + (height != null ? height.hashCode() : 0);
			result = result * 37 + (width != null ? width.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<AttachmentRawImage> {
		public String filename;
		public Integer height;
		public Integer width;

		public Builder() {
		}

		public Builder(AttachmentRawImage message) {
			super(message);
			if (message != null) {
				this.filename = message.filename;
				this.height = message.height;
				this.width = message.width;
			}
		}

		public Builder filename(String filename) {
			this.filename = filename;
			return this;
		}

		public Builder height(Integer height) {
			this.height = height;
			return this;
		}

		public Builder width(Integer width) {
			this.width = width;
			return this;
		}

		@Override
		public AttachmentRawImage build() {
			return new AttachmentRawImage(this);
		}
	}
}
