package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseClubInfoPartition extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ErrorCode;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = PoiClubsInfo.class)
	public final List<PoiClubsInfo> PoiClubs;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer TotalNumber;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer TotalRecruitingNumber;

	public ResponseClubInfoPartition(Integer ErrorCode, List<PoiClubsInfo> PoiClubs, ByteString RequestId, Integer TotalNumber, Integer TotalRecruitingNumber) {
		this.ErrorCode = ErrorCode;
		this.PoiClubs = immutableCopyOf(PoiClubs);
		this.RequestId = RequestId;
		this.TotalNumber = TotalNumber;
		this.TotalRecruitingNumber = TotalRecruitingNumber;
	}

	ResponseClubInfoPartition(ResponseClubInfoPartition$Builder builder) {
		this(builder.ErrorCode, builder.PoiClubs, builder.RequestId, builder.TotalNumber, builder.TotalRecruitingNumber);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseClubInfoPartition)) {
			return false;
		}
		ResponseClubInfoPartition o = (ResponseClubInfoPartition) other;
		return equals(ErrorCode, o.ErrorCode)
				&& equals(PoiClubs, o.PoiClubs)
				&& equals(RequestId, o.RequestId)
				&& equals(TotalNumber, o.TotalNumber)
				&& equals(TotalRecruitingNumber, o.TotalRecruitingNumber);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (PoiClubs != null ? PoiClubs.hashCode() : 1);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (TotalNumber != null ? TotalNumber.hashCode() : 0);
			result = result * 37 + (TotalRecruitingNumber != null ? TotalRecruitingNumber.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
