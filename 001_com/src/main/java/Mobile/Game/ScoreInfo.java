/*
 * Immutable Wire message pairing a user id with a score, both encoded as uint32. It is created
 * directly or from ScoreInfo$Builder; equals compares both fields, and hashCode caches a 37-based
 * combination of them.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

final public class ScoreInfo extends Message {

    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_SCORE = 0;

    /**
     * uint32 values are held in a signed Integer, so wire values above Integer.MAX_VALUE read as
     * negative numbers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32) public final Integer userid;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32) public final Integer score;

    public ScoreInfo(Integer userid, Integer score) {
        this.userid  = userid;
        this.score = score;
    }

    ScoreInfo(ScoreInfo$Builder builder) {
        this(builder.userid, builder.score);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ScoreInfo)) return false;
        ScoreInfo o = (ScoreInfo) other;
        return equals(userid,  o.userid)
                && equals(score, o.score);
    }

    @Override public int hashCode() {
        int hashCode = this.hashCode;
        // For example, userid 3 and score 5 give 3*37+5 = 116. An all-null or all-zero message
        // hashes to 0 and is never cached.
        if (hashCode == 0) {
            hashCode  = userid  != null ? userid.hashCode()  : 0;
            hashCode  = hashCode * 37 + (score != null ? score.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    private static final long serialVersionUID = 0L;
}
