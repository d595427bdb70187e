package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class FindClubPartition extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String Keyword;
	@ProtoField(tag = 3)
	public final UserCoordinate Location;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer BeginNum;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer RequestNum;
	@ProtoField(tag = 6, type = Message.Datatype.BOOL)
	public final Boolean Recruit;

	public FindClubPartition(ByteString RequestId, String Keyword, UserCoordinate Location, Integer BeginNum, Integer RequestNum, Boolean Recruit) {
		this.RequestId = RequestId;
		this.Keyword = Keyword;
		this.Location = Location;
		this.BeginNum = BeginNum;
		this.RequestNum = RequestNum;
		this.Recruit = Recruit;
	}

	FindClubPartition(Builder builder) {
		this(builder.RequestId, builder.Keyword, builder.Location, builder.BeginNum, builder.RequestNum, builder.Recruit);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof FindClubPartition)) {
			return false;
		}
		FindClubPartition o = (FindClubPartition) other;
		return equals(RequestId, o.RequestId)
				&& equals(Keyword, o.Keyword)
				&& equals(Location, o.Location)
				&& equals(BeginNum, o.BeginNum)
				&& equals(RequestNum, o.RequestNum)
				&& equals(Recruit, o.Recruit);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Keyword != null ? Keyword.hashCode() : 0);
			result = result * 37 + (Location != null ? Location.hashCode() : 0);
			result = result * 37 + (BeginNum != null ? BeginNum.hashCode() : 0);
			result = result * 37 + (RequestNum != null ? RequestNum.hashCode() : 0);
			result = result * 37 + (Recruit != null ? Recruit.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FindClubPartition> {
		public ByteString RequestId;
		public String Keyword;
		public UserCoordinate Location;
		public Integer BeginNum;
		public Integer RequestNum;
		public Boolean Recruit;

		public Builder() {
		}

		public Builder(FindClubPartition message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.Keyword = message.Keyword;
				this.Location = message.Location;
				this.BeginNum = message.BeginNum;
				this.RequestNum = message.RequestNum;
				this.Recruit = message.Recruit;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder Keyword(String Keyword) {
			this.Keyword = Keyword;
			return this;
		}

		public Builder Location(UserCoordinate Location) {
			this.Location = Location;
			return this;
		}

		public Builder BeginNum(Integer BeginNum) {
			this.BeginNum = BeginNum;
			return this;
		}

		public Builder RequestNum(Integer RequestNum) {
			this.RequestNum = RequestNum;
			return this;
		}

		public Builder Recruit(Boolean Recruit) {
			this.Recruit = Recruit;
			return this;
		}

		@Override
		public FindClubPartition build() {
			return new FindClubPartition(this);
		}
	}
}
