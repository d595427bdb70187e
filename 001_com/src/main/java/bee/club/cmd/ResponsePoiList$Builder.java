package bee.club.cmd;

import PBData.bee_club_db.Poi;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponsePoiList$Builder extends com.squareup.wire.Message.Builder<ResponsePoiList> {
	public Integer ErrorCode;
	public List<Poi> PoiInfo;
	public ByteString RequestId;

	public ResponsePoiList$Builder() {
	}

	public ResponsePoiList$Builder(ResponsePoiList message) {
		super(message);
		if (message != null) {
			this.ErrorCode = message.ErrorCode;
			this.PoiInfo = message.PoiInfo;
			this.RequestId = message.RequestId;
		}
	}

	public ResponsePoiList$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public ResponsePoiList$Builder PoiInfo(List<Poi> PoiInfo) {
		this.PoiInfo = checkForNulls(PoiInfo);
		return this;
	}

	public ResponsePoiList$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public ResponsePoiList build() {
		return new ResponsePoiList(this);
	}
}
