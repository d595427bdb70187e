package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseSimpleClub extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = ClubSimpleInfo.class)
	public final List<ClubSimpleInfo> ClubSimpleInfo;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer Userid;
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	public ResponseSimpleClub(List<ClubSimpleInfo> ClubSimpleInfo, Integer Userid, ByteString RequestId, Integer ErrorCode) {
		this.ClubSimpleInfo = immutableCopyOf(ClubSimpleInfo);
		this.Userid = Userid;
		this.RequestId = RequestId;
		this.ErrorCode = ErrorCode;
	}

	ResponseSimpleClub(ResponseSimpleClub$Builder builder) {
		this(builder.ClubSimpleInfo, builder.Userid, builder.RequestId, builder.ErrorCode);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseSimpleClub)) {
			return false;
		}
		ResponseSimpleClub o = (ResponseSimpleClub) other;
		return equals(ClubSimpleInfo, o.ClubSimpleInfo)
				&& equals(Userid, o.Userid)
				&& equals(RequestId, o.RequestId)
				&& equals(ErrorCode, o.ErrorCode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ClubSimpleInfo != null ? ClubSimpleInfo.hashCode() : 1);
			result = result * 37 + (Userid != null ? Userid.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
