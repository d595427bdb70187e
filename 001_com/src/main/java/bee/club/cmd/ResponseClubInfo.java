package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseClubInfo extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ErrorCode;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = ClubInfo.class)
	public final List<ClubInfo> Clubs;
	@ProtoField(tag = 3, type = Message.Datatype.BOOL)
	public final Boolean UnderReview;
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public ResponseClubInfo(Integer ErrorCode, List<ClubInfo> Clubs, Boolean UnderReview, ByteString RequestId) {
		this.ErrorCode = ErrorCode;
		this.Clubs = immutableCopyOf(Clubs);
		this.UnderReview = UnderReview;
		this.RequestId = RequestId;
	}

	ResponseClubInfo(ResponseClubInfo$Builder builder) {
		this(builder.ErrorCode, builder.Clubs, builder.UnderReview, builder.RequestId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseClubInfo)) {
			return false;
		}
		ResponseClubInfo o = (ResponseClubInfo) other;
		return equals(ErrorCode, o.ErrorCode)
				&& equals(Clubs, o.Clubs)
				&& equals(UnderReview, o.UnderReview)
				&& equals(RequestId, o.RequestId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (Clubs != null ? Clubs.hashCode() : 1);
			result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
