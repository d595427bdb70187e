/*
 * Chainable builder for RequestVote that holds a request id, a vote id, a version and a flag until
 * build creates the message.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RequestVote$Builder extends Message.Builder<RequestVote> {

	public Integer Version;
	public Boolean NeedVoteInfo;
	public Integer VoteId;
	public ByteString RequestId;

	public RequestVote$Builder() {
	}

	/**
	 * Copies each field from the source when it is not null. The base builder receives the message
	 * before that check.
	 */
	public RequestVote$Builder(RequestVote message) {
		super(message);
		if (message == null)
			return;
		this.RequestId = message.RequestId;
		this.VoteId = message.VoteId;
		this.Version = message.Version;
		this.NeedVoteInfo = message.NeedVoteInfo;
	}

	public RequestVote$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	/**
	 * Being a boxed Boolean, null is accepted and leaves the flag unset.
	 */
	public RequestVote$Builder NeedVoteInfo(Boolean NeedVoteInfo) {
		this.NeedVoteInfo = NeedVoteInfo;
		return this;
	}

	public RequestVote$Builder VoteId(Integer VoteId) {
		this.VoteId = VoteId;
		return this;
	}

	public RequestVote$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public RequestVote build() {
		return new RequestVote(this);
	}
}
