package Mobile.Game;

public final class ScoreInfo$Builder extends com.squareup.wire.Message.Builder<ScoreInfo> {
	public Integer userid;
	public Integer score;

	public ScoreInfo$Builder() {
	}

	public ScoreInfo$Builder(ScoreInfo message) {
		super(message);
		if (message != null) {
			this.userid = message.userid;
			this.score = message.score;
		}
	}

	public final ScoreInfo$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}

	public final ScoreInfo$Builder score(Integer score) {
		this.score = score;
		return this;
	}

	@Override
	public final ScoreInfo build() {
		return new ScoreInfo(this);
	}
}
