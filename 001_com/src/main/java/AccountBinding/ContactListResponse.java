/*
 * Immutable protobuf message, in Wire's reflective style, that carries a versioned contact list: a
 * required version number, a repeated list of Buddy entries, an optional provider string and a
 * repeated list of int32 values under deleted_buddy. Each @ProtoField annotation fixes a field's
 * wire tag, label and type, which Wire reads when it encodes and decodes. Instances come either
 * from the public constructor or from ContactListResponse$Builder.build. equals and hashCode both
 * compare or hash all four fields.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContactListResponse extends Message {

    /**
     * Published default values for the fields; neither constructor substitutes them, so a field
     * passed in as null stays null.
     */
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final String DEFAULT_PROVIDER = "";
    public static final List<AccountBinding.Buddy> DEFAULT_CONTACTS = Collections.emptyList();
    public static final List<Integer> DEFAULT_DELETED_BUDDY = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.INT32)
    public final Integer version;

    @ProtoField(tag = 2,
            label = Message.Label.REPEATED,
            messageType = Buddy.class)
    public final List<AccountBinding.Buddy> contacts;

    @ProtoField(tag = 3,
            type = Message.Datatype.STRING)
    public final String provider;

    @ProtoField(tag = 4,
            label = Message.Label.REPEATED,
            type = Message.Datatype.INT32)
    public final List<Integer> deleted_buddy;

    public ContactListResponse(Integer version, List<AccountBinding.Buddy> contacts, String provider, List<Integer> deleted_buddy) {
        this.version = version;
        this.contacts = immutableCopyOf(contacts);
        this.provider = provider;
        this.deleted_buddy = immutableCopyOf(deleted_buddy);
    }

    /**
     * On the build path the four builder fields go through the public constructor first, and only
     * then is the builder passed to setBuilder, since Java requires this(...) to be the first
     * statement.
     */
    ContactListResponse(ContactListResponse$Builder builder) {
        this(builder.version, builder.contacts, builder.provider, builder.deleted_buddy);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all four fields pairwise and stops at the first mismatch; because the class is
        // final, instanceof admits only ContactListResponse itself.
        return other == this ? true : (!(other instanceof ContactListResponse) ? false : this.equals(this.version, ((ContactListResponse)other).version) && this.equals(this.contacts, ((ContactListResponse)other).contacts) && this.equals(this.provider, ((ContactListResponse)other).provider) && this.equals(this.deleted_buddy, ((ContactListResponse)other).deleted_buddy));
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a
        // genuine hash of 0 is therefore recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.version != null?this.version.hashCode():0;
            // Null scalars add 0 and null lists add 1. With version 5 and the other three fields
            // null: 5, then 5*37+1=186, 186*37+0=6882, 6882*37+1=254635.
            hashCode = ((hashCode * 37 + (this.contacts != null?this.contacts.hashCode():1)) * 37 + (this.provider != null?this.provider.hashCode():0)) * 37 + (this.deleted_buddy != null?this.deleted_buddy.hashCode():1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
