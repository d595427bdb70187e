/*
 * Immutable protobuf message that answers with a request id, a VoteInfo and a VoteResult. It is
 * built directly or through ResponseVoteInfo$Builder, and its equality and hash depend on the
 * nested messages' own equals and hashCode.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ResponseVoteInfo extends Message {

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	/**
	 * With no datatype given, the field's class decides how each nested field is encoded.
	 */
	@ProtoField(tag = 2)
	public final VoteInfo VoteInfo;

	@ProtoField(tag = 3)
	public final VoteResult Result;

	/**
	 * The parameters follow tag order: RequestId is tag 1, VoteInfo tag 2 and Result tag 3.
	 */
	public ResponseVoteInfo(ByteString RequestId, VoteInfo VoteInfo, VoteResult Result) {
		this.RequestId = RequestId;
		this.VoteInfo = VoteInfo;
		this.Result = Result;
	}

	ResponseVoteInfo(ResponseVoteInfo$Builder builder) {
		this(builder.RequestId, builder.VoteInfo, builder.Result);
		// Must follow this(...) and gives the builder to the Message base class.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ResponseVoteInfo))
			return false;
		ResponseVoteInfo o = (ResponseVoteInfo) obj;
		return equals(RequestId, o.RequestId) && equals(VoteInfo, o.VoteInfo) && equals(Result, o.Result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Null nested messages add 0. Otherwise the result tracks the VoteInfo and VoteResult hash
		// codes, so changes there change this value too.
		if (result == 0) {
			result = RequestId != null ? RequestId.hashCode() : 0;
			result = result * 37 + (VoteInfo != null ? VoteInfo.hashCode() : 0);
			result = result * 37 + (Result != null ? Result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
