package PBData.bee_club_db;

public final class BuzzCommentSimple$Builder extends com.squareup.wire.Message.Builder<BuzzCommentSimple> {
	public Long buzzid;
	public Long commentid;
	public Integer commenttype;

	public BuzzCommentSimple$Builder() {
	}

	public BuzzCommentSimple$Builder(BuzzCommentSimple message) {
		super(message);
		if (message != null) {
			this.buzzid = message.buzzid;
			this.commentid = message.commentid;
			this.commenttype = message.commenttype;
		}
	}

	public final BuzzCommentSimple$Builder buzzid(Long buzzid) {
		this.buzzid = buzzid;
		return this;
	}

	public final BuzzCommentSimple$Builder commentid(Long commentid) {
		this.commentid = commentid;
		return this;
	}

	public final BuzzCommentSimple$Builder commenttype(Integer commenttype) {
		this.commenttype = commenttype;
		return this;
	}

	@Override
	public final BuzzCommentSimple build() {
		return new BuzzCommentSimple(this);
	}
}
