/*
 * Immutable Wire message describing a game item: a required GameId plus optional URL, title,
 * detail, thumbnail, open id, media tag name and extension strings. Values enter through the
 * public constructor or through the builder constructor, which copies the builder's eight fields
 * in order and then hands the builder to setBuilder. equals and hashCode cover all eight fields in
 * the same order, and the hash is cached after the first call.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalGameFormattedRawInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_GAMEID = Integer.valueOf( 0 );
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DETAIL = "";
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_MEDIATAGNAME = "";
    public static final String DEFAULT_MESSAGEEXT = "";

    /**
     * Tag numbers, not field names, identify each value in encoded bytes. Changing a tag makes
     * previously encoded data decode into the wrong field.
     */
    @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer GameId;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String Url;

    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String Title;

    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String Detail;

    @ProtoField(tag=5, type=Message.Datatype.STRING)
    public final String ThumbUrl;

    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public final String OpenId;

    @ProtoField(tag=7, type=Message.Datatype.STRING)
    public final String MediaTagName;

    @ProtoField(tag=8, type=Message.Datatype.STRING)
    public final String MessageExt;

    public LocalGameFormattedRawInfo( Integer GameId, String Url, String Title, String Detail, String ThumbUrl, String OpenId, String MediaTagName, String MessageExt )
    {
        this.GameId = GameId;
        this.Url = Url;
        this.Title = Title;
        this.Detail = Detail;
        this.ThumbUrl = ThumbUrl;
        this.OpenId = OpenId;
        this.MediaTagName = MediaTagName;
        this.MessageExt = MessageExt;
    }

    LocalGameFormattedRawInfo( LocalGameFormattedRawInfo$Builder builder )
    {
        // Argument order must match the public constructor's parameter order exactly. Every field
        // except GameId is a String, so swapping two of them would still compile and silently mix
        // up the values.
        this(builder.GameId, builder.Url, builder.Title, builder.Detail, builder.ThumbUrl, builder.OpenId, builder.MediaTagName, builder.MessageExt);
        setBuilder(builder);
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof LocalGameFormattedRawInfo ) )
        {
            return false;
        }
        LocalGameFormattedRawInfo other = (LocalGameFormattedRawInfo) obj;
        // Fields are compared one by one, where two nulls match but a null and a value do not. The
        // chain stops at the first field that differs.
        return equals( GameId, other.GameId ) && equals( Url, other.Url ) && equals( Title, other.Title
            ) && equals( Detail, other.Detail ) && equals( ThumbUrl, other.ThumbUrl ) && equals
            ( OpenId, other.OpenId ) && equals( MediaTagName, other.MediaTagName ) && equals(
            MessageExt, other.MessageExt );
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if ( result == 0 )
        {
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order affects the result. Int overflow simply wraps around.
            result = GameId != null ? GameId.hashCode() : 0;
            result = result * 37 + ( Url != null ? Url.hashCode() : 0 );
            result = result * 37 + ( Title != null ? Title.hashCode() : 0 );
            result = result * 37 + ( Detail != null ? Detail.hashCode() : 0 );
            result = result * 37 + ( ThumbUrl != null ? ThumbUrl.hashCode() : 0 );
            result = result * 37 + ( OpenId != null ? OpenId.hashCode() : 0 );
            result = result * 37 + ( MediaTagName != null ? MediaTagName.hashCode() : 0 );
            result = result * 37 + ( MessageExt != null ? MessageExt.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }
}
