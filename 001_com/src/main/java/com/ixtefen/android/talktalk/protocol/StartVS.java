package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

public final class StartVS extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = VsSet.class)
	public final List<VsSet> Sets;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Timer;

	public StartVS(List<VsSet> Sets, Integer Timer) {
		this.Sets = immutableCopyOf(Sets);
		this.Timer = Timer;
	}

	StartVS(StartVS$Builder builder) {
		this(builder.Sets, builder.Timer);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof StartVS)) {
			return false;
		}
		StartVS o = (StartVS) other;
		return equals(Sets, o.Sets)
				&& equals(Timer, o.Timer);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Sets != null ? Sets.hashCode() : 1);
			result = result * 37 + (Timer != null ? Timer.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class VsSet extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT32)
		public final Integer GiftId;

		public VsSet(Integer GiftId) {
			this.GiftId = GiftId;
		}

		VsSet(Builder builder) {
			this(builder.GiftId);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof VsSet)) {
				return false;
			}
			VsSet o = (VsSet) other;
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

		public static final class Builder extends Message.Builder<VsSet> {
			public Integer GiftId;

			public Builder() {
			}

			public Builder(VsSet message) {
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
			public VsSet build() {
				return new VsSet(this);
			}
		}
	}
}
