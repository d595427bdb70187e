package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseLimit extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer CreateLimit;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer JoinLimit;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer JoinUsed;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer MemberMax;

	public ResponseLimit(Integer CreateLimit, Integer JoinLimit, Integer JoinUsed, Integer MemberMax) {
		this.CreateLimit = CreateLimit;
		this.JoinLimit = JoinLimit;
		this.JoinUsed = JoinUsed;
		this.MemberMax = MemberMax;
	}

	ResponseLimit(ResponseLimit$Builder builder) {
		this(builder.CreateLimit, builder.JoinLimit, builder.JoinUsed, builder.MemberMax);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseLimit)) {
			return false;
		}
		ResponseLimit o = (ResponseLimit) other;
		return equals(CreateLimit, o.CreateLimit)
				&& equals(JoinLimit, o.JoinLimit)
				&& equals(JoinUsed, o.JoinUsed)
				&& equals(MemberMax, o.MemberMax);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (CreateLimit != null ? CreateLimit.hashCode() : 0);
			result = result * 37 + (JoinLimit != null ? JoinLimit.hashCode() : 0);
			result = result * 37 + (JoinUsed != null ? JoinUsed.hashCode() : 0);
			result = result * 37 + (MemberMax != null ? MemberMax.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
