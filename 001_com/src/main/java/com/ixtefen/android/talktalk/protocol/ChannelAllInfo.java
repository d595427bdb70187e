package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

public final class ChannelAllInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SubChannelInfo.class)
	public final List<SubChannelInfo> Children;

	public ChannelAllInfo(List<SubChannelInfo> Children) {
		this.Children = immutableCopyOf(Children);
	}

	ChannelAllInfo(ChannelAllInfo$Builder builder) {
		this(builder.Children);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChannelAllInfo)) {
			return false;
		}
		ChannelAllInfo o = (ChannelAllInfo) other;
		return equals(Children, o.Children);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Children != null ? Children.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
