/*
 * Immutable summary of a one-to-one chat: the other user's id, a 32-bit timestamp, the last
 * message text and an optional action string. It is built only through OneVOneChatInfo$Builder,
 * and equality and hashing cover all four fields in tag order.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 作用：一对一聊天的摘要：对方、时间、最后一句话和可选的动作
 */
public final class OneVOneChatInfo extends Message {
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_LASTWORD = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_USERID = 0;
    /**
     * This is the only optional field. A null Action compares equal only to another null Action,
     * not to the empty DEFAULT_ACTION.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Action;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String LastWord;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof OneVOneChatInfo)) {
                result = false;
            } else {
                OneVOneChatInfo other = (OneVOneChatInfo) o;
                if (!(equals(this.UserId, other.UserId)
                        && equals(this.Timestamp, other.Timestamp)
                        && equals(this.LastWord, other.LastWord)
                        && equals(this.Action, other.Action))) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // Folds the fields in tag order, multiplying the running value by 37 before each addition
        // and counting null as 0. The result is cached unless it is 0.
        if (result == 0) {
            int i2;
            if (this.UserId != null) {
                i2 = this.UserId.hashCode();
            } else {
                i2 = 0;
            }
            // Example: UserId 1, Timestamp 2, and null LastWord and Action give 1*37 = 37, then (2
            // + 37)*37 = 1443, then (0 + 1443)*37 = 53391, plus 0.
            int i3 = i2 * 37;
            if (this.Timestamp != null) {
                i2 = this.Timestamp.hashCode();
            } else {
                i2 = 0;
            }
            i3 = (i2 + i3) * 37;
            if (this.LastWord != null) {
                i2 = this.LastWord.hashCode();
            } else {
                i2 = 0;
            }
            i3 = (i2 + i3) * 37;
            if (this.Action != null) {
                i = this.Action.hashCode();
            }
            result = i3 + i;
            this.hashCode = result;
        }
        return result;
    }

    OneVOneChatInfo(OneVOneChatInfo$Builder builder) {
        setBuilder(builder);
        this.UserId = builder.UserId;
        this.Timestamp = builder.Timestamp;
        this.LastWord = builder.LastWord;
        this.Action = builder.Action;
    }
}
