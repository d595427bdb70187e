/*
 * Immutable Wire message with two required INT64 fields, DiscussionId and MsgId, created by the
 * public constructor or from ChatInfoRecvedAck$Builder. equals compares both fields, and hashCode
 * is computed once and cached in the inherited hashCode field.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfoRecvedAck extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_DISCUSSIONID = Long.valueOf(0L);
	public static final Long DEFAULT_MSGID = Long.valueOf(0L);

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
	public final Long DiscussionId;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 2)
	public final Long MsgId;

	public ChatInfoRecvedAck(Long DiscussionId, Long MsgId) {
		this.DiscussionId = DiscussionId;
		this.MsgId = MsgId;
	}

	ChatInfoRecvedAck(ChatInfoRecvedAck$Builder builder) {
		this(builder.DiscussionId, builder.MsgId);
		this.setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(other != this) {
			if(!(other instanceof ChatInfoRecvedAck)) {
				equal = false;
			} else {
				ChatInfoRecvedAck o = (ChatInfoRecvedAck)other;
				if(!equals(this.DiscussionId, o.DiscussionId) || !equals(this.MsgId, o.MsgId)) {
					equal = false;
				}
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// The hash is DiscussionId*37 + MsgId, with 0 for a null field. Example: DiscussionId 4
		// and MsgId 10 give 148 + 10 = 158. If both fields are null the result is 0, which is
		// recomputed on each call.
		int result = this.hashCode;
		if(result == 0) {
			int hash = this.DiscussionId != null?this.DiscussionId.hashCode():0;
			hash *= 37;
			int msgIdHash = 0;
			if(this.MsgId != null) {
				msgIdHash = this.MsgId.hashCode();
			}

			result = hash + msgIdHash;
			this.hashCode = result;
		}

		return result;
	}
}
