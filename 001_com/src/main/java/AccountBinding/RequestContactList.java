/*
 * Immutable protobuf request carrying a required int32 version under tag 1 and an optional
 * provider string under tag 2. It is built either directly or through RequestContactList$Builder,
 * and equals and hashCode cover both fields.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestContactList extends Message {

    /**
     * Published defaults, version 0 and an empty provider; neither constructor substitutes them
     * for null.
     */
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final String DEFAULT_PROVIDER = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.INT32)
    public final Integer version;

    @ProtoField(tag = 2,
            type = Message.Datatype.STRING)
    public final String provider;

    public RequestContactList(Integer version, String provider) {
        this.version = version;
        this.provider = provider;
    }

    RequestContactList(RequestContactList$Builder builder) {
        this(builder.version, builder.provider);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof RequestContactList) ? false : this.equals(this.version, ((RequestContactList) other).version) && this.equals(this.provider, ((RequestContactList) other).provider));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.version != null ? this.version.hashCode() : 0;
            // With version 3 and provider null: 3, then 3*37+0=111, which is cached in the
            // inherited hashCode field.
            hashCode = (hashCode * 37 + (this.provider != null ? this.provider.hashCode() : 0));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
