package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class ChannelTextControlInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer Option;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer WaitTime;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ChatInterval;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer TextMaxLen;

	public ChannelTextControlInfo(Integer Option, Integer WaitTime, Integer ChatInterval, Integer TextMaxLen) {
		this.Option = Option;
		this.WaitTime = WaitTime;
		this.ChatInterval = ChatInterval;
		this.TextMaxLen = TextMaxLen;
	}

	ChannelTextControlInfo(ChannelTextControlInfo$Builder builder) {
		this(builder.Option, builder.WaitTime, builder.ChatInterval, builder.TextMaxLen);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelTextControlInfo)) {
			return false;
		}
		ChannelTextControlInfo o = (ChannelTextControlInfo) other;
		return equals(Option, o.Option)
				&& equals(WaitTime, o.WaitTime)
				&& equals(ChatInterval, o.ChatInterval)
				&& equals(TextMaxLen, o.TextMaxLen);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Option != null ? Option.hashCode() : 0);
			result = result * 37 + (WaitTime != null ? WaitTime.hashCode() : 0);
			result = result * 37 + (ChatInterval != null ? ChatInterval.hashCode() : 0);
			result = result * 37 + (TextMaxLen != null ? TextMaxLen.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public enum ControlInfoOption implements ProtoEnum {
		EnabledChatFirstWait(1),
		EnabledChatLimit(2),
		EnabledChatLimitLength(4);

		private final int value;

		ControlInfoOption(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}
	}
}
