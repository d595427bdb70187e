package Discussion.Vote;

public final class OptionResult$Builder extends com.squareup.wire.Message.Builder<OptionResult> {
	public Integer OptionId;
	public Integer Total;

	public OptionResult$Builder() {
	}

	public OptionResult$Builder(OptionResult message) {
		super(message);
		if (message != null) {
			this.OptionId = message.OptionId;
			this.Total = message.Total;
		}
	}

	public final OptionResult$Builder OptionId(Integer OptionId) {
		this.OptionId = OptionId;
		return this;
	}

	public final OptionResult$Builder Total(Integer Total) {
		this.Total = Total;
		return this;
	}

	@Override
	public final OptionResult build() {
		return new OptionResult(this);
	}
}
