package com.renvemex.network.file.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** File server: the downloaded file (command 3). */
public final class ImageDownloadResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final okio.ByteString Content;

	public ImageDownloadResult(String RequestId, okio.ByteString Content) {
		this.RequestId = RequestId;
		this.Content = Content;
	}

	ImageDownloadResult(Builder builder) {
		this(builder.RequestId, builder.Content);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ImageDownloadResult)) {
			return false;
		}
		ImageDownloadResult o = (ImageDownloadResult) other;
		return equals(RequestId, o.RequestId)
				&& equals(Content, o.Content);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Content != null ? Content.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ImageDownloadResult> {
		public String RequestId;
		public okio.ByteString Content;

		public Builder() {
		}

		public Builder(ImageDownloadResult message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.Content = message.Content;
			}
		}

		public Builder RequestId(String RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder Content(okio.ByteString Content) {
			this.Content = Content;
			return this;
		}

		@Override
		public ImageDownloadResult build() {
			return new ImageDownloadResult(this);
		}
	}
}
