/*
 * Immutable Wire request message carrying a request id, an int32 OS type and a locale string, all
 * optional. It is built directly or from GetUserGrantedApp$Builder. equals compares the three
 * fields null-safely, and hashCode folds them with a multiplier of 37 and caches the result in the
 * inherited hashCode field.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

final public class GetUserGrantedApp extends Message {

    public static final String  DEFAULT_REQID   = "";
    /**
     * The constructor never substitutes these defaults; a field that was not given stays null.
     */
    public static final Integer DEFAULT_OS_TYPE = 0;
    public static final String  DEFAULT_LOCALE  = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String  reqid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)  public final Integer os_type;
    @ProtoField(tag = 3, type = Message.Datatype.STRING) public final String  locale;

    public GetUserGrantedApp(String  reqid, Integer os_type, String  locale) {
        this.reqid   = reqid;
        this.os_type = os_type;
        this.locale  = locale;
    }

    GetUserGrantedApp(GetUserGrantedApp$Builder builder) {
        this(builder.reqid, builder.os_type, builder.locale);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUserGrantedApp)) return false;
        GetUserGrantedApp o = (GetUserGrantedApp) other;
        return equals(reqid,   o.reqid)
                && equals(os_type, o.os_type)
                && equals(locale,  o.locale);
    }

    @Override public int hashCode() {
        int hashCode = this.hashCode;
        // A zero hash is treated as not cached, so some values recompute on every call. For
        // example, reqid "", os_type 0 and locale "" give 0*37+0 = 0, then 0*37+0 = 0, so the
        // computation repeats each time.
        if (hashCode == 0) {
            hashCode  = reqid   != null ? reqid.hashCode()   : 0;
            hashCode  = hashCode * 37 + (os_type != null ? os_type.hashCode() : 0);
            hashCode  = hashCode * 37 + (locale  != null ? locale.hashCode()  : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    private static final long serialVersionUID = 0L;
}
