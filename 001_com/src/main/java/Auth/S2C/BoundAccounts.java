/*
 * Immutable message holding a repeated list of OAuthRawInfo messages under tag 1; it is compared
 * and hashed by the list as a whole.
 */
package Auth.S2C;

import Auth.C2S.OAuthRawInfo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BoundAccounts extends Message {

    public static final List<OAuthRawInfo> DEFAULT_ACCOUNTS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, messageType = OAuthRawInfo.class, tag = 1)
    public final List<OAuthRawInfo> accounts;

    public BoundAccounts(List<OAuthRawInfo> accounts) {
        // The list goes through the Wire base-class helper immutableCopyOf, so the stored list is
        // not the caller's own list.
        this.accounts = immutableCopyOf(accounts);
    }

    private BoundAccounts(BoundAccounts$Builder builder) {
        this(builder.accounts);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof BoundAccounts)) {
            return false;
        } else {
            return equals(accounts, ((BoundAccounts) obj).accounts);
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }

        // List hashCode combines the element hashes in order, so the same accounts in another
        // order give a different hash. The null branch yields 1 rather than 0.
        i = this.accounts != null ? this.accounts.hashCode() : 1;
        this.hashCode = i;
        return i;
    }
}
