package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class PostInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer barid;
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long threadid;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long postid;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer userid;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer addtime;
	@ProtoField(tag = 6, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer index;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer commentcount;
	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer stattime;
	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer updatetime;
	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public final Integer status;

	public PostInfo(Integer barid, Long threadid, Long postid, Integer userid, Integer addtime, ByteString protoinfo, Integer index, Integer commentcount, Integer stattime, Integer updatetime, Integer status) {
		this.barid = barid;
		this.threadid = threadid;
		this.postid = postid;
		this.userid = userid;
		this.addtime = addtime;
		this.protoinfo = protoinfo;
		this.index = index;
		this.commentcount = commentcount;
		this.stattime = stattime;
		this.updatetime = updatetime;
		this.status = status;
	}

	PostInfo(PostInfo$Builder builder) {
		this(builder.barid, builder.threadid, builder.postid, builder.userid, builder.addtime, builder.protoinfo, builder.index, builder.commentcount, builder.stattime, builder.updatetime, builder.status);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PostInfo)) {
			return false;
		}
		PostInfo o = (PostInfo) other;
		return equals(barid, o.barid)
				&& equals(threadid, o.threadid)
				&& equals(postid, o.postid)
				&& equals(userid, o.userid)
				&& equals(addtime, o.addtime)
				&& equals(protoinfo, o.protoinfo)
				&& equals(index, o.index)
				&& equals(commentcount, o.commentcount)
				&& equals(stattime, o.stattime)
				&& equals(updatetime, o.updatetime)
				&& equals(status, o.status);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (barid != null ? barid.hashCode() : 0);
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (postid != null ? postid.hashCode() : 0);
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (addtime != null ? addtime.hashCode() : 0);
			result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			result = result * 37 + (index != null ? index.hashCode() : 0);
			result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
			result = result * 37 + (stattime != null ? stattime.hashCode() : 0);
			result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
