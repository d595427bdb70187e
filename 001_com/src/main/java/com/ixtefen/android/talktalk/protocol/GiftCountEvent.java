package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class GiftCountEvent extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> GiftCountList;
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> MissionList;

	public GiftCountEvent(List<Integer> GiftCountList, List<Integer> MissionList) {
		this.GiftCountList = immutableCopyOf(GiftCountList);
		this.MissionList = immutableCopyOf(MissionList);
	}

	GiftCountEvent(GiftCountEvent$Builder builder) {
		this(builder.GiftCountList, builder.MissionList);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof GiftCountEvent)) {
			return false;
		}
		GiftCountEvent o = (GiftCountEvent) other;
		return equals(GiftCountList, o.GiftCountList)
				&& equals(MissionList, o.MissionList);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (GiftCountList != null ? GiftCountList.hashCode() : 1);
			result = result * 37 + (MissionList != null ? MissionList.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
