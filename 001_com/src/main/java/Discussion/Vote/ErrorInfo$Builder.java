/*
 * Chainable builder that gathers an error code and a request id before build turns them into an
 * ErrorInfo.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ErrorInfo$Builder extends Message.Builder<ErrorInfo> {

	public Integer Error;
	public ByteString RequestId;

	public ErrorInfo$Builder() {
	}

	public ErrorInfo$Builder(ErrorInfo message) {
		super(message);
		// A null source leaves both fields null.
		if (message == null)
			return;
		this.RequestId = message.RequestId;
		this.Error = message.Error;
	}

	public ErrorInfo$Builder Error(Integer Error) {
		this.Error = Error;
		return this;
	}

	public ErrorInfo$Builder RequestId(ByteString RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public ErrorInfo build() {
		return new ErrorInfo(this);
	}
}
