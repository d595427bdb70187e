package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** File server: the upload header is accepted; Exists when the file is already stored (command 5). */
public final class ImageUploadRequestHeaderAck extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean Exists;

	public ImageUploadRequestHeaderAck(String RequestId, Boolean Exists) {
		this.RequestId = RequestId;
		this.Exists = Exists;
	}

	ImageUploadRequestHeaderAck(Builder builder) {
		this(builder.RequestId, builder.Exists);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadRequestHeaderAck)) {
			return false;
		}
		ImageUploadRequestHeaderAck o = (ImageUploadRequestHeaderAck) other;
		return equals(RequestId, o.RequestId)
				&& equals(Exists, o.Exists);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Exists != null ? Exists.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ImageUploadRequestHeaderAck> {
		public String RequestId;
		public Boolean Exists;

		public Builder() {
		}

		public Builder(ImageUploadRequestHeaderAck message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.Exists = message.Exists;
			}
		}

		public Builder RequestId(String RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder Exists(Boolean Exists) {
			this.Exists = Exists;
			return this;
		}

		@Override
		public ImageUploadRequestHeaderAck build() {
			return new ImageUploadRequestHeaderAck(this);
		}
	}
}
