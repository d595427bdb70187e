package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class PostExtraInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = Attachment.class)
	public final List<Attachment> attachments;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String content;
	@ProtoField(tag = 3)
	public final LocationInfo location;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String address;
	@ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> mentionedUserId;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String title;

	public PostExtraInfo(List<Attachment> attachments, String content, LocationInfo location, String address, List<Integer> mentionedUserId, String title) {
		this.attachments = immutableCopyOf(attachments);
		this.content = content;
		this.location = location;
		this.address = address;
		this.mentionedUserId = immutableCopyOf(mentionedUserId);
		this.title = title;
	}

	PostExtraInfo(Builder builder) {
		this(builder.attachments, builder.content, builder.location, builder.address, builder.mentionedUserId, builder.title);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PostExtraInfo)) {
			return false;
		}
		PostExtraInfo o = (PostExtraInfo) other;
		return equals(attachments, o.attachments)
				&& equals(content, o.content)
				&& equals(location, o.location)
				&& equals(address, o.address)
				&& equals(mentionedUserId, o.mentionedUserId)
				&& equals(title, o.title);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (attachments != null ? attachments.hashCode() : 1);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (location != null ? location.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (mentionedUserId != null ? mentionedUserId.hashCode() : 1);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PostExtraInfo> {
		public List<Attachment> attachments;
		public String content;
		public LocationInfo location;
		public String address;
		public List<Integer> mentionedUserId;
		public String title;

		public Builder() {
		}

		public Builder(PostExtraInfo message) {
			super(message);
			if (message != null) {
				this.attachments = message.attachments;
				this.content = message.content;
				this.location = message.location;
				this.address = message.address;
				this.mentionedUserId = message.mentionedUserId;
				this.title = message.title;
			}
		}

		public Builder attachments(List<Attachment> attachments) {
			this.attachments = checkForNulls(attachments);
			return this;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder location(LocationInfo location) {
			this.location = location;
			return this;
		}

		public Builder address(String address) {
			this.address = address;
			return this;
		}

		public Builder mentionedUserId(List<Integer> mentionedUserId) {
			this.mentionedUserId = checkForNulls(mentionedUserId);
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		@Override
		public PostExtraInfo build() {
			return new PostExtraInfo(this);
		}
	}
}
