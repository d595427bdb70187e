/*
 * Mutable builder that collects the four values of a ContactListResponse through chained setters
 * and turns them into the message in build. Each setter stores its argument and returns this, so
 * the setters can be called in any order. The REQUIRED version field is checked only in build.
 */
package AccountBinding;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ContactListResponse$Builder extends Message.Builder<AccountBinding.ContactListResponse> {

    public Integer version;


    public List<AccountBinding.Buddy> contacts;

    public String provider;

    public List<Integer> deleted_buddy;

    public ContactListResponse$Builder() {
    }

    /**
     * Starts from an existing message so a caller can change a few fields; a null message leaves
     * every field null. Both lists are copied into new ArrayLists, so edits on the builder never
     * reach the source message's lists.
     */
    public ContactListResponse$Builder(AccountBinding.ContactListResponse message) {
        super(message);
        if (message != null) {
            this.version = message.version;
            this.contacts = message.contacts == null ? null : new ArrayList<>(message.contacts);
            this.provider = message.provider;
            this.deleted_buddy = message.deleted_buddy == null ? null : new ArrayList<>(message.deleted_buddy);
        }
    }

    public final AccountBinding.ContactListResponse$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    public final AccountBinding.ContactListResponse$Builder contacts(List<Buddy> contacts) {
        // checkForNulls screens the list for null elements before it is kept; deleted_buddy below
        // follows the same rule.
        this.contacts = checkForNulls(contacts);
        return this;
    }

    public final AccountBinding.ContactListResponse$Builder provider(String provider) {
        this.provider = provider;
        return this;
    }

    public final AccountBinding.ContactListResponse$Builder deleted_buddy(List<Integer> deleted_buddy) {
        this.deleted_buddy = checkForNulls(deleted_buddy);
        return this;
    }

    @Override
    public final AccountBinding.ContactListResponse build() {
        // Runs before construction, so a builder with no version set is rejected instead of
        // producing a message without its REQUIRED tag-1 field.
        checkRequiredFields();
        return new AccountBinding.ContactListResponse(this);
    }
}
