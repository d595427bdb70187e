/*
 * Immutable Wire message carrying one user's data in reply to a request. It holds a required user
 * id, a byte signature, two nested profile messages (UserInfo and UserInfo2), a request id, a
 * string id and a repeated list of bound accounts. Fields arrive from the public constructor or
 * from the builder, and equality and hashing compare all seven.
 */
package Auth.Buddy.S2C;

import AccountBinding.BoundAccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoResult extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * The DEFAULT_ constants are for readers of the message. The constructor never substitutes
	 * them, so an unset field remains null.
	 */
	public static final String DEFAULT_UNIQUEID = "";

	public static final Integer DEFAULT_USERID = 0;
	public static final okio.ByteString DEFAULT_SIGNATURE = okio.ByteString.EMPTY;
	public static final Integer DEFAULT_REQUESTID = 0;
	public static final List<BoundAccount> DEFAULT_BINDACCOUNTS =
			Collections.emptyList();

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
	public final Integer UserId;

	@ProtoField(type = Message.Datatype.BYTES, tag = 2)
	public final okio.ByteString Signature;

	@ProtoField(tag = 3)
	public final UserInfo UserInfo;

	@ProtoField(type = Message.Datatype.INT32, tag = 4)
	public final Integer RequestId;

	@ProtoField(type = Message.Datatype.STRING, tag = 5)
	public final String UniqueId;

	@ProtoField(label = Message.Label.REPEATED, messageType = BoundAccount.class, tag = 6)
	public final List<BoundAccount> BindAccounts;

	@ProtoField(tag = 7)
	public final UserInfo2 UserInfo2;

	public RequestUserInfoResult(
			Integer userId,
			okio.ByteString signature,
			UserInfo userInfo, Integer requestId, String uniqueId,
			List<BoundAccount> bindAccounts, UserInfo2 userinfo2) {
		this.UserId = userId;
		this.Signature = signature;
		this.UserInfo = userInfo;
		this.RequestId = requestId;
		this.UniqueId = uniqueId;
		// Only the list is turned into an immutable copy; the other references, including the
		// nested messages, are stored as given.
		this.BindAccounts = immutableCopyOf(bindAccounts);
		this.UserInfo2 = userinfo2;
	}

	RequestUserInfoResult(
			RequestUserInfoResult$Builder builder) {
		// The builder's fields are passed in the constructor's parameter order. Swapping two
		// Integer arguments, such as UserId and RequestId, would still compile.
		this(builder.UserId, builder.Signature, builder.UserInfo,
				builder.RequestId, builder.UniqueId,
				builder.BindAccounts, builder.UserInfo2);
		setBuilder(builder);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof RequestUserInfoResult))
			return false;
		RequestUserInfoResult o = (RequestUserInfoResult) other;
		return (equals(UserId, o.UserId))
				&& (equals(Signature, o.Signature))
				&& (equals(UserInfo, o.UserInfo))
				&& (equals(RequestId, o.RequestId))
				&& (equals(UniqueId, o.UniqueId))
				&& (equals(BindAccounts, o.BindAccounts))
				&& (equals(UserInfo2, o.UserInfo2));
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = UserId != null ? UserId.hashCode() : 0;
			result = result * 37
					+ (Signature != null ? Signature.hashCode() : 0);
			result = result * 37
					+ (UserInfo != null ? UserInfo.hashCode() : 0);
			result = result * 37
					+ (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37
					+ (UniqueId != null ? UniqueId.hashCode() : 0);
			// A null list adds 1, matching the hash of an empty list, while other null fields add
			// 0. Each step multiplies the running total by 37 before adding, in int arithmetic
			// that wraps on overflow.
			result = result * 37
					+ (BindAccounts != null ? BindAccounts.hashCode() : 1);
			result = result * 37
					+ (UserInfo2 != null ? UserInfo2.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
