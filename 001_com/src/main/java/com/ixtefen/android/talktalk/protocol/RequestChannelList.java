package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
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

	public static final class RequestChannelType extends Message {
		private static final long serialVersionUID = 0L;


		public RequestChannelType() {
		}

		RequestChannelType(Builder builder) {
			this();
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof RequestChannelType)) {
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

		public static final class Builder extends Message.Builder<RequestChannelType> {

			public Builder() {
			}

			public Builder(RequestChannelType message) {
				super(message);
				if (message != null) {
				}
			}

			@Override
			public RequestChannelType build() {
				return new RequestChannelType(this);
			}
		}
	}
}
