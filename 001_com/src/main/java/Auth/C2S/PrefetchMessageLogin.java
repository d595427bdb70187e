/*
 * Holds an immutable protobuf message with eight optional fields under tags 1 to 8, for the Wire
 * runtime: two byte strings, two strings, three 32-bit ints and one 64-bit int. Instances come
 * from the public constructor or from PrefetchMessageLogin$Builder, whose package-private path
 * also hands the builder to the base class. equals compares all eight fields null-safely. hashCode
 * folds them in the same tag order and caches the result in the base-class field.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PrefetchMessageLogin extends Message {

    /**
     * These are defaults for the matching fields. The constructors never substitute them, so an
     * unset field stays null and readers must apply the default themselves.
     */
    public static final okio.ByteString DEFAULT_DEVICEID = okio.ByteString.EMPTY;
    public static final String DEFAULT_ACCOUNT = "";
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_MACHINEID = "";
    public static final Integer DEFAULT_SOFTWAREVERSION = 0;
    public static final Integer DEFAULT_CMD = 0;
    public static final okio.ByteString DEFAULT_PROTODATA = okio.ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    /**
     * The tag numbers and wire types in these annotations define the encoding, so changing either
     * breaks compatibility with peers that decode the same tags.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final okio.ByteString DeviceId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Account;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClientType;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long Timestamp;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String MachineId;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer SoftwareVersion;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer cmd;
    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final okio.ByteString protodata;

    /**
     * Stores the arguments without checks or defaults; a null argument means the field is absent.
     */
    public PrefetchMessageLogin(okio.ByteString DeviceId, String Account, Integer ClientType, Long Timestamp, String MachineId, Integer SoftwareVersion, Integer cmd, okio.ByteString protodata) {
        this.DeviceId = DeviceId;
        this.Account = Account;
        this.ClientType = ClientType;
        this.Timestamp = Timestamp;
        this.MachineId = MachineId;
        this.SoftwareVersion = SoftwareVersion;
        this.cmd = cmd;
        this.protodata = protodata;
    }

    PrefetchMessageLogin(PrefetchMessageLogin$Builder builder) {
        this(builder.DeviceId, builder.Account, builder.ClientType, builder.Timestamp, builder.MachineId, builder.SoftwareVersion, builder.cmd, builder.protodata);
        // Runs after the fields are set, so the base class can take what it keeps from the
        // builder, such as unknown fields.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PrefetchMessageLogin)) {
            return false;
        } else {
            PrefetchMessageLogin ret = (PrefetchMessageLogin) obj;
            // Uses the base-class null-safe equals, so two messages that lack the same field still
            // match on it.
            if (equals(DeviceId, ret.DeviceId) && equals(Account, ret.Account) && equals(ClientType, ret.ClientType) && equals(Timestamp, ret.Timestamp) && equals(MachineId, ret.MachineId) && equals(SoftwareVersion, ret.SoftwareVersion) && equals(cmd, ret.cmd) && equals(protodata, ret.protodata)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        // A cached value of zero means the hash is not yet computed. A message whose hash really
        // is zero is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        } else {
            int result2;
            int result3;
            int result4;
            int result5;
            int result6;
            int result7;
            // Each step adds the next field's hash (zero when null) and multiplies by 37 in int
            // arithmetic, which wraps on overflow. For example, with only cmd = 2 set: (0 + 2) *
            // 37 = 74, then plus 0 for protodata, giving 74.
            int result8 = (DeviceId != null ? DeviceId.hashCode() : 0) * 37;
            if (Account != null) {
                result2 = Account.hashCode();
            } else {
                result2 = 0;
            }
            result2 = (result8 + result2) * 37;
            if (ClientType != null) {
                result3 = ClientType.hashCode();
            } else {
                result3 = 0;
            }
            result3 = (result2 + result3) * 37;
            if (Timestamp != null) {
                result4 = Timestamp.hashCode();
            } else {
                result4 = 0;
            }
            result4 = (result3 + result4) * 37;
            if (MachineId != null) {
                result5 = MachineId.hashCode();
            } else {
                result5 = 0;
            }
            result5 = (result4 + result5) * 37;
            if (SoftwareVersion != null) {
                result6 = SoftwareVersion.hashCode();
            } else {
                result6 = 0;
            }
            result6 = (result5 + result6) * 37;
            if (cmd != null) {
                result7 = cmd.hashCode();
            } else {
                result7 = 0;
            }
            result7 = (result6 + result7) * 37;
            // protodata is the last field, so its hash is added without a further multiply. The
            // local hashCode starts at 0 to cover the null case.
            if (protodata != null) {
                hashCode = protodata.hashCode();
            }
            result = result7 + hashCode;
            this.hashCode = result;
            return result;
        }
    }
}
