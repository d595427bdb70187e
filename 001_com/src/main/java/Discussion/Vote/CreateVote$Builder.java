/*
 * Chainable builder that collects a request id and a nested VoteInfo, then produces a CreateVote
 * from them through build.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

import okio.ByteString;

public final class CreateVote$Builder extends Message.Builder<CreateVote> {

	public VoteInfo Vote;
	public ByteString RequestId;

	public CreateVote$Builder() {
	}

	public CreateVote$Builder(CreateVote message) {
		super(message);
		if (message == null)
			return;
		this.RequestId = message.RequestId;
		// The nested VoteInfo is shared by reference, not copied.
		this.Vote = message.Vote;
	}

	public CreateVote$Builder Vote(VoteInfo Vote) {
		this.Vote = Vote;
		return this;
	}

	public CreateVote$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public CreateVote build() {
		return new CreateVote(this);
	}
}
