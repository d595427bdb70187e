/*
 * Immutable Wire message for a point: an optional Title and required float Latitude and Longitude.
 * equals compares the three fields and hashCode combines them, with the hash cached after the
 * first call.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalLocationRawInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Float DEFAULT_LATITUDE = Float.valueOf( 0.0F );
    public static final Float DEFAULT_LONGITUDE = Float.valueOf( 0.0F );
    public static final String DEFAULT_TITLE = "";

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String Title;

    /**
     * Stored as a 32-bit FLOAT, which gives about seven significant decimal digits. A coordinate
     * such as 12.3456789 is held only as roughly 12.345679.
     */
    @ProtoField(tag=2, type=Message.Datatype.FLOAT, label=Message.Label.REQUIRED)
    public final Float Latitude;

    @ProtoField(tag=3, type=Message.Datatype.FLOAT, label=Message.Label.REQUIRED)
    public final Float Longitude;

    public LocalLocationRawInfo( String Title, Float Latitude, Float Longitude )
    {
        this.Title = Title;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }

    LocalLocationRawInfo( LocalLocationRawInfo$Builder builder )
    {
        this(builder.Title, builder.Latitude, builder.Longitude);
        setBuilder(builder);
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof LocalLocationRawInfo ) )
        {
            return false;
        }
        LocalLocationRawInfo other = (LocalLocationRawInfo) obj;
        // Float.equals compares bit patterns. As a result NaN equals NaN, while 0.0f and -0.0f
        // differ, so points at latitude 0 and latitude -0 do not match.
        return equals( Title, other.Title ) && equals( Latitude, other.Latitude ) && equals(
            Longitude, other.Longitude );
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if ( result == 0 )
        {
            result = Title != null ? Title.hashCode() : 0;
            result = result * 37 + ( Latitude != null ? Latitude.hashCode() : 0 );
            result = result * 37 + ( Longitude != null ? Longitude.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }
}
