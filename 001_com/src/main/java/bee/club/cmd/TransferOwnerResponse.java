package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class TransferOwnerResponse extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ErrorCode;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer UserId;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	public TransferOwnerResponse(Integer ErrorCode, Integer UserId, Integer ClubId, ByteString RequestId) {
		this.ErrorCode = ErrorCode;
		this.UserId = UserId;
		this.ClubId = ClubId;
		this.RequestId = RequestId;
	}

	TransferOwnerResponse(TransferOwnerResponse$Builder builder) {
		this(builder.ErrorCode, builder.UserId, builder.ClubId, builder.RequestId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof TransferOwnerResponse)) {
			return false;
		}
		TransferOwnerResponse o = (TransferOwnerResponse) other;
		return equals(ErrorCode, o.ErrorCode)
				&& equals(UserId, o.UserId)
				&& equals(ClubId, o.ClubId)
				&& equals(RequestId, o.RequestId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
