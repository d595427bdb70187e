/*
 * Immutable Wire message wrapping a required LocalMediaRawInfo in the Image field, with a required
 * Timestamp and optional Status and MsgId using tags 1 to 4. equals and hashCode go through the
 * nested Image's own methods, and the combined hash is cached after the first call.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalMediaInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf( 0 );
    public static final Integer DEFAULT_STATUS = Integer.valueOf( 0 );
    public static final String DEFAULT_MSGID = "";

    /**
     * This nested message is required, but the public constructor still accepts null, which equals
     * treats as matching only another null Image.
     */
    @ProtoField(tag=1, label=Message.Label.REQUIRED)
    public final LocalMediaRawInfo Image;

    @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer Timestamp;

    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer Status;

    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String MsgId;

    public LocalMediaInfo( LocalMediaRawInfo Image, Integer Timestamp, Integer Status, String MsgId 
        )
    {
        this.Image = Image;
        this.Timestamp = Timestamp;
        this.Status = Status;
        this.MsgId = MsgId;
    }

    LocalMediaInfo( LocalMediaInfo$Builder builder )
    {
        this(builder.Image, builder.Timestamp, builder.Status, builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof LocalMediaInfo ) )
        {
            return false;
        }
        LocalMediaInfo other = (LocalMediaInfo) obj;
        return equals( Image, other.Image ) && equals( Timestamp, other.Timestamp ) && equals(
            Status, other.Status ) && equals( MsgId, other.MsgId );
    }

    @Override
    public final int hashCode()
    {
        // Zero marks the cache as empty. For example, with all four fields null the hash is 0
        // every time, so it is recomputed on each call rather than cached.
        int result = hashCode;
        if ( result == 0 )
        {
            result = Image != null ? Image.hashCode() : 0;
            result = result * 37 + ( Timestamp != null ? Timestamp.hashCode() : 0 );
            result = result * 37 + ( Status != null ? Status.hashCode() : 0 );
            result = result * 37 + ( MsgId != null ? MsgId.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }
}
