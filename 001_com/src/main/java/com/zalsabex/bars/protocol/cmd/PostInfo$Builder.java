package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;

public final class PostInfo$Builder extends com.squareup.wire.Message.Builder<PostInfo> {
	public Integer barid;
	public Long threadid;
	public Long postid;
	public Integer userid;
	public Integer addtime;
	public ByteString protoinfo;
	public Integer index;
	public Integer commentcount;
	public Integer stattime;
	public Integer updatetime;
	public Integer status;

	public PostInfo$Builder() {
	}

	public PostInfo$Builder(PostInfo message) {
		super(message);
		if (message != null) {
			this.barid = message.barid;
			this.threadid = message.threadid;
			this.postid = message.postid;
			this.userid = message.userid;
			this.addtime = message.addtime;
			this.protoinfo = message.protoinfo;
			this.index = message.index;
			this.commentcount = message.commentcount;
			this.stattime = message.stattime;
			this.updatetime = message.updatetime;
			this.status = message.status;
		}
	}

	public PostInfo$Builder barid(Integer barid) {
		this.barid = barid;
		return this;
	}

	public PostInfo$Builder threadid(Long threadid) {
		this.threadid = threadid;
		return this;
	}

	public PostInfo$Builder postid(Long postid) {
		this.postid = postid;
		return this;
	}

	public PostInfo$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	public PostInfo$Builder addtime(Integer addtime) {
		this.addtime = addtime;
		return this;
	}

	public PostInfo$Builder protoinfo(ByteString protoinfo) {
		this.protoinfo = protoinfo;
		return this;
	}

	public PostInfo$Builder index(Integer index) {
		this.index = index;
		return this;
	}

	public PostInfo$Builder commentcount(Integer commentcount) {
		this.commentcount = commentcount;
		return this;
	}

	public PostInfo$Builder stattime(Integer stattime) {
		this.stattime = stattime;
		return this;
	}

	public PostInfo$Builder updatetime(Integer updatetime) {
		this.updatetime = updatetime;
		return this;
	}

	public PostInfo$Builder status(Integer status) {
		this.status = status;
		return this;
	}

	@Override
	public PostInfo build() {
		return new PostInfo(this);
	}
}
