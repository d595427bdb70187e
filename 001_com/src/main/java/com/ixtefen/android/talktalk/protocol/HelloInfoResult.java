package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HelloInfoResult extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String Token;

	public HelloInfoResult(String Token) {
		this.Token = Token;
	}

	HelloInfoResult(HelloInfoResult$Builder builder) {
		this(builder.Token);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HelloInfoResult)) {
			return false;
		}
		HelloInfoResult o = (HelloInfoResult) other;
		return equals(Token, o.Token);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Token != null ? Token.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
