package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;

public final class ResponseRecommended$Builder extends com.squareup.wire.Message.Builder<ResponseRecommended> {
	public Integer error;
	public Integer version;
	public RecommendedInfo info;
	public ByteString requestid;

	public ResponseRecommended$Builder() {
	}

	public ResponseRecommended$Builder(ResponseRecommended message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.version = message.version;
			this.info = message.info;
			this.requestid = message.requestid;
		}
	}

	public ResponseRecommended$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseRecommended$Builder version(Integer version) {
		this.version = version;
		return this;
	}

	public ResponseRecommended$Builder info(RecommendedInfo info) {
		this.info = info;
		return this;
	}

	public ResponseRecommended$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	@Override
	public ResponseRecommended build() {
		return new ResponseRecommended(this);
	}
}
