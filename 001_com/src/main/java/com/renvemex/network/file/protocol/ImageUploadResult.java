package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** File server: the whole upload is stored (command 1). */
public final class ImageUploadResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	public ImageUploadResult(String RequestId) {
		this.RequestId = RequestId;
	}

	ImageUploadResult(Builder builder) {
		this(builder.RequestId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageUploadResult)) {
			return false;
		}
		ImageUploadResult o = (ImageUploadResult) other;
		return equals(RequestId, o.RequestId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ImageUploadResult> {
		public String RequestId;

		public Builder() {
		}

		public Builder(ImageUploadResult message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
			}
		}

		public Builder RequestId(String RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		@Override
		public ImageUploadResult build() {
			return new ImageUploadResult(this);
		}
	}
}
