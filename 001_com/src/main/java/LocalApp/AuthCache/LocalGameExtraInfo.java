/*
 * Immutable Wire protocol-buffer message holding a required integer game id and three optional
 * strings. Instances come either from the public constructor or from a builder. equals compares
 * the four fields pairwise, and hashCode folds them into one value cached in the inherited
 * hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalGameExtraInfo extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * Neither constructor applies these defaults, so a field left unset stays null rather than
     * taking one of these values.
     */
    public static final Integer DEFAULT_GAMEID = Integer.valueOf( 0 );
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_MEDIATAGNAME = "";
    public static final String DEFAULT_MESSAGEEXT = "";

    /**
     * Tag 1 is marked REQUIRED, but the public constructor stores whatever it is given, so GameId
     * can still be null on that path.
     */
    @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer GameId;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String OpenId;

    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String MediaTagName;

    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String MessageExt;

    public LocalGameExtraInfo( Integer GameId, String OpenId, String MediaTagName, String MessageExt )
    {
        this.GameId = GameId;
        this.OpenId = OpenId;
        this.MediaTagName = MediaTagName;
        this.MessageExt = MessageExt;
    }

    LocalGameExtraInfo( LocalGameExtraInfo$Builder builder )
    {
        this(builder.GameId, builder.OpenId, builder.MediaTagName, builder.MessageExt);
        setBuilder(builder);
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof LocalGameExtraInfo ) )
        {
            return false;
        }
        LocalGameExtraInfo other = (LocalGameExtraInfo) obj;
        return equals( GameId, other.GameId ) && equals( OpenId, other.OpenId ) && equals( MediaTagName
            , other.MediaTagName ) && equals( MessageExt, other.MessageExt );
    }

    @Override
    public final int hashCode()
    {
        // A stored 0 means not yet computed. For example, GameId 1 with all strings null gives 1,
        // then 37, 1369 and 50653, which is cached. A hash that truly comes out as 0 is recomputed
        // on every call.
        int result = hashCode;
        if ( result == 0 )
        {
            result = GameId != null ? GameId.hashCode() : 0;
            result = result * 37 + ( OpenId != null ? OpenId.hashCode() : 0 );
            result = result * 37 + ( MediaTagName != null ? MediaTagName.hashCode() : 0 );
            result = result * 37 + ( MessageExt != null ? MessageExt.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }
}
