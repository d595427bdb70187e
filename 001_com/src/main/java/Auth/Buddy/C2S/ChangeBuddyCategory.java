/*
 * Immutable request that moves the buddies listed in BuddyId into group CateId. Instances come
 * only from ChangeBuddyCategory$Builder, and equality and hashing cover both fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 作用：把BuddyId列出的好友归到CateId分组
 */
public final class ChangeBuddyCategory extends Message {
    public static final Integer DEFAULT_CATEID = 0;
    public static final List<Integer> DEFAULT_BUDDYID = Collections.emptyList();
    /**
     * Required, so building fails in checkRequiredFields while CateId is null; BuddyId at tag 2 is
     * repeated and may be empty.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer CateId;
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
    public final List<Integer> BuddyId;

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof ChangeBuddyCategory)) {
                result = false;
            } else {
                ChangeBuddyCategory other = (ChangeBuddyCategory) o;
                if (!(equals(this.CateId, other.CateId) && equals(this.BuddyId, other.BuddyId))) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on every call.
        if (result == 0) {
            int hashCode;
            if (this.CateId != null) {
                hashCode = this.CateId.hashCode();
            } else {
                hashCode = 0;
            }
            // Example: CateId 2 and BuddyId [5] give 2*37 + (31 + 5) = 74 + 36 = 110; a null field
            // adds 0.
            result = hashCode * 37;
            if (this.BuddyId != null) {
                i = this.BuddyId.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    ChangeBuddyCategory(ChangeBuddyCategory$Builder builder) {
        setBuilder(builder);
        this.CateId = builder.CateId;
        this.BuddyId = immutableCopyOf(builder.BuddyId);
    }
}
