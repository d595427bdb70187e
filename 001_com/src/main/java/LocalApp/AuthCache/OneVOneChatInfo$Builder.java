/*
 * Builder for OneVOneChatInfo with chained setters for the peer id, time, last message and action.
 * build() requires UserId, Timestamp and LastWord to be non-null through checkRequiredFields,
 * while Action may stay null.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class OneVOneChatInfo$Builder extends Message.Builder<OneVOneChatInfo> {
    public String Action;
    public String LastWord;
    public Integer Timestamp;
    public Integer UserId;

    public OneVOneChatInfo$Builder() {}

    /**
     * Copies all four fields from an existing message, so a caller can change one of them and
     * rebuild; a null message leaves every field null.
     */
    public OneVOneChatInfo$Builder(OneVOneChatInfo message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Timestamp = message.Timestamp;
            this.LastWord = message.LastWord;
            this.Action = message.Action;
        }
    }

    public final OneVOneChatInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final OneVOneChatInfo$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final OneVOneChatInfo$Builder LastWord(String LastWord) {
        this.LastWord = LastWord;
        return this;
    }

    public final OneVOneChatInfo$Builder Action(String Action) {
        this.Action = Action;
        return this;
    }

    @Override
    public final OneVOneChatInfo build() {
        checkRequiredFields();
        return new OneVOneChatInfo(this);
    }
}
