package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;

public final class CommentInfo$Builder extends com.squareup.wire.Message.Builder<CommentInfo> {
	public Long commentid;
	public Integer barid;
	public Integer userid;
	public Long threadid;
	public Long postid;
	public Integer addtime;
	public ByteString protoinfo;
	public Integer status;

	public CommentInfo$Builder() {
	}

	public CommentInfo$Builder(CommentInfo message) {
		super(message);
		if (message != null) {
			this.commentid = message.commentid;
			this.barid = message.barid;
			this.userid = message.userid;
			this.threadid = message.threadid;
			this.postid = message.postid;
			this.addtime = message.addtime;
			this.protoinfo = message.protoinfo;
			this.status = message.status;
		}
	}

	public CommentInfo$Builder commentid(Long commentid) {
		this.commentid = commentid;
		return this;
	}

	public CommentInfo$Builder barid(Integer barid) {
		this.barid = barid;
		return this;
	}

	public CommentInfo$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	public CommentInfo$Builder threadid(Long threadid) {
		this.threadid = threadid;
		return this;
	}

	public CommentInfo$Builder postid(Long postid) {
		this.postid = postid;
		return this;
	}

	public CommentInfo$Builder addtime(Integer addtime) {
		this.addtime = addtime;
		return this;
	}

	public CommentInfo$Builder protoinfo(ByteString protoinfo) {
		this.protoinfo = protoinfo;
		return this;
	}

	public CommentInfo$Builder status(Integer status) {
		this.status = status;
		return this;
	}

	@Override
	public CommentInfo build() {
		return new CommentInfo(this);
	}
}
