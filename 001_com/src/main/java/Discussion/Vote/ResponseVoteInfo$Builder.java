/*
 * Chainable builder that collects a request id, a nested VoteInfo and a nested VoteResult, then
 * hands them to a ResponseVoteInfo through build.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResponseVoteInfo$Builder extends Message.Builder<ResponseVoteInfo> {

	public VoteResult Result;
	public VoteInfo VoteInfo;
	public ByteString RequestId;

	public ResponseVoteInfo$Builder() {
	}

	public ResponseVoteInfo$Builder(ResponseVoteInfo message) {
		super(message);
		if (message == null)
			return;
		this.RequestId = message.RequestId;
		// Both nested messages are shared by reference, not copied.
		this.VoteInfo = message.VoteInfo;
		this.Result = message.Result;
	}

	public ResponseVoteInfo$Builder Result(VoteResult Result) {
		this.Result = Result;
		return this;
	}

	/**
	 * The parameter and field have the same name as the VoteInfo type. Java tells them apart by
	 * context.
	 */
	public ResponseVoteInfo$Builder VoteInfo(VoteInfo VoteInfo) {
		this.VoteInfo = VoteInfo;
		return this;
	}

	public ResponseVoteInfo$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public ResponseVoteInfo build() {
		return new ResponseVoteInfo(this);
	}
}
