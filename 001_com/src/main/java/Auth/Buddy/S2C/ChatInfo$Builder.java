/*
 * Mutable builder for ChatInfo. Each setter stores one field and returns the builder for chaining.
 * build() then checks the required fields and passes the builder to ChatInfo's package-private
 * constructor.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class ChatInfo$Builder extends com.squareup.wire.Message.Builder<ChatInfo>
{
    public Integer FromId;
    public okio.ByteString Message;
    public Integer Timestamp;
    public Integer RemoteMsgId;

    public ChatInfo$Builder()
    {

    }

    /**
     * Seeds the builder from an existing message so a modified copy can be built. A null message
     * leaves every field null.
     */
    public ChatInfo$Builder( final ChatInfo message )
    {
        super( message );
        if( message != null )
        {
            this.FromId = message.FromId;
            this.Message = message.Message;
            this.Timestamp = message.Timestamp;
            this.RemoteMsgId = message.RemoteMsgId;
        }
    }

    public final ChatInfo$Builder FromId( final Integer FromId )
    {
        this.FromId = FromId;
        return this;
    }

    public final ChatInfo$Builder Message( final okio.ByteString Message )
    {
        this.Message = Message;
        return this;
    }

    public final ChatInfo$Builder Timestamp( final Integer Timestamp )
    {
        this.Timestamp = Timestamp;
        return this;
    }

    public final ChatInfo$Builder RemoteMsgId( final Integer RemoteMsgId )
    {
        this.RemoteMsgId = RemoteMsgId;
        return this;
    }

    /**
     * The check runs first, so a builder missing FromId or Message, both marked REQUIRED, is
     * rejected before any ChatInfo is created.
     */
    public final ChatInfo build()
    {
        this.checkRequiredFields();
        return new ChatInfo( this );
    }
}
