package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class RequestChannelList extends Message {
	private static final long serialVersionUID = 0L;


	public RequestChannelList() {
	}

	RequestChannelList(RequestChannelList$Builder builder) {
		this();
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestChannelList)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			hashCode = result;
		}
		return result;
	}

	public enum RequestChannelType implements ProtoEnum {
		EntChannel(1),
		HotChannel(2),
		MyChannel(3),
		MobileChannel(4),
		LiveShow(5);

		private final int value;

		RequestChannelType(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}
	}
}
