package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class CommentInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long commentid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer barid;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer userid;
	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long threadid;
	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long postid;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer addtime;
	@ProtoField(tag = 7, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer status;

	public CommentInfo(Long commentid, Integer barid, Integer userid, Long threadid, Long postid, Integer addtime, ByteString protoinfo, Integer status) {
		this.commentid = commentid;
		this.barid = barid;
		this.userid = userid;
		this.threadid = threadid;
		this.postid = postid;
		this.addtime = addtime;
		this.protoinfo = protoinfo;
		this.status = status;
	}

	CommentInfo(CommentInfo$Builder builder) {
		this(builder.commentid, builder.barid, builder.userid, builder.threadid, builder.postid, builder.addtime, builder.protoinfo, builder.status);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CommentInfo)) {
			return false;
		}
		CommentInfo o = (CommentInfo) other;
		return equals(commentid, o.commentid)
				&& equals(barid, o.barid)
				&& equals(userid, o.userid)
				&& equals(threadid, o.threadid)
				&& equals(postid, o.postid)
				&& equals(addtime, o.addtime)
				&& equals(protoinfo, o.protoinfo)
				&& equals(status, o.status);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (commentid != null ? commentid.hashCode() : 0);
			result = result * 37 + (barid != null ? barid.hashCode() : 0);
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (postid != null ? postid.hashCode() : 0);
			result = result * 37 + (addtime != null ? addtime.hashCode() : 0);
			result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
