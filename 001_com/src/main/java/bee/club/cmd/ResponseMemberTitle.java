package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class ResponseMemberTitle extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ErrorCode;
	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = MemberTitleTemplate.class)
	public final List<MemberTitleTemplate> MemberTitle;

	public ResponseMemberTitle(Integer ErrorCode, List<MemberTitleTemplate> MemberTitle) {
		this.ErrorCode = ErrorCode;
		this.MemberTitle = immutableCopyOf(MemberTitle);
	}

	ResponseMemberTitle(ResponseMemberTitle$Builder builder) {
		this(builder.ErrorCode, builder.MemberTitle);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseMemberTitle)) {
			return false;
		}
		ResponseMemberTitle o = (ResponseMemberTitle) other;
		return equals(ErrorCode, o.ErrorCode)
				&& equals(MemberTitle, o.MemberTitle);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (MemberTitle != null ? MemberTitle.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
}
