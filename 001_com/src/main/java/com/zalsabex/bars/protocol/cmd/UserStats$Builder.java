package com.zalsabex.bars.protocol.cmd;


public final class UserStats$Builder extends com.squareup.wire.Message.Builder<UserStats> {
	public Integer threadcount;
	public Integer postcount;
	public Integer commentcount;
	public Integer likecount;
	public Boolean isdisable;

	public UserStats$Builder() {
	}

	public UserStats$Builder(UserStats message) {
		super(message);
		if (message != null) {
			this.threadcount = message.threadcount;
			this.postcount = message.postcount;
			this.commentcount = message.commentcount;
			this.likecount = message.likecount;
			this.isdisable = message.isdisable;
		}
	}

	public UserStats$Builder threadcount(Integer threadcount) {
		this.threadcount = threadcount;
		return this;
	}

	public UserStats$Builder postcount(Integer postcount) {
		this.postcount = postcount;
		return this;
	}

	public UserStats$Builder commentcount(Integer commentcount) {
		this.commentcount = commentcount;
		return this;
	}

	public UserStats$Builder likecount(Integer likecount) {
		this.likecount = likecount;
		return this;
	}

	public UserStats$Builder isdisable(Boolean isdisable) {
		this.isdisable = isdisable;
		return this;
	}

	@Override
	public UserStats build() {
		return new UserStats(this);
	}
}
