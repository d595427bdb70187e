/*
 * Mutable builder for ContactUpdateResponse. It holds a request id, a version and four lists of
 * Buddy entries named added_buddies, buddy_requests, buddy_recommendation and existing_buddies.
 * Setters store their argument and return this so they chain, and the list setters also screen for
 * null elements through checkForNulls. build runs the required-field check and then passes the
 * builder to the message's package-private constructor, which reads these public fields directly.
 */
package AccountBinding;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ContactUpdateResponse$Builder extends Message.Builder<AccountBinding.ContactUpdateResponse> {

    public okio.ByteString request_id;

    public Integer version;

    public List<AccountBinding.Buddy> added_buddies;

    public List<AccountBinding.Buddy> buddy_requests;

    public List<AccountBinding.Buddy> buddy_recommendation;

    public List<AccountBinding.Buddy> existing_buddies;

    public ContactUpdateResponse$Builder() {
    }

    /**
     * With a non-null message, the request id and version are taken by reference and each of the
     * four lists is copied into a new ArrayList, so the builder can be edited without touching the
     * source. With a null message every field stays null.
     */
    public ContactUpdateResponse$Builder(AccountBinding.ContactUpdateResponse message) {
        super(message);
        if (message != null) {
            this.request_id = message.request_id;
            this.version = message.version;
            this.added_buddies = message.added_buddies == null ? null : new ArrayList<>(message.added_buddies);
            this.buddy_requests = message.buddy_requests == null ? null : new ArrayList<>(message.buddy_requests);
            this.buddy_recommendation = message.buddy_recommendation == null ? null : new ArrayList<>(message.buddy_recommendation);
            this.existing_buddies = message.existing_buddies == null ? null : new ArrayList<>(message.existing_buddies);
        }
    }

    public final AccountBinding.ContactUpdateResponse$Builder request_id(okio.ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final AccountBinding.ContactUpdateResponse$Builder version(Integer version) {
        this.version = version;
        return this;
    }

    public final AccountBinding.ContactUpdateResponse$Builder added_buddies(List<Buddy> added_buddies) {
        // checkForNulls screens the incoming list for null elements before it replaces the current
        // one; the other three list setters follow the same rule.
        this.added_buddies = checkForNulls(added_buddies);
        return this;
    }

    public final AccountBinding.ContactUpdateResponse$Builder buddy_requests(List<Buddy> buddy_requests) {
        this.buddy_requests = checkForNulls(buddy_requests);
        return this;
    }

    public final AccountBinding.ContactUpdateResponse$Builder buddy_recommendation(List<Buddy> buddy_recommendation) {
        this.buddy_recommendation = checkForNulls(buddy_recommendation);
        return this;
    }

    public final AccountBinding.ContactUpdateResponse$Builder existing_buddies(List<Buddy> existing_buddies) {
        this.existing_buddies = checkForNulls(existing_buddies);
        return this;
    }

    @Override
    public final AccountBinding.ContactUpdateResponse build() {
        // request_id and version are REQUIRED on the message, so this check rejects a builder
        // lacking either before the message is made.
        checkRequiredFields();
        return new AccountBinding.ContactUpdateResponse(this);
    }
}
