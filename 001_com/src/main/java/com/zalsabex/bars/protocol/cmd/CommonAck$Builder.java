package com.zalsabex.bars.protocol.cmd;

import okio.ByteString;


public final class CommonAck$Builder extends com.squareup.wire.Message.Builder<CommonAck> {
	public Integer error;
	public ByteString requestid;
	public Long objid;
	public Integer data;

	public CommonAck$Builder() {
	}

	public CommonAck$Builder(CommonAck message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.requestid = message.requestid;
			this.objid = message.objid;
			this.data = message.data;
		}
	}

	public CommonAck$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public CommonAck$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public CommonAck$Builder objid(Long objid) {
		this.objid = objid;
		return this;
	}

	public CommonAck$Builder data(Integer data) {
		this.data = data;
		return this;
	}

	@Override
	public CommonAck build() {
		return new CommonAck(this);
	}
}
