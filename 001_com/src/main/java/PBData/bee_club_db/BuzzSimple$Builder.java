package PBData.bee_club_db;

public final class BuzzSimple$Builder extends com.squareup.wire.Message.Builder<BuzzSimple> {
	public Long buzzid;
	public Integer commentversion;

	public BuzzSimple$Builder() {
	}

	public BuzzSimple$Builder(BuzzSimple message) {
		super(message);
		if (message != null) {
			this.buzzid = message.buzzid;
			this.commentversion = message.commentversion;
		}
	}

	public final BuzzSimple$Builder buzzid(Long buzzid) {
		this.buzzid = buzzid;
		return this;
	}

	public final BuzzSimple$Builder commentversion(Integer commentversion) {
		this.commentversion = commentversion;
		return this;
	}

	@Override
	public final BuzzSimple build() {
		return new BuzzSimple(this);
	}
}
