/*
 * Builder for GetMyLikes whose two chained setters store a version and request-id bytes and return
 * the builder. build runs no required-field check, so an empty builder yields a message with both
 * fields null.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class GetMyLikes$Builder extends Message.Builder<GetMyLikes> {

	public Integer Version;
	public okio.ByteString RequestId;

	public GetMyLikes$Builder() {
	}

	public GetMyLikes$Builder( GetMyLikes message ) {
		super( message );
		if( message == null ) return;
		this.Version = message.Version;
		this.RequestId = message.RequestId;
	}

	public final GetMyLikes$Builder Version( Integer Version ) {
		this.Version = Version;
		return this;
	}

	public final GetMyLikes$Builder RequestId( okio.ByteString RequestId ) {
		this.RequestId = RequestId;
		return this;
	}

	@Override
	public final GetMyLikes build() {
		return new GetMyLikes( this );
	}
}
