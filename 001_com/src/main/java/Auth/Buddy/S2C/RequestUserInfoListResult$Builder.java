/*
 * Mutable builder for RequestUserInfoListResult, where each setter returns the builder for
 * chaining. build creates the message with no required-field check, since the message marks no
 * field as required.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RequestUserInfoListResult$Builder extends
		Message.Builder<RequestUserInfoListResult> {
	public List<RequestUserInfoResult> UserInfos;
	public Long RequestId;
	public Integer Error;

	public RequestUserInfoListResult$Builder() {

	}

	public RequestUserInfoListResult$Builder(
			RequestUserInfoListResult message) {
		super(message);
		if (message == null) {
			return;
		}
		// The builder takes its own ArrayList so that its list can be changed without touching the
		// message. A null list stays null.
		UserInfos = message.UserInfos == null ? null : new ArrayList<>(message.UserInfos);
		RequestId = message.RequestId;
		Error = message.Error;
	}

	public final RequestUserInfoListResult$Builder UserInfos(
			List<RequestUserInfoResult> userInfos) {
		// checkForNulls from the Wire builder base rejects a list that contains a null element.
		this.UserInfos = checkForNulls(userInfos);
		return this;
	}

	public final RequestUserInfoListResult$Builder RequestId(
			Long requestId) {
		this.RequestId = requestId;
		return this;
	}

	public final RequestUserInfoListResult$Builder Error(Integer error) {
		this.Error = error;
		return this;
	}

	@Override
	public final RequestUserInfoListResult build() {
		return new RequestUserInfoListResult(this);
	}
}
