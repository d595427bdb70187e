package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestTokenResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer Type;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Token;

	public RequestTokenResult(Integer Type, String Token) {
		this.Type = Type;
		this.Token = Token;
	}

	RequestTokenResult(RequestTokenResult$Builder builder) {
		this(builder.Type, builder.Token);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestTokenResult)) {
			return false;
		}
		RequestTokenResult o = (RequestTokenResult) other;
		return equals(Type, o.Type)
				&& equals(Token, o.Token);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (Token != null ? Token.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
