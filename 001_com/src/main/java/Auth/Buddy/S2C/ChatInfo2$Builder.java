/*
 * Mutable builder for ChatInfo2 with one public field and one chaining setter per message field.
 * Callers set values in any order and then call build(). build() checks the REQUIRED fields and
 * constructs the immutable message from this builder's current values. Later changes to the
 * builder do not affect a message that has already been built.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class ChatInfo2$Builder extends com.squareup.wire.Message.Builder<ChatInfo2>
{
    public Integer FromId;
    public String MetaTag;
    public okio.ByteString Message;
    public Integer Timestamp;
    public Long MsgId;
    public String Parameter;
    public Integer type;
    public okio.ByteString Options;
    public String SubMetaTag;
    public Integer flags;

    public ChatInfo2$Builder()
    {

    }

    /**
     * Copies all ten fields from an existing message, and the superclass call carries that
     * message's base-class state over. When the message is null, every field starts as null.
     */
    public ChatInfo2$Builder( final ChatInfo2 message )
    {
        super( message );
        if( message != null )
        {
            this.FromId = message.FromId;
            this.MetaTag = message.MetaTag;
            this.Message = message.Message;
            this.Timestamp = message.Timestamp;
            this.MsgId = message.MsgId;
            this.Parameter = message.Parameter;
            this.type = message.type;
            this.Options = message.Options;
            this.SubMetaTag = message.SubMetaTag;
            this.flags = message.flags;
        }
    }

    public final ChatInfo2$Builder FromId( final Integer FromId )
    {
        this.FromId = FromId;
        return this;
    }

    public final ChatInfo2$Builder MetaTag( final String MetaTag )
    {
        this.MetaTag = MetaTag;
        return this;
    }

    public final ChatInfo2$Builder Message( final okio.ByteString Message )
    {
        this.Message = Message;
        return this;
    }

    public final ChatInfo2$Builder Timestamp( final Integer Timestamp )
    {
        this.Timestamp = Timestamp;
        return this;
    }

    public final ChatInfo2$Builder MsgId( final Long MsgId )
    {
        this.MsgId = MsgId;
        return this;
    }

    public final ChatInfo2$Builder Parameter( final String Parameter )
    {
        this.Parameter = Parameter;
        return this;
    }

    /**
     * The lowercase setters type and flags keep the field names exactly as they appear in the
     * message class.
     */
    public final ChatInfo2$Builder type( final Integer type )
    {
        this.type = type;
        return this;
    }

    public final ChatInfo2$Builder Options( final okio.ByteString Options )
    {
        this.Options = Options;
        return this;
    }

    public final ChatInfo2$Builder SubMetaTag( final String SubMetaTag )
    {
        this.SubMetaTag = SubMetaTag;
        return this;
    }

    public final ChatInfo2$Builder flags( final Integer flags )
    {
        this.flags = flags;
        return this;
    }

    /**
     * FromId, Message and MsgId are the REQUIRED fields. If any of them is null, the check fails
     * before the constructor runs.
     */
    public final ChatInfo2 build()
    {
        this.checkRequiredFields();
        return new ChatInfo2( this );
    }
}
