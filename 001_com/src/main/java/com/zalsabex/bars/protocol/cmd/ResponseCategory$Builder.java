package com.zalsabex.bars.protocol.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseCategory$Builder extends com.squareup.wire.Message.Builder<ResponseCategory> {
	public Integer error;
	public List<CategoryInfo> infos;
	public ByteString requestid;

	public ResponseCategory$Builder() {
	}

	public ResponseCategory$Builder(ResponseCategory message) {
		super(message);
		if (message != null) {
			this.error = message.error;
			this.infos = message.infos;
			this.requestid = message.requestid;
		}
	}

	public ResponseCategory$Builder error(Integer error) {
		this.error = error;
		return this;
	}

	public ResponseCategory$Builder infos(List<CategoryInfo> infos) {
		this.infos = checkForNulls(infos);
		return this;
	}

	public ResponseCategory$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	@Override
	public ResponseCategory build() {
		return new ResponseCategory(this);
	}
}
