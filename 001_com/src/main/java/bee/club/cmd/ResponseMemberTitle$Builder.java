package bee.club.cmd;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberTitle$Builder extends com.squareup.wire.Message.Builder<ResponseMemberTitle> {
	public Integer ErrorCode;
	public List<MemberTitleTemplate> MemberTitle;

	public ResponseMemberTitle$Builder() {
	}

	public ResponseMemberTitle$Builder(ResponseMemberTitle message) {
		super(message);
		if (message != null) {
			this.ErrorCode = message.ErrorCode;
			this.MemberTitle = message.MemberTitle;
		}
	}

	public ResponseMemberTitle$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	public ResponseMemberTitle$Builder MemberTitle(List<MemberTitleTemplate> MemberTitle) {
		this.MemberTitle = checkForNulls(MemberTitle);
		return this;
	}

	@Override
	public ResponseMemberTitle build() {
		return new ResponseMemberTitle(this);
	}
}
