package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;
import okio.ByteString;

public final class RequestClubInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> ClubIds;
	@ProtoField(tag = 3, type = Message.Datatype.BOOL)
	public final Boolean UnderReview;

	public RequestClubInfo(ByteString RequestId, List<Integer> ClubIds, Boolean UnderReview) {
		this.RequestId = RequestId;
		this.ClubIds = immutableCopyOf(ClubIds);
		this.UnderReview = UnderReview;
	}

	RequestClubInfo(Builder builder) {
		this(builder.RequestId, builder.ClubIds, builder.UnderReview);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestClubInfo)) {
			return false;
		}
		RequestClubInfo o = (RequestClubInfo) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubIds, o.ClubIds)
				&& equals(UnderReview, o.UnderReview);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubIds != null ? ClubIds.hashCode() : 1);
			result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestClubInfo> {
		public ByteString RequestId;
		public List<Integer> ClubIds;
		public Boolean UnderReview;

		public Builder() {
		}

		public Builder(RequestClubInfo message) {
			super(message);
			if (message != null) {
				this.RequestId = message.RequestId;
				this.ClubIds = message.ClubIds;
				this.UnderReview = message.UnderReview;
			}
		}

		public Builder RequestId(ByteString RequestId) {
			this.RequestId = RequestId;
			return this;
		}

		public Builder ClubIds(List<Integer> ClubIds) {
			this.ClubIds = checkForNulls(ClubIds);
			return this;
		}

		public Builder UnderReview(Boolean UnderReview) {
			this.UnderReview = UnderReview;
			return this;
		}

		@Override
		public RequestClubInfo build() {
			return new RequestClubInfo(this);
		}
	}
}
