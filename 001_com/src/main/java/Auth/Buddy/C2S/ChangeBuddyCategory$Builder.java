/*
 * Collects the group id and the buddy id list for a ChangeBuddyCategory message through chained
 * setters. build() then runs checkRequiredFields and hands this builder to the message
 * constructor.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ChangeBuddyCategory$Builder extends Message.Builder<ChangeBuddyCategory> {
    public List<Integer> BuddyId;
    public Integer CateId;

    public ChangeBuddyCategory$Builder() {}

    public ChangeBuddyCategory$Builder(ChangeBuddyCategory message) {
        super(message);
        if (message != null) {
            this.CateId = message.CateId;
            // Copies the list so that edits made through this builder never reach the source
            // message's list; a null list stays null.
            this.BuddyId = message.BuddyId == null ? null : new ArrayList<>(message.BuddyId);
        }
    }

    public final ChangeBuddyCategory$Builder CateId(Integer CateId) {
        this.CateId = CateId;
        return this;
    }

    public final ChangeBuddyCategory$Builder BuddyId(List<Integer> BuddyId) {
        this.BuddyId = BuddyId;
        return this;
    }

    @Override
    public final ChangeBuddyCategory build() {
        checkRequiredFields();
        return new ChangeBuddyCategory(this);
    }
}
