package bee.club.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class CommonResponse$Builder extends com.squareup.wire.Message.Builder<CommonResponse> {
	public Integer ErrorCode;
	public ByteString RequestId;
	public Integer ClubId;
	public List<Integer> UserIds;
	public Long MsgId;

	public CommonResponse$Builder() {
	}

	public CommonResponse$Builder(CommonResponse message) {
		super(message);
		if (message != null) {
			this.ErrorCode = message.ErrorCode;
			this.RequestId = message.RequestId;
			this.ClubId = message.ClubId;
			this.UserIds = message.UserIds;
			this.MsgId = message.MsgId;
		}
	}

	public CommonResponse$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public CommonResponse$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public CommonResponse$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public CommonResponse$Builder UserIds(List<Integer> UserIds) {
		this.UserIds = checkForNulls(UserIds);
		return this;
	}

	public CommonResponse$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	@Override
	public CommonResponse build() {
		return new CommonResponse(this);
	}
}
