/*
 * Mutable builder for ChatInfo2. Callers set fields through chained setters, each of which assigns
 * one field and returns the same builder, then call build to get an immutable message. The copy
 * constructor seeds every field from an existing message so it can be edited and rebuilt.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class ChatInfo2$Builder extends com.squareup.wire.Message.Builder<ChatInfo2> {

	public Integer UserId;
	public Long MsgId;
	public String MetaTag;
	public okio.ByteString Message;
	public Integer type;
	public okio.ByteString Options;
	public String SubMetaTag;

	public ChatInfo2$Builder() {
	}

	public ChatInfo2$Builder( ChatInfo2 message ) {
		super( message );
		// A null source leaves all fields null, the same as the no-argument constructor; super
		// still runs first.
		if( message == null ) return;
		this.UserId = message.UserId;
		this.MsgId = message.MsgId;
		this.MetaTag = message.MetaTag;
		this.Message = message.Message;
		this.type = message.type;
		this.Options = message.Options;
		this.SubMetaTag = message.SubMetaTag;
	}

	public final ChatInfo2$Builder UserId( Integer UserId ) {
		this.UserId = UserId;
		return this;
	}

	public final ChatInfo2$Builder MsgId( Long MsgId ) {
		this.MsgId = MsgId;
		return this;
	}

	public final ChatInfo2$Builder MetaTag( String MetaTag ) {
		this.MetaTag = MetaTag;
		return this;
	}

	public final ChatInfo2$Builder Message( okio.ByteString Message ) {
		this.Message = Message;
		return this;
	}

	public final ChatInfo2$Builder type( Integer type ) {
		this.type = type;
		return this;
	}

	public final ChatInfo2$Builder Options( okio.ByteString Options ) {
		this.Options = Options;
		return this;
	}

	public final ChatInfo2$Builder SubMetaTag( String SubMetaTag ) {
		this.SubMetaTag = SubMetaTag;
		return this;
	}

	@Override
	public final ChatInfo2 build() {
		// Fails before construction if any REQUIRED field of ChatInfo2 (UserId, MsgId, Message) is
		// still null, so a half-filled builder never yields a message.
		checkRequiredFields();
		return new ChatInfo2( this );
	}
}
