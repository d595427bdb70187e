package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class SetPostLike extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public final Boolean isremove;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString requestid;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long threadid;
	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long postid;
	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public final Boolean noneednoti;

	public SetPostLike(Boolean isremove, ByteString requestid, Long threadid, Long postid, Boolean noneednoti) {
		this.isremove = isremove;
		this.requestid = requestid;
		this.threadid = threadid;
		this.postid = postid;
		this.noneednoti = noneednoti;
	}

	SetPostLike(Builder builder) {
		this(builder.isremove, builder.requestid, builder.threadid, builder.postid, builder.noneednoti);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SetPostLike)) {
			return false;
		}
		SetPostLike o = (SetPostLike) other;
		return equals(isremove, o.isremove)
				&& equals(requestid, o.requestid)
				&& equals(threadid, o.threadid)
				&& equals(postid, o.postid)
				&& equals(noneednoti, o.noneednoti);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (isremove != null ? isremove.hashCode() : 0);
			result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (postid != null ? postid.hashCode() : 0);
			result = result * 37 + (noneednoti != null ? noneednoti.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SetPostLike> {
		public Boolean isremove;
		public ByteString requestid;
		public Long threadid;
		public Long postid;
		public Boolean noneednoti;

		public Builder() {
		}

		public Builder(SetPostLike message) {
			super(message);
			if (message != null) {
				this.isremove = message.isremove;
				this.requestid = message.requestid;
				this.threadid = message.threadid;
				this.postid = message.postid;
				this.noneednoti = message.noneednoti;
			}
		}

		public Builder isremove(Boolean isremove) {
			this.isremove = isremove;
			return this;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		public Builder postid(Long postid) {
			this.postid = postid;
			return this;
		}

		public Builder noneednoti(Boolean noneednoti) {
			this.noneednoti = noneednoti;
			return this;
		}

		@Override
		public SetPostLike build() {
			return new SetPostLike(this);
		}
	}
}
