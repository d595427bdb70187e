/*
 * Builder for GetLastSeenTime that holds a target id and a request id, set through chained setters
 * or copied from an existing message. build passes both values to the message without a
 * required-field check, since both message fields are optional.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import okio.ByteString;

public final class GetLastSeenTime$Builder extends Message.Builder<GetLastSeenTime> {
    public ByteString RequestId;
    public Integer targetid;

    public GetLastSeenTime$Builder() {
    }

    public GetLastSeenTime$Builder(GetLastSeenTime getLastSeenTime) {
        super(getLastSeenTime);
        if(getLastSeenTime == null) {
            return;
        }
        targetid = getLastSeenTime.targetid;
        RequestId = getLastSeenTime.RequestId;
    }

    public final GetLastSeenTime$Builder targetid(Integer targetid) {
        this.targetid = targetid;
        return this;
    }

    public final GetLastSeenTime$Builder RequestId(ByteString byteString) {
        RequestId = byteString;
        return this;
    }

    @Override
    public final GetLastSeenTime build() {
        return new GetLastSeenTime(this);
    }
}
