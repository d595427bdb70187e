package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeInfoEx extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer BirthDay;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Gender;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer Relationship;

	public ChangeInfoEx(Integer BirthDay, Integer Gender, Integer Relationship) {
		this.BirthDay = BirthDay;
		this.Gender = Gender;
		this.Relationship = Relationship;
	}

	ChangeInfoEx(ChangeInfoEx$Builder builder) {
		this(builder.BirthDay, builder.Gender, builder.Relationship);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ChangeInfoEx)) {
			return false;
		}
		ChangeInfoEx o = (ChangeInfoEx) other;
		return equals(BirthDay, o.BirthDay)
				&& equals(Gender, o.Gender)
				&& equals(Relationship, o.Relationship);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (BirthDay != null ? BirthDay.hashCode() : 0);
			result = result * 37 + (Gender != null ? Gender.hashCode() : 0);
			result = result * 37 + (Relationship != null ? Relationship.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
