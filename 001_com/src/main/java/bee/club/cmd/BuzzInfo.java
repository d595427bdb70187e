package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class BuzzInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer infotype;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString content;
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long commentid;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer commenttype;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer mentioneduid;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer commentversion;

	public BuzzInfo(Integer infotype, ByteString content, Long commentid, Integer commenttype, Integer mentioneduid, Integer commentversion) {
		this.infotype = infotype;
		this.content = content;
		this.commentid = commentid;
		this.commenttype = commenttype;
		this.mentioneduid = mentioneduid;
		this.commentversion = commentversion;
	}

	BuzzInfo(Builder builder) {
		this(builder.infotype, builder.content, builder.commentid, builder.commenttype, builder.mentioneduid, builder.commentversion);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof BuzzInfo)) {
			return false;
		}
		BuzzInfo o = (BuzzInfo) other;
		return equals(infotype, o.infotype)
				&& equals(content, o.content)
				&& equals(commentid, o.commentid)
				&& equals(commenttype, o.commenttype)
				&& equals(mentioneduid, o.mentioneduid)
				&& equals(commentversion, o.commentversion);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (infotype != null ? infotype.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (commentid != null ? commentid.hashCode() : 0);
			result = result * 37 + (commenttype != null ? commenttype.hashCode() : 0);
			result = result * 37 + (mentioneduid != null ? mentioneduid.hashCode() : 0);
			result = result * 37 + (commentversion != null ? commentversion.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<BuzzInfo> {
		public Integer infotype;
		public ByteString content;
		public Long commentid;
		public Integer commenttype;
		public Integer mentioneduid;
		public Integer commentversion;

		public Builder() {
		}

		public Builder(BuzzInfo message) {
			super(message);
			if (message != null) {
				this.infotype = message.infotype;
				this.content = message.content;
				this.commentid = message.commentid;
				this.commenttype = message.commenttype;
				this.mentioneduid = message.mentioneduid;
				this.commentversion = message.commentversion;
			}
		}

		public Builder infotype(Integer infotype) {
			this.infotype = infotype;
			return this;
		}

		public Builder content(ByteString content) {
			this.content = content;
			return this;
		}

		public Builder commentid(Long commentid) {
			this.commentid = commentid;
			return this;
		}

		public Builder commenttype(Integer commenttype) {
			this.commenttype = commenttype;
			return this;
		}

		public Builder mentioneduid(Integer mentioneduid) {
			this.mentioneduid = mentioneduid;
			return this;
		}

		public Builder commentversion(Integer commentversion) {
			this.commentversion = commentversion;
			return this;
		}

		@Override
		public BuzzInfo build() {
			return new BuzzInfo(this);
		}
	}
}
