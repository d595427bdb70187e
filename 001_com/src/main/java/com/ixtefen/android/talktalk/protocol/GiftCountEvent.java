package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

public final class GiftCountEvent extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = GiftCount.class)
	public final List<GiftCount> GiftCountList;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = GiftMission.class)
	public final List<GiftMission> MissionList;

	public GiftCountEvent(List<GiftCount> GiftCountList, List<GiftMission> MissionList) {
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

	public static final class GiftCount extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT32)
		public final Integer GiftId;

		public GiftCount(Integer GiftId) {
			this.GiftId = GiftId;
		}

		GiftCount(Builder builder) {
			this(builder.GiftId);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof GiftCount)) {
				return false;
			}
			GiftCount o = (GiftCount) other;
			return equals(GiftId, o.GiftId);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = (GiftId != null ? GiftId.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<GiftCount> {
			public Integer GiftId;

			public Builder() {
			}

			public Builder(GiftCount message) {
				super(message);
				if (message != null) {
					this.GiftId = message.GiftId;
				}
			}

			public Builder GiftId(Integer GiftId) {
				this.GiftId = GiftId;
				return this;
			}

			@Override
			public GiftCount build() {
				return new GiftCount(this);
			}
		}
	}

	public static final class GiftMission extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
		public final List<Integer> TargetCount;

		public GiftMission(List<Integer> TargetCount) {
			this.TargetCount = immutableCopyOf(TargetCount);
		}

		GiftMission(Builder builder) {
			this(builder.TargetCount);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof GiftMission)) {
				return false;
			}
			GiftMission o = (GiftMission) other;
			return equals(TargetCount, o.TargetCount);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = (TargetCount != null ? TargetCount.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<GiftMission> {
			public List<Integer> TargetCount;

			public Builder() {
			}

			public Builder(GiftMission message) {
				super(message);
				if (message != null) {
					this.TargetCount = message.TargetCount;
				}
			}

			public Builder TargetCount(List<Integer> TargetCount) {
				this.TargetCount = checkForNulls(TargetCount);
				return this;
			}

			@Override
			public GiftMission build() {
				return new GiftMission(this);
			}
		}
	}
}
