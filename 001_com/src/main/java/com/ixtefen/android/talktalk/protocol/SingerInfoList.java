package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class SingerInfoList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = SingerInfo.class)
	public final List<SingerInfo> Singers;

	public SingerInfoList(List<SingerInfo> Singers) {
		this.Singers = immutableCopyOf(Singers);
	}

	SingerInfoList(SingerInfoList$Builder builder) {
		this(builder.Singers);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SingerInfoList)) {
			return false;
		}
		SingerInfoList o = (SingerInfoList) other;
		return equals(Singers, o.Singers);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Singers != null ? Singers.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
