/*
 * Immutable Wire message answering a user-info list request, made of a repeated list of
 * RequestUserInfoResult entries, a 64-bit request id and an integer error code. The list is stored
 * as an immutable copy, so later changes to the caller's list do not show here. Equality and
 * hashing cover all three fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoListResult extends Message {

	private static final long serialVersionUID = 0L;
	
	public static final List<RequestUserInfoResult> DEFAULT_USERINFOS = Collections
			.emptyList();

	public static final Long DEFAULT_REQUESTID = 0L;
	public static final Integer DEFAULT_ERROR = 0;

	@ProtoField(label = Message.Label.REPEATED, messageType = RequestUserInfoResult.class, tag = 1)
	public final List<RequestUserInfoResult> UserInfos;

	@ProtoField(type = Message.Datatype.INT64, tag = 2)
	public final Long RequestId;

	@ProtoField(type = Message.Datatype.INT32, tag = 3)
	public final Integer Error;

	public RequestUserInfoListResult(List<RequestUserInfoResult> userInfos,
			Long requestId, Integer error) {
		// Copying here means the builder, or any caller, can keep changing its own list after
		// construction.
		this.UserInfos = immutableCopyOf(userInfos);
		this.RequestId = requestId;
		this.Error = error;
	}

	RequestUserInfoListResult(RequestUserInfoListResult$Builder builder) {
		this(builder.UserInfos, builder.RequestId, builder.Error);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RequestUserInfoListResult))
			return false;
		RequestUserInfoListResult o = (RequestUserInfoListResult) other;
		return (equals(UserInfos, o.UserInfos))
				&& (equals(RequestId, o.RequestId))
				&& (equals(Error, o.Error));
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list counts as 1, the same as an empty list's hash, so null and empty lists
			// hash alike. With an empty list, RequestId 2 and Error 0 the result is (1*37+2)*37+0
			// = 1443.
			result = UserInfos != null ? UserInfos.hashCode() : 1;
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (Error != null ? Error.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
