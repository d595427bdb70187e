/*
 * Immutable Wire message for an image tied to a game: required GameId, ThumbUrl and ImageUrl,
 * optional integer width and height, and three optional strings. The builder constructor passes
 * the builder's fields to the public constructor and then calls setBuilder. equals compares all
 * eight fields, and hashCode combines them in the same order and caches the result.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalGameImageRawInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_GAMEID = Integer.valueOf( 0 );
    public static final String DEFAULT_THUMBURL = "";
    public static final String DEFAULT_IMAGEURL = "";
    /**
     * Width and height default to 0, but the fields are Integer and stay null when not set. Code
     * reading them must handle null before unboxing.
     */
    public static final Integer DEFAULT_IMAGEWIDTH = Integer.valueOf( 0 );
    public static final Integer DEFAULT_IMAGEHEIGHT = Integer.valueOf( 0 );
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_MEDIATAGNAME = "";
    public static final String DEFAULT_MESSAGEEXT = "";

    @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer GameId;

    /**
     * Required by the schema, yet the public constructor does no check, so a message built that
     * way can hold null here.
     */
    @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
    public final String ThumbUrl;

    @ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
    public final String ImageUrl;

    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer ImageWidth;

    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer ImageHeight;

    @ProtoField(tag=6, type=Message.Datatype.STRING)
    public final String OpenId;

    @ProtoField(tag=7, type=Message.Datatype.STRING)
    public final String MediaTagName;

    @ProtoField(tag=8, type=Message.Datatype.STRING)
    public final String MessageExt;

    /**
     * Parameters arrive in tag order 1 to 8. ThumbUrl and ImageUrl are adjacent Strings, and
     * ImageWidth and ImageHeight are adjacent Integers, so callers must keep each pair in the
     * right order.
     */
    public LocalGameImageRawInfo( Integer GameId, String ThumbUrl, String ImageUrl, Integer
        ImageWidth, Integer ImageHeight, String OpenId, String MediaTagName, String MessageExt
        )
    {
        this.GameId = GameId;
        this.ThumbUrl = ThumbUrl;
        this.ImageUrl = ImageUrl;
        this.ImageWidth = ImageWidth;
        this.ImageHeight = ImageHeight;
        this.OpenId = OpenId;
        this.MediaTagName = MediaTagName;
        this.MessageExt = MessageExt;
    }

    LocalGameImageRawInfo( LocalGameImageRawInfo$Builder builder )
    {
        this(builder.GameId, builder.ThumbUrl, builder.ImageUrl, builder.ImageWidth, builder.ImageHeight, builder.OpenId, builder.MediaTagName, builder.MessageExt);
        setBuilder(builder);
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof LocalGameImageRawInfo ) )
        {
            return false;
        }
        LocalGameImageRawInfo other = (LocalGameImageRawInfo) obj;
        // Integer fields compare by value through Integer.equals, so a width of 100 matches
        // another instance's width of 100 even when they are different Integer objects.
        return equals( GameId, other.GameId ) && equals( ThumbUrl, other.ThumbUrl ) && equals(
            ImageUrl, other.ImageUrl ) && equals( ImageWidth, other.ImageWidth ) && equals( ImageHeight
            , other.ImageHeight ) && equals( OpenId, other.OpenId ) && equals( MediaTagName,
            other.MediaTagName ) && equals( MessageExt, other.MessageExt );
    }

    @Override
    public final int hashCode()
    {
        // The value is cached in the inherited field after the first call. Because every field is
        // final, the cached value never goes stale.
        int result = hashCode;
        if ( result == 0 )
        {
            result = GameId != null ? GameId.hashCode() : 0;
            result = result * 37 + ( ThumbUrl != null ? ThumbUrl.hashCode() : 0 );
            result = result * 37 + ( ImageUrl != null ? ImageUrl.hashCode() : 0 );
            result = result * 37 + ( ImageWidth != null ? ImageWidth.hashCode() : 0 );
            result = result * 37 + ( ImageHeight != null ? ImageHeight.hashCode() : 0 );
            result = result * 37 + ( OpenId != null ? OpenId.hashCode() : 0 );
            result = result * 37 + ( MediaTagName != null ? MediaTagName.hashCode() : 0 );
            result = result * 37 + ( MessageExt != null ? MessageExt.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }
}
