/*
 * Immutable protobuf message that holds one option id with its total. It is made directly or
 * through an OptionResult$Builder, and its equality and hash cover both fields.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OptionResult extends Message {

	public static final Integer DEFAULT_OPTIONID = 0;
	public static final Integer DEFAULT_TOTAL = 0;
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer OptionId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Total;

	/**
	 * Arguments are stored as given, so a null OptionId or Total stays null instead of taking the
	 * DEFAULT value.
	 */
	public OptionResult(Integer OptionId, Integer Total) {
		this.OptionId = OptionId;
		this.Total = Total;
	}

	OptionResult(OptionResult$Builder builder) {
		this(builder.OptionId, builder.Total);
		// Runs after this(...), which must come first, and gives the builder to the Message base
		// class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof OptionResult))
			return false;
		OptionResult o = (OptionResult) obj;
		return equals(OptionId, o.OptionId) && equals(Total, o.Total);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// For example, OptionId 2 and Total 10 gives 2*37+10 = 84. A hash of exactly 0 is
		// recomputed on every call because 0 means not yet cached.
		if (result == 0) {
			result = OptionId != null ? OptionId.hashCode() : 0;
			result = result * 37 + (Total != null ? Total.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
