package bee.club.cmd;

import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseMemberList$Builder extends com.squareup.wire.Message.Builder<ResponseMemberList> {
	public Integer ClubId;
	public List<Integer> Members;
	public Integer MemberVersion;
	public ByteString RequestId;
	public Integer ErrorCode;

	public ResponseMemberList$Builder() {
	}

	public ResponseMemberList$Builder(ResponseMemberList message) {
		super(message);
		if (message != null) {
			this.ClubId = message.ClubId;
			this.Members = message.Members;
			this.MemberVersion = message.MemberVersion;
			this.RequestId = message.RequestId;
			this.ErrorCode = message.ErrorCode;
		}
	}

	public ResponseMemberList$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	public ResponseMemberList$Builder Members(List<Integer> Members) {
		this.Members = checkForNulls(Members);
		return this;
	}

	public ResponseMemberList$Builder MemberVersion(Integer MemberVersion) {
		this.MemberVersion = MemberVersion;
		return this;
	}

	public ResponseMemberList$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public ResponseMemberList$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	@Override
	public ResponseMemberList build() {
		return new ResponseMemberList(this);
	}
}
