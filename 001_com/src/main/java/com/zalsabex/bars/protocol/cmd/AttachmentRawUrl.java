package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AttachmentRawUrl extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String description;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String thumbUrl;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String title;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String type;
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String url;

	public AttachmentRawUrl(String description, String thumbUrl, String title, String type, String url) {
		this.description = description;
		this.thumbUrl = thumbUrl;
		this.title = title;
		this.type = type;
		this.url = url;
	}

	AttachmentRawUrl(Builder builder) {
		this(builder.description, builder.thumbUrl, builder.title, builder.type, builder.url);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof AttachmentRawUrl)) {
			return false;
		}
		AttachmentRawUrl o = (AttachmentRawUrl) other;
		return equals(description, o.description)
				&& equals(thumbUrl, o.thumbUrl)
				&& equals(title, o.title)
				&& equals(type, o.type)
				&& equals(url, o.url);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (description != null ? description.hashCode() : 0);
			result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (url != null ? url.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<AttachmentRawUrl> {
		public String description;
		public String thumbUrl;
		public String title;
		public String type;
		public String url;

		public Builder() {
		}

		public Builder(AttachmentRawUrl message) {
			super(message);
			if (message != null) {
				this.description = message.description;
				this.thumbUrl = message.thumbUrl;
				this.title = message.title;
				this.type = message.type;
				this.url = message.url;
			}
		}

		public Builder description(String description) {
			this.description = description;
			return this;
		}

		public Builder thumbUrl(String thumbUrl) {
			this.thumbUrl = thumbUrl;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder type(String type) {
			this.type = type;
			return this;
		}

		public Builder url(String url) {
			this.url = url;
			return this;
		}

		@Override
		public AttachmentRawUrl build() {
			return new AttachmentRawUrl(this);
		}
	}
}
