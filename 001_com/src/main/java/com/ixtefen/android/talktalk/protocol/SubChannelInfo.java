package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubChannelInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer SubChannelId;
	@ProtoField(tag = 2)
	public final ControlInfo Control;

	public SubChannelInfo(Integer SubChannelId, ControlInfo Control) {
		this.SubChannelId = SubChannelId;
		this.Control = Control;
	}

	SubChannelInfo(SubChannelInfo$Builder builder) {
		this(builder.SubChannelId, builder.Control);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SubChannelInfo)) {
			return false;
		}
		SubChannelInfo o = (SubChannelInfo) other;
		return equals(SubChannelId, o.SubChannelId)
				&& equals(Control, o.Control);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (Control != null ? Control.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class ControlInfo extends Message {
		private static final long serialVersionUID = 0L;

		@ProtoField(tag = 1)
		public final ChannelTextControlInfo MemberControl;

		public ControlInfo(ChannelTextControlInfo MemberControl) {
			this.MemberControl = MemberControl;
		}

		ControlInfo(Builder builder) {
			this(builder.MemberControl);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof ControlInfo)) {
				return false;
			}
			ControlInfo o = (ControlInfo) other;
			return equals(MemberControl, o.MemberControl);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = (MemberControl != null ? MemberControl.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ControlInfo> {
			public ChannelTextControlInfo MemberControl;

			public Builder() {
			}

			public Builder(ControlInfo message) {
				super(message);
				if (message != null) {
					this.MemberControl = message.MemberControl;
				}
			}

			public Builder MemberControl(ChannelTextControlInfo MemberControl) {
				this.MemberControl = MemberControl;
				return this;
			}

			@Override
			public ControlInfo build() {
				return new ControlInfo(this);
			}
		}
	}
}
