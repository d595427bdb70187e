/*
 * Immutable Wire response message pairing a request id and a success flag with a repeated list of
 * AppInfo entries. Instances come from the public constructor or from
 * GetUserGrantedAppResponse$Builder, whose fields are routed through that constructor. equals
 * checks all three fields, and hashCode is computed once per instance and stored unless its result
 * is 0.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

final public class GetUserGrantedAppResponse extends Message {

    public static final String   DEFAULT_REQID   = "";
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final List<AppInfo> DEFAULT_GRANTED_APP = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String   reqid;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)   public final Boolean success;
    /**
     * This is a repeated field with tag 3; each element is encoded as a nested AppInfo message.
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = AppInfo.class) public final List<AppInfo> granted_app;

    public GetUserGrantedAppResponse(String reqid, Boolean success, List<AppInfo> granted_app) {
        this.reqid   = reqid;
        this.success = success;
        // The message keeps an unmodifiable copy of the list rather than the caller's list.
        this.granted_app  = immutableCopyOf(granted_app);
    }

    GetUserGrantedAppResponse(GetUserGrantedAppResponse$Builder builder) {
        this(builder.reqid, builder.success, builder.granted_app);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUserGrantedAppResponse)) return false;
        GetUserGrantedAppResponse o = (GetUserGrantedAppResponse) other;
        return equals(reqid,   o.reqid)
                && equals(success, o.success)
                && equals(granted_app,  o.granted_app);
    }

    @Override public int hashCode() {
        int hashCode = this.hashCode;
        // With every field null the result is (0*37+0)*37+1 = 1. The null list contributes 1
        // rather than 0, so this value is cached.
        if (hashCode == 0) {
            hashCode  = reqid   != null ? reqid.hashCode()   : 0;
            hashCode  = hashCode * 37 + (success != null ? success.hashCode() : 0);
            hashCode  = hashCode * 37 + (granted_app  != null ? granted_app.hashCode()  : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    private static final long serialVersionUID = 0L;
}
