package bee.club.cmd;

import PBData.bee_club_db.Poi;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponsePoiList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ErrorCode;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = Poi.class)
	public final List<Poi> PoiInfo;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public ResponsePoiList(Integer ErrorCode, List<Poi> PoiInfo, ByteString RequestId) {
		this.ErrorCode = ErrorCode;
		this.PoiInfo = immutableCopyOf(PoiInfo);
		this.RequestId = RequestId;
	}

	ResponsePoiList(ResponsePoiList$Builder builder) {
		this(builder.ErrorCode, builder.PoiInfo, builder.RequestId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponsePoiList)) {
			return false;
		}
		ResponsePoiList o = (ResponsePoiList) other;
		return equals(ErrorCode, o.ErrorCode)
				&& equals(PoiInfo, o.PoiInfo)
				&& equals(RequestId, o.RequestId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (PoiInfo != null ? PoiInfo.hashCode() : 1);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
