package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** File server: one part is stored (command 4). */
public final class ImageUploadRequestPartAck extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer PartId;

	public ImageUploadRequestPartAck(String RequestId, Integer PartId) {
		this.RequestId = RequestId;
		this.PartId = PartId;
	}

	ImageUploadRequestPartAck(Builder builder) {
		this(builder.RequestId, builder.PartId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadRequestPartAck)) {
			return false;
		}
		ImageUploadRequestPartAck o = (ImageUploadRequestPartAck) other;
		return equals(RequestId, o.RequestId)
				&& equals(PartId, o.PartId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (PartId != null ? PartId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ImageUploadRequestPartAck> {
		public String RequestId;
		public Integer PartId;

		public Builder() {
		}

		public Builder(ImageUploadRequestPartAck message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.PartId = message.PartId;
			}
		}

		public Builder RequestId(String RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder PartId(Integer PartId) {
			this.PartId = PartId;
			return this;
		}

		@Override
		public ImageUploadRequestPartAck build() {
			return new ImageUploadRequestPartAck(this);
		}
	}
}
