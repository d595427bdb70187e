package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

public final class ResponseMemberList extends Message {
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ClubId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
	public final List<Integer> Members;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer MemberVersion;
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString RequestId;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	public ResponseMemberList(Integer ClubId, List<Integer> Members, Integer MemberVersion, ByteString RequestId, Integer ErrorCode) {
		this.ClubId = ClubId;
		this.Members = immutableCopyOf(Members);
		this.MemberVersion = MemberVersion;
		this.RequestId = RequestId;
		this.ErrorCode = ErrorCode;
	}

	ResponseMemberList(ResponseMemberList$Builder builder) {
		this(builder.ClubId, builder.Members, builder.MemberVersion, builder.RequestId, builder.ErrorCode);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseMemberList)) {
			return false;
		}
		ResponseMemberList o = (ResponseMemberList) other;
		return equals(ClubId, o.ClubId)
				&& equals(Members, o.Members)
				&& equals(MemberVersion, o.MemberVersion)
				&& equals(RequestId, o.RequestId)
				&& equals(ErrorCode, o.ErrorCode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (ClubId != null ? ClubId.hashCode() : 0);
			result = result * 37 + (Members != null ? Members.hashCode() : 1);
			result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
