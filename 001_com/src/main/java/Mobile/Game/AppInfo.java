/*
 * Holds four optional fields (an unsigned 32-bit id, two strings and an unsigned 32-bit timestamp)
 * as an immutable Wire protobuf message. Instances come from the public constructor or from
 * AppInfo$Builder through the package-private one. equals and hashCode both cover all four fields,
 * so equal messages always hash alike.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppInfo extends Message {

    /**
     * The constructors never substitute these defaults, so an unset field stays null and a reader
     * has to fall back to the matching constant itself.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ICON_URL = "";
    public static final Integer DEFAULT_LAST_USED_TIMESTAMP = 0;

    private static final long serialVersionUID = 0L;

    /**
     * UINT32 values are kept in a signed Integer, so a wire value above 2147483647 shows up
     * negative in Java.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer id ;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String name ;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String icon_url ;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer last_used_timestamp ;

    public AppInfo(Integer id, String name, String icon_url, Integer last_used_timestamp) {
        this.id = id;
        this.name = name;
        this.icon_url = icon_url;
        this.last_used_timestamp = last_used_timestamp;
    }

    AppInfo(AppInfo$Builder builder) {
        this(builder.id, builder.name, builder.icon_url, builder.last_used_timestamp);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) obj;
        return equals(id, other.id)
                && equals(name, other.name)
                && equals(icon_url, other.icon_url)
                && equals(last_used_timestamp, other.last_used_timestamp);
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Example: id=1 and the rest null gives 1, then 37, 1369, 50653.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (icon_url != null ? icon_url.hashCode() : 0);
            result = result * 37 + (last_used_timestamp != null ? last_used_timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
