/*
 * Builder for ChangePassword that holds a request id, the old password and the new password as
 * byte strings, filled through chainable setters or copied from a message, then built without a
 * required-field check.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class ChangePassword$Builder extends Message.Builder<ChangePassword> {

  public okio.ByteString RequestId;
  public okio.ByteString OldPassword;
  public okio.ByteString NewPassword;

  public ChangePassword$Builder() {
  }

  public ChangePassword$Builder(ChangePassword message) {
    super(message);
    if (message == null) {
      return;
    }
    // The byte strings are copied by reference, so the immutable message and this builder can
    // share them.
    this.RequestId = message.RequestId;
    this.OldPassword = message.OldPassword;
    this.NewPassword = message.NewPassword;
  }

  public final ChangePassword$Builder RequestId(okio.ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ChangePassword$Builder OldPassword(okio.ByteString OldPassword) {
    this.OldPassword = OldPassword;
    return this;
  }

  public final ChangePassword$Builder NewPassword(okio.ByteString NewPassword) {
    this.NewPassword = NewPassword;
    return this;
  }

  @Override
  public final ChangePassword build() {
    return new ChangePassword(this);
  }
}
