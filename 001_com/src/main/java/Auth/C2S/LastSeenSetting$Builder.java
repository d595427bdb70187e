/*
 * Builder for LastSeenSetting holding a disable value and a request id, filled by chained setters
 * or copied from an existing message, and a null message leaves both unset. build creates the
 * message without checking required fields, as both message fields are optional.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import okio.ByteString;

public final class LastSeenSetting$Builder extends Message.Builder<LastSeenSetting> {
    public Integer disable;
    public ByteString RequestId;

    public LastSeenSetting$Builder() {
    }

    public LastSeenSetting$Builder(LastSeenSetting lastSeenSetting) {
        super(lastSeenSetting);
        if (lastSeenSetting == null) {
            return;
        }
        disable = lastSeenSetting.disable;
        RequestId = lastSeenSetting.RequestId;
    }

    public final LastSeenSetting$Builder disable(Integer disable) {
       this.disable = disable;
       return this;
    }

    public final LastSeenSetting$Builder RequestId(ByteString byteString) {
       RequestId = byteString;
       return this;
    }

    @Override
    public final LastSeenSetting build() {
        return new LastSeenSetting(this);
    }
}
