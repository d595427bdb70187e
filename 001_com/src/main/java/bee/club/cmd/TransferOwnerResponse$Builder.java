package bee.club.cmd;

import okio.ByteString;

public final class TransferOwnerResponse$Builder extends com.squareup.wire.Message.Builder<TransferOwnerResponse> {
	public Integer ErrorCode;
	public Integer UserId;
	public Integer ClubId;
	public ByteString RequestId;

	public TransferOwnerResponse$Builder() {
	}

	public TransferOwnerResponse$Builder(TransferOwnerResponse message) {
		super(message);
		if (message != null) {
			this.ErrorCode = message.ErrorCode;
			this.UserId = message.UserId;
			this.ClubId = message.ClubId;
			this.RequestId = message.RequestId;
		}
	}

	public TransferOwnerResponse$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public TransferOwnerResponse$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public TransferOwnerResponse$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public TransferOwnerResponse$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public TransferOwnerResponse build() {
		return new TransferOwnerResponse(this);
	}
}
