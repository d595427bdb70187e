/*
 * Mutable builder for ContactUpdateRequest. Its setters store the request id, previous version,
 * added and removed Contact lists and provider, and each returns this for chaining. build checks
 * required fields before handing the builder to the message's package-private constructor. The
 * builder can be seeded from an existing message and then adjusted field by field.
 */
package AccountBinding;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ContactUpdateRequest$Builder extends Message.Builder<AccountBinding.ContactUpdateRequest> {


    public okio.ByteString request_id;

    public Integer old_version;


    public List<AccountBinding.Contact> added_contacts;


    public List<AccountBinding.Contact> removed_contacts;

    public String provider;

    public ContactUpdateRequest$Builder() {
    }

    /**
     * Seeds every field from message when it is not null. Both contact lists are copied into fresh
     * ArrayLists, while the ByteString, Integer and String values are shared as they are.
     */
    public ContactUpdateRequest$Builder(ContactUpdateRequest message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            this.old_version = message.old_version;
            this.added_contacts = message.added_contacts == null ? null : new ArrayList<>(message.added_contacts);
            this.removed_contacts = message.removed_contacts == null ? null : new ArrayList<>(message.removed_contacts);
            this.provider = message.provider;
        }
    }

    public final ContactUpdateRequest$Builder request_id(okio.ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final ContactUpdateRequest$Builder old_version(Integer old_version) {
        this.old_version = old_version;
        return this;
    }

    public final ContactUpdateRequest$Builder added_contacts(List<Contact> added_contacts) {
        // The list passes through checkForNulls, which screens it for null elements before it is
        // stored; removed_contacts does the same.
        this.added_contacts = checkForNulls(added_contacts);
        return this;
    }

    public final ContactUpdateRequest$Builder removed_contacts(List<Contact> removed_contacts) {
        this.removed_contacts = checkForNulls(removed_contacts);
        return this;
    }

    public final ContactUpdateRequest$Builder provider(String provider) {
        this.provider = provider;
        return this;
    }

    @Override
    public final ContactUpdateRequest build() {
        // Both request_id and provider are REQUIRED on the message, so a builder missing either is
        // rejected here before any message is built.
        checkRequiredFields();
        return new ContactUpdateRequest(this);
    }
}
