package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class CommonResponse extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ErrorCode;
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> UserIds;
	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long MsgId;

	public CommonResponse(Integer ErrorCode, ByteString RequestId, Integer ClubId, List<Integer> UserIds, Long MsgId) {
		this.ErrorCode = ErrorCode;
		this.RequestId = RequestId;
		this.ClubId = ClubId;
		this.UserIds = immutableCopyOf(UserIds);
		this.MsgId = MsgId;
	}

	CommonResponse(CommonResponse$Builder builder) {
		this(builder.ErrorCode, builder.RequestId, builder.ClubId, builder.UserIds, builder.MsgId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof CommonResponse)) {
			return false;
		}
		CommonResponse o = (CommonResponse) other;
		return equals(ErrorCode, o.ErrorCode)
				&& equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(UserIds, o.UserIds)
				&& equals(MsgId, o.MsgId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (UserIds != null ? UserIds.hashCode() : 1);
			result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
