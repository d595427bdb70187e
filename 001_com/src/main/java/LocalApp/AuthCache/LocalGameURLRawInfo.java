/*
 * Immutable Wire message for a link: optional title, caption, thumbnail URL, URL and integer
 * service id, plus a nested LocalGameExtraInfo message. None of the six fields is marked required.
 * equals and hashCode walk the fields in declaration order, and for GameExtra they defer to that
 * message's own equals and hashCode.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalGameURLRawInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CAPTION = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_URL = "";
    public static final Integer DEFAULT_SERVICEID = Integer.valueOf( 0 );

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String Title;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String Caption;

    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String ThumbURL;

    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String URL;

    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer ServiceId;

    /**
     * This is an embedded message field whose type comes from the Java field type, so the
     * annotation needs no Datatype. It may be null, meaning the extra game info is absent.
     */
    @ProtoField(tag=6)
    public final LocalGameExtraInfo GameExtra;

    public LocalGameURLRawInfo( String Title, String Caption, String ThumbURL, String URL, Integer
        ServiceId, LocalGameExtraInfo GameExtra )
    {
        this.Title = Title;
        this.Caption = Caption;
        this.ThumbURL = ThumbURL;
        this.URL = URL;
        this.ServiceId = ServiceId;
        this.GameExtra = GameExtra;
    }

    LocalGameURLRawInfo( LocalGameURLRawInfo$Builder builder )
    {
        this(builder.Title, builder.Caption, builder.ThumbURL, builder.URL, builder.ServiceId, builder.GameExtra);
        setBuilder(builder);
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof LocalGameURLRawInfo ) )
        {
            return false;
        }
        LocalGameURLRawInfo other = (LocalGameURLRawInfo) obj;
        // GameExtra is compared last, so its field-by-field comparison only runs when the five
        // scalar fields already match.
        return equals( Title, other.Title ) && equals( Caption, other.Caption ) && equals( ThumbURL
            , other.ThumbURL ) && equals( URL, other.URL ) && equals( ServiceId, other.ServiceId
            ) && equals( GameExtra, other.GameExtra );
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if ( result == 0 )
        {
            result = Title != null ? Title.hashCode() : 0;
            result = result * 37 + ( Caption != null ? Caption.hashCode() : 0 );
            result = result * 37 + ( ThumbURL != null ? ThumbURL.hashCode() : 0 );
            result = result * 37 + ( URL != null ? URL.hashCode() : 0 );
            result = result * 37 + ( ServiceId != null ? ServiceId.hashCode() : 0 );
            // The nested hash is cached inside GameExtra itself, so repeated calls stay cheap even
            // though the outer cache holds only the combined value.
            result = result * 37 + ( GameExtra != null ? GameExtra.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }
}
