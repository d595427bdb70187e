package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class LevelRule extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer Level;
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> ActiveDays;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer MemberMax;

	public LevelRule(Integer Level, List<Integer> ActiveDays, Integer MemberMax) {
		this.Level = Level;
		this.ActiveDays = immutableCopyOf(ActiveDays);
		this.MemberMax = MemberMax;
	}

	LevelRule(Builder builder) {
		this(builder.Level, builder.ActiveDays, builder.MemberMax);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof LevelRule)) {
			return false;
		}
		LevelRule o = (LevelRule) other;
		return equals(Level, o.Level)
				&& equals(ActiveDays, o.ActiveDays)
				&& equals(MemberMax, o.MemberMax);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Level != null ? Level.hashCode() : 0);
			result = result * 37 + (ActiveDays != null ? ActiveDays.hashCode() : 1);
			result = result * 37 + (MemberMax != null ? MemberMax.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LevelRule> {
		public Integer Level;
		public List<Integer> ActiveDays;
		public Integer MemberMax;

		public Builder() {
		}

		public Builder(LevelRule message) {
			super(message);
			if (message != null) {
				this.Level = message.Level;
				this.ActiveDays = message.ActiveDays;
				this.MemberMax = message.MemberMax;
			}
		}

		public Builder Level(Integer Level) {
			this.Level = Level;
			return this;
		}

		public Builder ActiveDays(List<Integer> ActiveDays) {
			this.ActiveDays = checkForNulls(ActiveDays);
			return this;
		}

		public Builder MemberMax(Integer MemberMax) {
			this.MemberMax = MemberMax;
			return this;
		}

		@Override
		public LevelRule build() {
			return new LevelRule(this);
		}
	}
}
