package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;
import java.util.List;

public final class UpdateVIP extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.ENUM)
	public final Command CommandId;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = VIPshipList.class)
	public final List<VIPshipList> VIPship;

	public UpdateVIP(Command CommandId, List<VIPshipList> VIPship) {
		this.CommandId = CommandId;
		this.VIPship = immutableCopyOf(VIPship);
	}

	UpdateVIP(UpdateVIP$Builder builder) {
		this(builder.CommandId, builder.VIPship);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UpdateVIP)) {
			return false;
		}
		UpdateVIP o = (UpdateVIP) other;
		return equals(CommandId, o.CommandId)
				&& equals(VIPship, o.VIPship);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (CommandId != null ? CommandId.hashCode() : 0);
			result = result * 37 + (VIPship != null ? VIPship.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public enum Command implements ProtoEnum {
		Add(1);

		private final int value;

		Command(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}
	}
}
