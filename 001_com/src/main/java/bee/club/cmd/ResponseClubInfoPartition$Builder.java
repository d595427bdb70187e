package bee.club.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseClubInfoPartition$Builder extends com.squareup.wire.Message.Builder<ResponseClubInfoPartition> {
	public Integer ErrorCode;
	public List<PoiClubsInfo> PoiClubs;
	public ByteString RequestId;
	public Integer TotalNumber;
	public Integer TotalRecruitingNumber;

	public ResponseClubInfoPartition$Builder() {
	}

	public ResponseClubInfoPartition$Builder(ResponseClubInfoPartition message) {
		super(message);
		if (message != null) {
			this.ErrorCode = message.ErrorCode;
			this.PoiClubs = message.PoiClubs;
			this.RequestId = message.RequestId;
			this.TotalNumber = message.TotalNumber;
			this.TotalRecruitingNumber = message.TotalRecruitingNumber;
		}
	}

	public ResponseClubInfoPartition$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public ResponseClubInfoPartition$Builder PoiClubs(List<PoiClubsInfo> PoiClubs) {
		this.PoiClubs = checkForNulls(PoiClubs);
		return this;
	}

	public ResponseClubInfoPartition$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public ResponseClubInfoPartition$Builder TotalNumber(Integer TotalNumber) {
		this.TotalNumber = TotalNumber;
		return this;
	}

	public ResponseClubInfoPartition$Builder TotalRecruitingNumber(Integer TotalRecruitingNumber) {
		this.TotalRecruitingNumber = TotalRecruitingNumber;
		return this;
	}

	@Override
	public ResponseClubInfoPartition build() {
		return new ResponseClubInfoPartition(this);
	}
}
