/*
 * Immutable Wire protobuf message with a required Action string, optional float latitude and
 * longitude, an opaque byte payload, a request id string and a nested Filters value. Instances
 * come either from the public constructor or from MobileFeatureAction$Builder. Equality compares
 * all six fields, and the hash is computed once and cached in the inherited hashCode field.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileFeatureAction extends Message {

    /**
     * The DEFAULT_ constants are the values readers use for unset optional fields; the
     * constructors never substitute them, so an unset field stays null.
     */
    public static final String DEFAULT_ACTION = "";
    public static final Float DEFAULT_LATITUDE = 0.0F;
    public static final Float DEFAULT_LONGITUDE = 0.0F;
    public static final okio.ByteString DEFAULT_PARAM = okio.ByteString.EMPTY;
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;


    /**
     * 操作标识
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Action;
    /**
     * 纬度
     */
    @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
    public final Float Latitude;
    /**
     * 经度
     */
    @ProtoField(tag = 3, type = Message.Datatype.FLOAT)
    public final Float Longitude;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final okio.ByteString Param;
    /**
     * 请求标识，标识一条请求
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 6)
    public final Filters FilterInfo;

    /**
     * Stores the arguments unchanged; the required-field check runs only in the builder's build.
     */
    public MobileFeatureAction(
            String action, Float latitude, Float longitude, okio.ByteString param, String requestId, Filters filterInfo) {
        this.Action = action;
        this.Latitude = latitude;
        this.Longitude = longitude;
        this.Param = param;
        this.RequestId = requestId;
        this.FilterInfo = filterInfo;
    }

    MobileFeatureAction(MobileFeatureAction$Builder builder) {
        this(builder.Action, builder.Latitude, builder.Longitude, builder.Param, builder.RequestId,
             builder.FilterInfo);
        // Passes the builder to the base Message so any unknown fields it collected are carried
        // over.
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MobileFeatureAction)) {
            return false;
        }
        MobileFeatureAction o = (MobileFeatureAction) other;
        // Message's equals helper tolerates null, so two nulls match, but a null Latitude and 0.0F
        // do not.
        return equals(Action, o.Action) &&
               equals(Latitude, o.Latitude) &&
               equals(Longitude, o.Longitude) &&
               equals(Param, o.Param) &&
               equals(RequestId, o.RequestId) &&
               equals(FilterInfo, o.FilterInfo);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means the hash is not yet computed, so a hash that really is 0 is
        // recomputed on every call. Example: Action "" hashes to 0, and 0.0F coordinates give
        // Float.hashCode 0; with the other fields null the result stays 0 and is never cached.
        int result = hashCode;
        if (result == 0) {
            result = Action != null ? Action.hashCode() : 0;
            result = result * 37 + (Latitude != null ? Latitude.hashCode() : 0);
            result = result * 37 + (Longitude != null ? Longitude.hashCode() : 0);
            result = result * 37 + (Param != null ? Param.hashCode() : 0);
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (FilterInfo != null ? FilterInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
