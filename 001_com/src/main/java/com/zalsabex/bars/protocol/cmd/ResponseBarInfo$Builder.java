package com.zalsabex.bars.protocol.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseBarInfo$Builder extends com.squareup.wire.Message.Builder<ResponseBarInfo> {
	public ByteString requestid;
	public Integer error;
	public List<BarInfo> bars;

	public ResponseBarInfo$Builder() {
	}

	public ResponseBarInfo$Builder(ResponseBarInfo message) {
		super(message);
		if (message != null) {
			this.requestid = message.requestid;
			this.error = message.error;
			this.bars = message.bars;
		}
	}

	public ResponseBarInfo$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	public ResponseBarInfo$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseBarInfo$Builder bars(List<BarInfo> bars) {
		this.bars = checkForNulls(bars);
		return this;
	}

	@Override
	public ResponseBarInfo build() {
		return new ResponseBarInfo(this);
	}
}
