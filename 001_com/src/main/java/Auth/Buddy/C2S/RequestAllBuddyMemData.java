/*
 * Immutable Wire message with two optional fields, a string Tag and an int Version, built from
 * arguments or from a RequestAllBuddyMemData$Builder. Equality compares both fields, and the hash
 * is cached.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestAllBuddyMemData extends Message {

    public static final String DEFAULT_TAG = "";
    public static final Integer DEFAULT_VERSION = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Tag;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Version;

    public RequestAllBuddyMemData(String tag, Integer version) {
        this.Tag = tag;
        this.Version = version;
    }

    /**
     * Copies both builder fields and passes the builder on so its unknown fields are kept.
     */
    RequestAllBuddyMemData(RequestAllBuddyMemData$Builder builder) {
        this(builder.Tag, builder.Version);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestAllBuddyMemData)) {
            return false;
        }
        RequestAllBuddyMemData o = (RequestAllBuddyMemData) other;
        return equals(Tag, o.Tag) &&
               equals(Version, o.Version);
    }

    @Override
    public final int hashCode() {
        // Example: Tag null and Version 5 gives 0, then 0*37+5 = 5.
        int result = hashCode;
        if (result == 0) {
            result = Tag != null ? Tag.hashCode() : 0;
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
