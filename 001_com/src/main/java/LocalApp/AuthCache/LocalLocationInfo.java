/*
 * Immutable Wire message wrapping a required LocalLocationRawInfo with a required Timestamp and
 * optional Status and MsgId. The nested location takes part in equals and hashCode through its own
 * methods. The combined hash is cached after first use.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalLocationInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf( 0 );
    public static final Integer DEFAULT_STATUS = Integer.valueOf( 0 );
    public static final String DEFAULT_MSGID = "";

    /**
     * The tags here are 1, 4, 5 and 6, which are not consecutive. They must stay exactly as they
     * are for encoded data to decode into the right fields.
     */
    @ProtoField(tag=1, label=Message.Label.REQUIRED)
    public final LocalLocationRawInfo Location;

    /**
     * Declared as INT32, so the value is limited to the signed 32-bit int range.
     */
    @ProtoField(tag=4, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer Timestamp;

    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer Status;

    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public final String MsgId;

    public LocalLocationInfo( LocalLocationRawInfo Location, Integer Timestamp, Integer Status, String
        MsgId )
    {
        this.Location = Location;
        this.Timestamp = Timestamp;
        this.Status = Status;
        this.MsgId = MsgId;
    }

    LocalLocationInfo( LocalLocationInfo$Builder builder )
    {
        this(builder.Location, builder.Timestamp, builder.Status, builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof LocalLocationInfo ) )
        {
            return false;
        }
        LocalLocationInfo other = (LocalLocationInfo) obj;
        return equals( Location, other.Location ) && equals( Timestamp, other.Timestamp ) && equals(
            Status, other.Status ) && equals( MsgId, other.MsgId );
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if ( result == 0 )
        {
            // A null Location adds 0. Otherwise the nested message's hash starts the chain, and
            // the three scalar fields are folded in after it.
            result = Location != null ? Location.hashCode() : 0;
            result = result * 37 + ( Timestamp != null ? Timestamp.hashCode() : 0 );
            result = result * 37 + ( Status != null ? Status.hashCode() : 0 );
            result = result * 37 + ( MsgId != null ? MsgId.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }
}
