package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import okio.ByteString;

/**
 * The answer to a request for club buzz posts (club sub-command 48): the posts and the id of the
 * request they answer.
 */
public final class ResponseBuzz extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = Buzz.class)
	public final List<Buzz> Buzz;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public ResponseBuzz(List<Buzz> Buzz, ByteString RequestId) {
		this.Buzz = immutableCopyOf(Buzz);
		this.RequestId = RequestId;
	}

	ResponseBuzz(ResponseBuzz$Builder builder) {
		this(builder.Buzz, builder.RequestId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseBuzz)) {
			return false;
		}
		ResponseBuzz o = (ResponseBuzz) other;
		return equals(Buzz, o.Buzz)
				&& equals(RequestId, o.RequestId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Buzz != null ? Buzz.hashCode() : 1);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
