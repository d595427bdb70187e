package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class ResponseLevelRule extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = LevelRule.class)
	public final List<LevelRule> Rule;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	public ResponseLevelRule(List<LevelRule> Rule, Integer ErrorCode) {
		this.Rule = immutableCopyOf(Rule);
		this.ErrorCode = ErrorCode;
	}

	ResponseLevelRule(ResponseLevelRule$Builder builder) {
		this(builder.Rule, builder.ErrorCode);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseLevelRule)) {
			return false;
		}
		ResponseLevelRule o = (ResponseLevelRule) other;
		return equals(Rule, o.Rule)
				&& equals(ErrorCode, o.ErrorCode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (Rule != null ? Rule.hashCode() : 1);
			result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
