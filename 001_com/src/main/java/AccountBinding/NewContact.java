/*
 * Immutable protobuf message pairing a single Buddy, under the field name Contact, with two int32
 * values, OldVersion and Version. All three fields are REQUIRED. Instances come from the public
 * constructor or from a NewContact$Builder, and equals and hashCode compare and hash all three
 * fields.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NewContact extends Message {
    public static final Integer DEFAULT_OLDVERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

    private static final long serialVersionUID = 0L;

    @ProtoField(
            tag = 1,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.INT32
    )
    public final Integer OldVersion;

    @ProtoField(
            tag = 2,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.INT32
    )
    public final Integer Version;

    /**
     * Unlike the two scalar fields, this one has no type attribute and holds a nested Buddy
     * message.
     */
    @ProtoField(
            tag = 3,
            label = Message.Label.REQUIRED
    )
    public final AccountBinding.Buddy Contact;

    public NewContact(Integer OldVersion, Integer Version, Buddy Contact) {
        this.OldVersion = OldVersion;
        this.Version = Version;
        this.Contact = Contact;
    }

    /**
     * Takes the three builder values through the public constructor, then passes the builder to
     * setBuilder.
     */
    NewContact(NewContact$Builder builder) {
        this(builder.OldVersion, builder.Version, builder.Contact);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof NewContact) ? false : this.equals(this.OldVersion, ((NewContact) other).OldVersion) && this.equals(this.Version, ((NewContact) other).Version) && this.equals(this.Contact, ((NewContact) other).Contact));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.OldVersion != null ? this.OldVersion.hashCode() : 0;
            // With OldVersion 1, Version 2 and Contact null: 1, 1*37+2=39, 39*37+0=1443. The
            // result is cached in the inherited hashCode field, where 0 means not yet computed.
            hashCode = (((hashCode * 37 + (this.Version != null ? this.Version.hashCode() : 0)) * 37 + (this.Contact != null ? this.Contact.hashCode() : 0)));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
