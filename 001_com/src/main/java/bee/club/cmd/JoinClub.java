package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class JoinClub extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String Comment;
	@ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
	public final Double Distance;

	public JoinClub(ByteString RequestId, Integer ClubId, String Comment, Double Distance) {
		this.RequestId = RequestId;
		this.ClubId = ClubId;
		this.Comment = Comment;
		this.Distance = Distance;
	}

	JoinClub(Builder builder) {
		this(builder.RequestId, builder.ClubId, builder.Comment, builder.Distance);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof JoinClub)) {
			return false;
		}
		JoinClub o = (JoinClub) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(Comment, o.Comment)
				&& equals(Distance, o.Distance);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (Comment != null ? Comment.hashCode() : 0);
			result = result * 37 + (Distance != null ? Distance.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<JoinClub> {
		public ByteString RequestId;
		public Integer ClubId;
		public String Comment;
		public Double Distance;

		public Builder() {
		}

		public Builder(JoinClub message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubId = message.ClubId;
				this.Comment = message.Comment;
				this.Distance = message.Distance;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder ClubId(Integer ClubId) {
			this.ClubId = ClubId;
			return this;
		}

		public Builder Comment(String Comment) {
			this.Comment = Comment;
			return this;
		}

		public Builder Distance(Double Distance) {
			this.Distance = Distance;
			return this;
		}

		@Override
		public JoinClub build() {
			return new JoinClub(this);
		}
	}
}
