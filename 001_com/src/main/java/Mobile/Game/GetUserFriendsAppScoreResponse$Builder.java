/*
 * Mutable Wire builder for GetUserFriendsAppScoreResponse. Callers fill the public fields or chain
 * the setters, then call build(), which passes this builder to the message's package-private
 * constructor.
 */
package Mobile.Game;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

final public class GetUserFriendsAppScoreResponse$Builder extends Message.Builder<GetUserFriendsAppScoreResponse> {

    public GetUserFriendsAppScoreResponse$Builder() {
    }

    /**
     * A null message leaves every field null. Otherwise the fields are copied, and the score list
     * goes into a fresh ArrayList so the builder can change it without touching the source
     * message.
     */
    public GetUserFriendsAppScoreResponse$Builder(GetUserFriendsAppScoreResponse request) {
        super(request);
        if (request == null) return;
        this.reqid = request.reqid;
        this.success = request.success;
        this.score = request.score == null ? null : new ArrayList<>(request.score);
    }

    public GetUserFriendsAppScoreResponse$Builder reqid(String reqid) {
        this.reqid = reqid;
        return this;
    }

    public GetUserFriendsAppScoreResponse$Builder success(Boolean success) {
        this.success = success;
        return this;
    }

    public GetUserFriendsAppScoreResponse$Builder score(List<ScoreInfo> score) {
        // checkForNulls rejects a list that holds a null element, so a bad entry fails here rather
        // than during encoding.
        this.score = checkForNulls(score);
        return this;
    }

    @Override
    public GetUserFriendsAppScoreResponse build() {
        return new GetUserFriendsAppScoreResponse(this);
    }

    public String reqid;
    public Boolean success;
    public List<ScoreInfo> score;
}
