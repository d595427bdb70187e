/*
 * Mutable builder for DeleteAccount. Its setters store a user id, an account string and a token
 * and return the builder for chaining, and build wraps the current values in a new message. build
 * runs no required-field check, so any field left unset reaches the message as null.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import okio.ByteString;

public final class DeleteAccount$Builder extends Message.Builder<DeleteAccount> {
    public String account;
    public ByteString token;
    public Integer userid;

    public DeleteAccount$Builder() {
    }

    public DeleteAccount$Builder(DeleteAccount deleteAccount) {
        super(deleteAccount);
        if(deleteAccount == null) {
            return;
        }
        userid = deleteAccount.userid;
        account = deleteAccount.account;
        token = deleteAccount.token;
    }

    public final DeleteAccount$Builder userid(Integer userid) {
        this.userid = userid;
        return this;
    }

    public final DeleteAccount$Builder account(String s) {
        account = s;
        return this;
    }

    public final DeleteAccount$Builder token(ByteString byteString) {
        token = byteString;
        return this;
    }

    @Override
    public final DeleteAccount build() {
        return new DeleteAccount(this);
    }
}
