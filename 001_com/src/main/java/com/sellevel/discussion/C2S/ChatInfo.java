/*
 * Immutable Wire message with two required fields, an INT64 DiscussionId and a BYTES Content, plus
 * an optional MsgId, an INT32 type and a BYTES Options. Values come from the public constructor or
 * from the package-private constructor, which reads ChatInfo$Builder. equals compares all five
 * fields, and hashCode caches a fold of their hashes with multiplier 37.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_DISCUSSIONID = Long.valueOf(0L);
	public static final okio.ByteString DEFAULT_CONTENT;
	public static final Long DEFAULT_MSGID = Long.valueOf(0L);
	public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
	public static final okio.ByteString DEFAULT_OPTIONS;

	static {
		DEFAULT_CONTENT = okio.ByteString.EMPTY;
		DEFAULT_OPTIONS = okio.ByteString.EMPTY;
	}

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
	public final Long DiscussionId;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BYTES, tag = 2)
	public final okio.ByteString Content;

	@ProtoField(type = Message.Datatype.INT64, tag = 3)
	public final Long MsgId;

	@ProtoField(type = Message.Datatype.INT32, tag = 4)
	public final Integer type;

	@ProtoField(type = Message.Datatype.BYTES, tag = 5)
	public final okio.ByteString Options;

	/**
	 * This constructor only assigns fields and does no required-field check, so a message built
	 * through it can hold a null DiscussionId or Content.
	 */
	public ChatInfo(Long DiscussionId, okio.ByteString Content, Long MsgId, Integer type, okio.ByteString Options) {
		this.DiscussionId = DiscussionId;
		this.Content = Content;
		this.MsgId = MsgId;
		this.type = type;
		this.Options = Options;
	}

	ChatInfo(ChatInfo$Builder builder) {
		this(builder.DiscussionId, builder.Content, builder.MsgId, builder.type, builder.Options);
		this.setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(other != this) {
			if(!(other instanceof ChatInfo)) {
				equal = false;
			} else {
				ChatInfo o = (ChatInfo)other;
				if(!equals(this.DiscussionId, o.DiscussionId) || !equals(this.Content, o.Content) || !equals(this.MsgId, o.MsgId) || !equals(this.type, o.type) || !equals(this.Options, o.Options)) {
					equal = false;
				}
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// Folds the fields in tag order with multiplier 37, taking 0 for any null field. Example:
		// DiscussionId 1, Content with hash c and the rest null give 50653*c + 1874161, that is
		// c*37^3 + 37^4.
		int result = this.hashCode;
		if(result == 0) {
			int optionsHash = 0;
			int hash = this.DiscussionId != null?this.DiscussionId.hashCode():0;
			result = hash * 37;
			hash = this.Content != null?this.Content.hashCode():0;
			hash += result;
			hash *= 37;
			hash += (this.MsgId != null?this.MsgId.hashCode():0);
			hash *= 37;
			hash += (this.type != null?this.type.hashCode():0);
			hash *= 37;
			if(this.Options != null) {
				optionsHash = this.Options.hashCode();
			}

			this.hashCode = optionsHash + hash;
			result = this.hashCode;
		}

		return result;
	}
}
