/*
 * Immutable protobuf response message carrying a required byte-string request id, a required int32
 * version and four repeated lists of Buddy entries under tags 3 to 6. The @ProtoField annotations
 * give Wire the tag, label and type it needs to encode and decode each field. Values come from the
 * six-argument constructor or from ContactUpdateResponse$Builder.build, and after that every field
 * is final. equals and hashCode both walk all six fields in declaration order.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContactUpdateResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 and 2 are the only REQUIRED fields; the four lists carry the REPEATED label.
     */
    @ProtoField(tag = 1,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.BYTES
    )
    public final okio.ByteString request_id;

    @ProtoField(tag = 2,
            label = Message.Label.REQUIRED,
            type = Message.Datatype.INT32
    )
    public final Integer version;

    @ProtoField(
            tag = 3,
            label = Message.Label.REPEATED,
            messageType = Buddy.class
    )
    public final List<AccountBinding.Buddy> added_buddies;

    @ProtoField(
            tag = 4,
            label = Message.Label.REPEATED,
            messageType = Buddy.class
    )
    public final List<AccountBinding.Buddy> buddy_requests;

    @ProtoField(
            tag = 5,
            label = Message.Label.REPEATED,
            messageType = Buddy.class
    )
    public final List<AccountBinding.Buddy> buddy_recommendation;

    @ProtoField(
            tag = 6,
            label = Message.Label.REPEATED,
            messageType = Buddy.class
    )
    public final List<AccountBinding.Buddy> existing_buddies;

    /**
     * Published defaults for each field; neither constructor substitutes them when a value is
     * null.
     */
    public static final okio.ByteString DEFAULT_REQUEST_ID = okio.ByteString.EMPTY;
    public static final Integer DEFAULT_VERSION = 0;
    public static final List<AccountBinding.Buddy> DEFAULT_ADDED_BUDDIES = Collections.emptyList();
    public static final List<AccountBinding.Buddy> DEFAULT_BUDDY_REQUESTS = Collections.emptyList();
    public static final List<AccountBinding.Buddy> DEFAULT_BUDDY_RECOMMENDATION = Collections.emptyList();
    public static final List<AccountBinding.Buddy> DEFAULT_EXISTING_BUDDIES = Collections.emptyList();

    /**
     * No required-field check happens here, so a direct call can produce a message with a null
     * request_id or version; only the builder path checks those fields.
     */
    public ContactUpdateResponse(okio.ByteString request_id, Integer version, List<Buddy> added_buddies, List<Buddy> buddy_requests, List<Buddy> buddy_recommendation, List<Buddy> existing_buddies) {
        this.request_id = request_id;
        this.version = version;
        this.added_buddies = immutableCopyOf(added_buddies);
        this.buddy_requests = immutableCopyOf(buddy_requests);
        this.buddy_recommendation = immutableCopyOf(buddy_recommendation);
        this.existing_buddies = immutableCopyOf(existing_buddies);
    }

    /**
     * Reads the six builder fields through the public constructor and then passes the builder to
     * setBuilder; Java requires the this(...) call to come first.
     */
    ContactUpdateResponse(ContactUpdateResponse$Builder builder) {
        this(builder.request_id, builder.version, builder.added_buddies, builder.buddy_requests, builder.buddy_recommendation, builder.existing_buddies);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        // Pairwise field comparison in declaration order that stops at the first unequal field;
        // since the class is final, instanceof matches only this exact type.
        return other == this ? true : (!(other instanceof ContactUpdateResponse) ? false :
                this.equals(this.request_id, ((ContactUpdateResponse) other).request_id)
                        && this.equals(this.version, ((ContactUpdateResponse) other).version)
                        && this.equals(this.added_buddies, ((ContactUpdateResponse) other).added_buddies)
                        && this.equals(this.buddy_requests, ((ContactUpdateResponse) other).buddy_requests)
                        && this.equals(this.buddy_recommendation, ((ContactUpdateResponse) other).buddy_recommendation)
                        && this.equals(this.existing_buddies, ((ContactUpdateResponse) other).existing_buddies));
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 marking it as not computed, so a
        // true hash of 0 is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.request_id != null ? this.request_id.hashCode() : 0;
            hashCode = ((hashCode * 37 + (this.version != null ? this.version.hashCode() : 0)));
            hashCode = ((hashCode * 37 + (this.added_buddies != null ? this.added_buddies.hashCode() : 1)));
            hashCode = ((hashCode * 37 + (this.buddy_requests != null ? this.buddy_requests.hashCode() : 1)));
            hashCode = ((hashCode * 37 + (this.buddy_recommendation != null ? this.buddy_recommendation.hashCode() : 1)));
            // Null scalars contribute 0 and null lists 1. With version 1 and everything else null:
            // 0, then 1, 1*37+1=38, 38*37+1=1407, 1407*37+1=52060, 52060*37+1=1926221.
            hashCode = (hashCode * 37 + (this.existing_buddies != null ? this.existing_buddies.hashCode() : 1));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
