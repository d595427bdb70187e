package bee.club.cmd;

import java.util.Collections;
import java.util.List;

public final class ResponseLevelRule$Builder extends com.squareup.wire.Message.Builder<ResponseLevelRule> {
	public List<LevelRule> Rule;
	public Integer ErrorCode;

	public ResponseLevelRule$Builder() {
	}

	public ResponseLevelRule$Builder(ResponseLevelRule message) {
		super(message);
		if (message != null) {
			this.Rule = message.Rule;
			this.ErrorCode = message.ErrorCode;
		}
	}

	public ResponseLevelRule$Builder Rule(List<LevelRule> Rule) {
		this.Rule = checkForNulls(Rule);
		return this;
	}

	public ResponseLevelRule$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	@Override
	public ResponseLevelRule build() {
		return new ResponseLevelRule(this);
	}
}
