/*
 * Immutable Wire message holding a request id, a success flag and a repeated list of ScoreInfo
 * entries. It is built directly through the public constructor or through
 * GetUserFriendsAppScoreResponse$Builder. Equality compares all three fields null-safely, and the
 * hash is computed lazily and cached.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

final public class GetUserFriendsAppScoreResponse extends Message {

    /**
     * The DEFAULT_ constants are not applied by the constructor, so a field that was not set stays
     * null.
     */
    public static final String   DEFAULT_REQID   = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final List<ScoreInfo> DEFAULT_SCORE          = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String   reqid;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)   public final Boolean success;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ScoreInfo.class) public final List<ScoreInfo> score;

    public GetUserFriendsAppScoreResponse(String reqid, Boolean    success, List<ScoreInfo>    score) {
        this.reqid   = reqid;
        this.success = success;
        // immutableCopyOf gives the message its own unmodifiable list, so later edits to the
        // caller's list do not show through.
        this.score  = immutableCopyOf(score);
    }

    GetUserFriendsAppScoreResponse(GetUserFriendsAppScoreResponse$Builder builder) {
        this(builder.reqid, builder.success, builder.score);
        // The fields are assigned by the public constructor first; setBuilder then hands the
        // builder to the base class.
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUserFriendsAppScoreResponse)) return false;
        GetUserFriendsAppScoreResponse o = (GetUserFriendsAppScoreResponse) other;
        return equals(reqid,   o.reqid)
                && equals(success, o.success)
                && equals(score,  o.score);
    }

    @Override public int hashCode() {
        int hashCode = this.hashCode;
        // Zero means "not yet computed". For example, reqid "" (hash 0), success false (1237) and
        // an empty score list (1) give (0*37+1237)*37+1 = 45770, which is cached.
        if (hashCode == 0) {
            hashCode  = reqid   != null ? reqid.hashCode()   : 0;
            hashCode  = hashCode * 37 + (success != null ? success.hashCode() : 0);
            hashCode  = hashCode * 37 + (score  != null ? score.hashCode()  : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    private static final long serialVersionUID = 0L;
}
