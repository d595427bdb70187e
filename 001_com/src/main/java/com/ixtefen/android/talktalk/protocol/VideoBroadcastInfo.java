package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoBroadcastInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer CodecInfo;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Inverted;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer RotationDegree;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer SyncInfo;

	public VideoBroadcastInfo(Integer CodecInfo, Integer Inverted, Integer RotationDegree, Integer UserId, Integer SyncInfo) {
		this.CodecInfo = CodecInfo;
		this.Inverted = Inverted;
		this.RotationDegree = RotationDegree;
		this.UserId = UserId;
		this.SyncInfo = SyncInfo;
	}

	VideoBroadcastInfo(VideoBroadcastInfo$Builder builder) {
		this(builder.CodecInfo, builder.Inverted, builder.RotationDegree, builder.UserId, builder.SyncInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof VideoBroadcastInfo)) {
			return false;
		}
		VideoBroadcastInfo o = (VideoBroadcastInfo) other;
		return equals(CodecInfo, o.CodecInfo)
				&& equals(Inverted, o.Inverted)
				&& equals(RotationDegree, o.RotationDegree)
				&& equals(UserId, o.UserId)
				&& equals(SyncInfo, o.SyncInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (CodecInfo != null ? CodecInfo.hashCode() : 0);
			result = result * 37 + (Inverted != null ? Inverted.hashCode() : 0);
			result = result * 37 + (RotationDegree != null ? RotationDegree.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (SyncInfo != null ? SyncInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
