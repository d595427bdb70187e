/*
 * Immutable Wire protobuf message for a chat entry with ten fields on tags 1 to 10. Three of them
 * are required: the sender id FromId, the raw bytes in Message and a 64-bit MsgId. The other seven
 * are optional strings, integers and bytes. Instances are built directly or through
 * ChatInfo2$Builder, and the builder's constructor path also keeps the builder's base-class state.
 * Equality compares all ten fields in declaration order, and the hash folds them in that same
 * order.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfo2 extends Message
{
    /**
     * The defaults, empty strings and empty ByteStrings included, describe absent fields only.
     * Nothing here assigns them, so an unset field reads as null.
     */
    public static final String DEFAULT_METATAG = "";
    public static final String DEFAULT_PARAMETER = "";
    public static final String DEFAULT_SUBMETATAG = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_FROMID = 0;
    public static final okio.ByteString DEFAULT_MESSAGE = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final okio.ByteString DEFAULT_OPTIONS = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_FLAGS = 0;
    /**
     * FromId, Message and MsgId carry the REQUIRED label, which is what the builder's
     * required-field check enforces.
     */
    @ProtoField( label = com.squareup.wire.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire.Message.Datatype.INT32 ) public final Integer FromId;
    @ProtoField( tag = 2, type = com.squareup.wire.Message.Datatype.STRING ) public final String MetaTag;
    @ProtoField( label = com.squareup.wire.Message.Label.REQUIRED, tag = 3, type = com.squareup.wire.Message.Datatype.BYTES ) public final okio.ByteString Message;
    @ProtoField( tag = 4, type = com.squareup.wire.Message.Datatype.INT32 ) public final Integer Timestamp;
    @ProtoField( label = com.squareup.wire.Message.Label.REQUIRED, tag = 5, type = com.squareup.wire.Message.Datatype.INT64 ) public final Long MsgId;
    @ProtoField( tag = 6, type = com.squareup.wire.Message.Datatype.STRING ) public final String Parameter;
    @ProtoField( tag = 7, type = com.squareup.wire.Message.Datatype.INT32 ) public final Integer type;
    /**
     * Options is an opaque byte field like Message. Equality compares its bytes by content, not by
     * reference.
     */
    @ProtoField( tag = 8, type = com.squareup.wire.Message.Datatype.BYTES ) public final okio.ByteString Options;
    @ProtoField( tag = 9, type = com.squareup.wire.Message.Datatype.STRING ) public final String SubMetaTag;
    @ProtoField( tag = 10, type = com.squareup.wire.Message.Datatype.INT32 ) public final Integer flags;
    /**
     * The arguments are stored without validation, so this public path can create a message whose
     * required fields are null.
     */
    public ChatInfo2( final Integer FromId, final String MetaTag, final okio.ByteString Message, final Integer Timestamp, final Long MsgId, final String Parameter, final Integer type, final okio.ByteString Options, final String SubMetaTag, final Integer flags )
    {
        this.FromId = FromId;
        this.MetaTag = MetaTag;
        this.Message = Message;
        this.Timestamp = Timestamp;
        this.MsgId = MsgId;
        this.Parameter = Parameter;
        this.type = type;
        this.Options = Options;
        this.SubMetaTag = SubMetaTag;
        this.flags = flags;
    }

    /**
     * This constructor is reached only through the builder's build(), after the required-field
     * check.
     */
    ChatInfo2( final ChatInfo2$Builder b )
    {
        this( b.FromId, b.MetaTag, b.Message, b.Timestamp, b.MsgId, b.Parameter, b.type, b.Options, b.SubMetaTag, b.flags );
        this.setBuilder( b );
    }

    public final boolean equals( final Object o )
    {
        boolean equals;
        if( o == this )
        {
            equals = true;
        }
        else if( ! (o instanceof ChatInfo2) )
        {
            equals = false;
        }
        else
        {
            final ChatInfo2 info = ( ChatInfo2 ) o;
            // The chain stops at the first field that differs, and each field pair counts as equal
            // when both values are null.
            equals = ( this.equals( this.FromId, info.FromId ) && this.equals( this.MetaTag, info.MetaTag ) && this.equals( this.Message, info.Message ) && this.equals( this.Timestamp, info.Timestamp ) && this.equals( this.MsgId, info.MsgId ) && this.equals( this.Parameter, info.Parameter ) && this.equals( this.type, info.type ) && this.equals( this.Options, info.Options ) && this.equals( this.SubMetaTag, info.SubMetaTag ) && this.equals( this.flags, info.flags ) );
        }
        return equals;
    }

    public final int hashCode()
    {
        int n;
        if( ( n = this.hashCode ) == 0 )
        {
            // Each field is multiplied in by 37 in declaration order, and nulls contribute 0. For
            // example, FromId 2 with every other field null gives 2*37^9. The value is computed in
            // int arithmetic, so it wraps on overflow, and it is then cached.
            n = ( ( ( ( ( ( ( ( ( ( ( this.FromId != null ) ? this.FromId.hashCode() : 0 ) * 37 + ( ( this.MetaTag != null ) ? this.MetaTag.hashCode() : 0 ) ) * 37 + ( ( this.Message != null ) ? this.Message.hashCode() : 0 ) ) * 37 + ( ( this.Timestamp != null ) ? this.Timestamp.hashCode() : 0 ) ) * 37 + ( ( this.MsgId != null ) ? this.MsgId.hashCode() : 0 ) ) * 37 + ( ( this.Parameter != null ) ? this.Parameter.hashCode() : 0 ) ) * 37 + ( ( this.type != null ) ? this.type.hashCode() : 0 ) ) * 37 + ( ( this.Options != null ) ? this.Options.hashCode() : 0 ) ) * 37 + ( ( this.SubMetaTag != null ) ? this.SubMetaTag.hashCode() : 0 ) ) * 37 + ( ( this.flags != null ) ? this.flags.hashCode() : 0 ) );
            this.hashCode = n;
        }
        return n;
    }
}
