package bee.club.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseClubInfo$Builder extends com.squareup.wire.Message.Builder<ResponseClubInfo> {
	public Integer ErrorCode;
	public List<ClubInfo> Clubs;
	public Boolean UnderReview;
	public ByteString RequestId;

	public ResponseClubInfo$Builder() {
	}

	public ResponseClubInfo$Builder(ResponseClubInfo message) {
		super(message);
		if (message != null) {
			this.ErrorCode = message.ErrorCode;
			this.Clubs = message.Clubs;
			this.UnderReview = message.UnderReview;
			this.RequestId = message.RequestId;
		}
	}

	public ResponseClubInfo$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public ResponseClubInfo$Builder Clubs(List<ClubInfo> Clubs) {
		this.Clubs = checkForNulls(Clubs);
		return this;
	}

	public ResponseClubInfo$Builder UnderReview(Boolean UnderReview) {
		this.UnderReview = UnderReview;
		return this;
	}

	public ResponseClubInfo$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public ResponseClubInfo build() {
		return new ResponseClubInfo(this);
	}
}
