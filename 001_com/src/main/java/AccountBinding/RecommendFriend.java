/*
 * Immutable protobuf message holding one repeated list of Buddy recommendations under tag 1;
 * equals and hashCode depend on that single list alone.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecommendFriend extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1,
            label = Message.Label.REPEATED,
            messageType = Buddy.class)
    public final List<AccountBinding.Buddy> buddy_recommendation;

    public static final List<AccountBinding.Buddy> DEFAULT_BUDDY_RECOMMENDATION = Collections.emptyList();

    public RecommendFriend(List<Buddy> buddy_recommendation) {
        this.buddy_recommendation = immutableCopyOf(buddy_recommendation);
    }

    /**
     * Routes the builder's list through the public constructor, then hands the builder to
     * setBuilder.
     */
    private RecommendFriend(RecommendFriend$Builder builder) {
        this(builder.buddy_recommendation);
        this.setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof RecommendFriend) ? false : this.equals(this.buddy_recommendation, ((RecommendFriend) other).buddy_recommendation));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes as 1 rather than 0. The result is cached in the inherited
            // hashCode field, where 0 means not yet computed.
            hashCode = this.buddy_recommendation != null ? this.buddy_recommendation.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
