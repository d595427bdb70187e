/*
 * Mutable builder for RequestUserInfoResult. Each setter stores one field and returns the builder
 * for chaining, and build runs the required-field check before it constructs the immutable
 * message. Only UserId is required, so every other field may be left null.
 */
package Auth.Buddy.S2C;

import AccountBinding.BoundAccount;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class RequestUserInfoResult$Builder extends
		Message.Builder<RequestUserInfoResult> {
	public Integer UserId;
	public okio.ByteString Signature;
	public UserInfo UserInfo;
	public Integer RequestId;
	public String UniqueId;
	public List<BoundAccount> BindAccounts;
	public UserInfo2 UserInfo2;

	public RequestUserInfoResult$Builder() {

	}

	/**
	 * Seeds the builder from a message so that a few fields can be changed and a new message
	 * built. A null message leaves every field null.
	 */
	public RequestUserInfoResult$Builder(RequestUserInfoResult message) {
		super(message);
		if (message == null) {
			return;
		}
		UserId = message.UserId;
		Signature = message.Signature;
		UserInfo = message.UserInfo;
		RequestId = message.RequestId;
		UniqueId = message.UniqueId;
		// The bound-account list gets its own ArrayList, so it can be altered here without
		// touching the message.
		BindAccounts = message.BindAccounts == null ? null : new ArrayList<>(message.BindAccounts);
		UserInfo2 = message.UserInfo2;
	}

	public final RequestUserInfoResult$Builder UserId(
			Integer userId) {
		this.UserId = userId;
		return this;
	}

	public final RequestUserInfoResult$Builder Signature(
			okio.ByteString signature) {
		this.Signature = signature;
		return this;
	}

	public final RequestUserInfoResult$Builder UserInfo(
			UserInfo userInfo) {
		this.UserInfo = userInfo;
		return this;
	}

	public final RequestUserInfoResult$Builder RequestId(
			Integer requestId) {
		this.RequestId = requestId;
		return this;
	}

	public final RequestUserInfoResult$Builder UniqueId(String uniqueId) {
		this.UniqueId = uniqueId;
		return this;
	}

	public final RequestUserInfoResult$Builder BindAccounts(
			List<BoundAccount> bindAccounts) {
		// Rejects a list that holds a null BoundAccount.
		this.BindAccounts = checkForNulls(bindAccounts);
		return this;
	}

	public final RequestUserInfoResult$Builder UserInfo2(
			UserInfo2 userInfo2) {
		this.UserInfo2 = userInfo2;
		return this;
	}

	@Override
	public final RequestUserInfoResult build() {
		// Fails if UserId is still null.
		checkRequiredFields();
		return new RequestUserInfoResult(this);
	}
}
