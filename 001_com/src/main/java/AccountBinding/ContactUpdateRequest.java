/*
 * Immutable protobuf request message describing a change to a contact set. It carries a required
 * byte-string request id, an optional old version number, repeated lists of added and removed
 * Contact entries and a required provider string. The @ProtoField annotations give tags 1 to 5,
 * with labels and wire types, for Wire's reflective encoding. Messages are made directly through
 * the public constructor or by ContactUpdateRequest$Builder.build, which runs the required-field
 * check first. equals and hashCode cover all five fields.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContactUpdateRequest extends Message {

    public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_OLD_VERSION = 0;
    /**
     * The provider defaults in the other files of this package are empty strings, but this one is
     * "mobile".
     */
    public static final String DEFAULT_PROVIDER = "mobile";

    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.BYTES
    )
    public final okio.ByteString request_id;

    /**
     * old_version carries no label, so it is optional here, while the version field of
     * ContactUpdateResponse is REQUIRED.
     */
    @ProtoField(tag = 2,
            type = Message.Datatype.INT32
    )
    public final Integer old_version;

    @ProtoField(
            tag = 3,
            label = Message.Label.REPEATED,
            messageType = Contact.class
    )
    public final List<AccountBinding.Contact> added_contacts;

    @ProtoField(
            tag = 4,
            label = Message.Label.REPEATED,
            messageType = Contact.class
    )
    public final List<AccountBinding.Contact> removed_contacts;

    @ProtoField(tag = 5,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.STRING
    )
    public final String provider;

    public static final List<AccountBinding.Contact> DEFAULT_ADDED_CONTACTS = Collections.emptyList();
    public static final List<AccountBinding.Contact> DEFAULT_REMOVED_CONTACTS = Collections.emptyList();

    /**
     * No required-field check happens in this constructor, so a direct call can yield a message
     * with a null request_id or provider; only the builder path checks those.
     */
    public ContactUpdateRequest(okio.ByteString request_id, Integer old_version, List<AccountBinding.Contact> added_contacts, List<AccountBinding.Contact> removed_contacts, String provider) {
        this.request_id = request_id;
        this.old_version = old_version;
        this.added_contacts = immutableCopyOf(added_contacts);
        this.removed_contacts = immutableCopyOf(removed_contacts);
        this.provider = provider;
    }

    /**
     * Builder fields are handed to the public constructor first, then the builder is passed to
     * setBuilder, because this(...) must be the first statement.
     */
    ContactUpdateRequest(ContactUpdateRequest$Builder builder) {
        this(builder.request_id, builder.old_version, builder.added_contacts, builder.removed_contacts, builder.provider);
        this.setBuilder(builder);
    }


    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the chain stops at the first difference;
        // since the class is final, instanceof matches only this exact type.
        return other == this ? true : (!(other instanceof ContactUpdateRequest) ? false :
                this.equals(this.request_id, ((ContactUpdateRequest) other).request_id)
                        && this.equals(this.old_version, ((ContactUpdateRequest) other).old_version)
                        && this.equals(this.added_contacts, ((ContactUpdateRequest) other).added_contacts)
                        && this.equals(this.removed_contacts, ((ContactUpdateRequest) other).removed_contacts)
                        && this.equals(this.provider, ((ContactUpdateRequest) other).provider));
    }

    @Override
    public final int hashCode() {
        // Zero in the inherited hashCode field means not yet computed, so the value is worked out
        // once and cached.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.request_id != null ? this.request_id.hashCode() : 0;
            hashCode = ((hashCode * 37 + (this.old_version != null ? this.old_version.hashCode() : 0)));
            hashCode = ((hashCode * 37 + (this.added_contacts != null ? this.added_contacts.hashCode() : 1)));
            // iRemovedContacts is only the running value after the removed list and feeds the
            // provider step. With old_version 2 and every other field null: 0, 0*37+2=2,
            // 2*37+1=75, 75*37+1=2776, 2776*37+0=102712.
            int iRemovedContacts = (hashCode * 37 + (this.removed_contacts != null ? this.removed_contacts.hashCode() : 1));
            hashCode = (iRemovedContacts * 37 + (this.provider != null ? this.provider.hashCode() : 0));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
