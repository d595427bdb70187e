package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserStats extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer threadcount;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer postcount;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer commentcount;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer likecount;
	/** Whether the user hid their bar stats (as set with SetBarStats). */
	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public final Boolean isdisable;

	public UserStats(Integer threadcount, Integer postcount, Integer commentcount, Integer likecount, Boolean isdisable) {
		this.threadcount = threadcount;
		this.postcount = postcount;
		this.commentcount = commentcount;
		this.likecount = likecount;
		this.isdisable = isdisable;
	}

	UserStats(UserStats$Builder builder) {
		this(builder.threadcount, builder.postcount, builder.commentcount, builder.likecount, builder.isdisable);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserStats)) {
			return false;
		}
		UserStats o = (UserStats) other;
		return equals(threadcount, o.threadcount)
				&& equals(postcount, o.postcount)
				&& equals(commentcount, o.commentcount)
				&& equals(likecount, o.likecount)
				&& equals(isdisable, o.isdisable);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (threadcount != null ? threadcount.hashCode() : 0);
			result = result * 37 + (postcount != null ? postcount.hashCode() : 0);
			result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
			result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
			result = result * 37 + (isdisable != null ? isdisable.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
