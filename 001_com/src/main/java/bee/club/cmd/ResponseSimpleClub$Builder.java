package bee.club.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseSimpleClub$Builder extends com.squareup.wire.Message.Builder<ResponseSimpleClub> {
	public List<ClubSimpleInfo> ClubSimpleInfo;
	public Integer Userid;
	public ByteString RequestId;
	public Integer ErrorCode;

	public ResponseSimpleClub$Builder() {
	}

	public ResponseSimpleClub$Builder(ResponseSimpleClub message) {
		super(message);
		if (message != null) {
			this.ClubSimpleInfo = message.ClubSimpleInfo;
			this.Userid = message.Userid;
			this.RequestId = message.RequestId;
			this.ErrorCode = message.ErrorCode;
		}
	}

	public ResponseSimpleClub$Builder ClubSimpleInfo(List<ClubSimpleInfo> ClubSimpleInfo) {
		this.ClubSimpleInfo = checkForNulls(ClubSimpleInfo);
		return this;
	}

	public ResponseSimpleClub$Builder Userid(Integer Userid) {
		this.Userid = Userid;
		return this;
	}

	public ResponseSimpleClub$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public ResponseSimpleClub$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	@Override
	public ResponseSimpleClub build() {
		return new ResponseSimpleClub(this);
	}
}
