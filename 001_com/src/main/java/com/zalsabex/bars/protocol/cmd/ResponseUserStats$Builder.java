package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;

public final class ResponseUserStats$Builder extends com.squareup.wire.Message.Builder<ResponseUserStats> {
	public Integer error;
	public ByteString requestid;
	public UserStats stats;

	public ResponseUserStats$Builder() {
	}

	public ResponseUserStats$Builder(ResponseUserStats message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.requestid = message.requestid;
			this.stats = message.stats;
		}
	}

	public ResponseUserStats$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseUserStats$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public ResponseUserStats$Builder stats(UserStats stats) {
		this.stats = stats;
		return this;
	}

	@Override
	public ResponseUserStats build() {
		return new ResponseUserStats(this);
	}
}
