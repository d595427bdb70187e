/*
 * Immutable Wire message holding a single repeated INT64 list, MsgIds, which is stored through the
 * inherited immutableCopyOf. The private constructor reads the list from a builder. Equality
 * depends only on the list, and the hash is the list's own hash, cached after the first call.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChatInfoAck extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Long> DEFAULT_MSGIDS = Collections.emptyList();

	@ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.INT64, tag = 1)
	public final List<Long> MsgIds;

	public ChatInfoAck(List<Long> MsgIds) {
		this.MsgIds = immutableCopyOf(MsgIds);
	}

	private ChatInfoAck(ChatInfoAck$Builder builder) {
		this(builder.MsgIds);
		this.setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		return other == this?true:!(other instanceof ChatInfoAck)?false:equals(this.MsgIds, ((ChatInfoAck)other).MsgIds);
	}

	@Override
	public final int hashCode() {
		// Example: MsgIds [7] hashes to 31*1 + 7 = 38 under the List contract, and a null list
		// uses 1.
		int result = this.hashCode;
		if(result == 0) {
			result = this.MsgIds != null?this.MsgIds.hashCode():1;
			this.hashCode = result;
		}

		return result;
	}
}
