/*
 * Immutable Wire message wrapping one call record: a nested LocalCallRawInfo with the call's type,
 * direction and duration, a required int32 Timestamp, and optional Status and MsgId. It is built
 * from the public constructor or from a builder, and equals and hashCode fold in all four fields.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalCallInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Call has no default constant here, being a nested message.
     */
    public static final String DEFAULT_MSGID = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_STATUS = 0;

    /**
     * No Datatype is given, so Wire treats the field as a nested message of its declared type,
     * LocalCallRawInfo.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final LocalCallRawInfo Call;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Timestamp;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Status;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MsgId;

    public LocalCallInfo(LocalCallRawInfo Call, Integer Timestamp, Integer Status, String MsgId) {
        this.Call = Call;
        this.Timestamp = Timestamp;
        this.Status = Status;
        this.MsgId = MsgId;
    }

    LocalCallInfo(LocalCallInfo$Builder builder) {
        this(builder.Call, builder.Timestamp, builder.Status, builder.MsgId);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocalCallInfo)) return false;
        LocalCallInfo other = (LocalCallInfo) o;
        return equals(Call, other.Call)
                && equals(Timestamp, other.Timestamp)
                && equals(Status, other.Status)
                && equals(MsgId, other.MsgId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are combined by repeated multiply by 37 and add, and Call contributes its own
            // hash. Example: Call null, Timestamp 10, Status 1, MsgId null give
            // ((0*37+10)*37+1)*37+0 = 13727.
            result = Call != null ? Call.hashCode() : 0;
            result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
