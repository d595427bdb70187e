package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class ReportInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer type;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long threadid;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer barid;
	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long postid;
	@ProtoField(tag = 6, type = Message.Datatype.INT64)
	public final Long commentid;

	public ReportInfo(Integer type, ByteString protoinfo, Long threadid, Integer barid, Long postid, Long commentid) {
		this.type = type;
		this.protoinfo = protoinfo;
		this.threadid = threadid;
		this.barid = barid;
		this.postid = postid;
		this.commentid = commentid;
	}

	ReportInfo(Builder builder) {
		this(builder.type, builder.protoinfo, builder.threadid, builder.barid, builder.postid, builder.commentid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ReportInfo)) {
			return false;
		}
		ReportInfo o = (ReportInfo) other;
		return equals(type, o.type)
				&& equals(protoinfo, o.protoinfo)
				&& equals(threadid, o.threadid)
				&& equals(barid, o.barid)
				&& equals(postid, o.postid)
				&& equals(commentid, o.commentid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (type != null ? type.hashCode() : 0);
			result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (barid != null ? barid.hashCode() : 0);
			result = result * 37 + (postid != null ? postid.hashCode() : 0);
			result = result * 37 + (commentid != null ? commentid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReportInfo> {
		public Integer type;
		public ByteString protoinfo;
		public Long threadid;
		public Integer barid;
		public Long postid;
		public Long commentid;

		public Builder() {
		}

		public Builder(ReportInfo message) {
			super(message);
			if (message != null) {
				this.type = message.type;
				this.protoinfo = message.protoinfo;
				this.threadid = message.threadid;
				this.barid = message.barid;
				this.postid = message.postid;
				this.commentid = message.commentid;
			}
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder protoinfo(ByteString protoinfo) {
			this.protoinfo = protoinfo;
			return this;
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		public Builder barid(Integer barid) {
			this.barid = barid;
			return this;
		}

		public Builder postid(Long postid) {
			this.postid = postid;
			return this;
		}

		public Builder commentid(Long commentid) {
			this.commentid = commentid;
			return this;
		}

		@Override
		public ReportInfo build() {
			return new ReportInfo(this);
		}
	}
}
