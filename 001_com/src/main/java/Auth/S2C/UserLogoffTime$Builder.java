/*
 * Mutable builder for UserLogoffTime. It starts empty or copies an existing message's three
 * fields, sets UserId, TimeStamp and RequestId through chainable setters, then builds.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class UserLogoffTime$Builder extends Message.Builder<UserLogoffTime> {
    public Integer UserId;
    public Integer TimeStamp;
    public okio.ByteString RequestId;
    
    public UserLogoffTime$Builder() {
    }

    public UserLogoffTime$Builder(UserLogoffTime message) {
        super(message);
        if(message != null) {
            this.UserId = message.UserId;
            this.TimeStamp = message.TimeStamp;
            this.RequestId = message.RequestId;
        }

    }

    public UserLogoffTime$Builder UserId(Integer token) {
        this.UserId = token;
        return this;
    }

    public UserLogoffTime$Builder TimeStamp(Integer regInfo) {
        this.TimeStamp = regInfo;
        return this;
    }
    
    public UserLogoffTime$Builder RequestId(okio.ByteString token) {
        this.RequestId = token;
        return this;
    }
    
    @Override
    public UserLogoffTime build() {
        // UserLogoffTime declares no REQUIRED fields, so build succeeds with any mix of set and
        // null fields, even all null.
        return new UserLogoffTime(this);
    }
}
