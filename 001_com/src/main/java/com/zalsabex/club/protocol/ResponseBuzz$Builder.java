package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import java.util.List;

import okio.ByteString;

public final class ResponseBuzz$Builder extends com.squareup.wire.Message.Builder<ResponseBuzz> {
	public List<Buzz> Buzz;
	public ByteString RequestId;

	public ResponseBuzz$Builder() {
	}

	public ResponseBuzz$Builder(ResponseBuzz message) {
		super(message);
		if (message != null) {
			this.Buzz = message.Buzz;
			this.RequestId = message.RequestId;
		}
	}

	public ResponseBuzz$Builder Buzz(List<Buzz> Buzz) {
		this.Buzz = checkForNulls(Buzz);
		return this;
	}

	public ResponseBuzz$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public ResponseBuzz build() {
		return new ResponseBuzz(this);
	}
}
