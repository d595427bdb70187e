/*
 * Mutable builder that collects a user id and signature bytes, copies them from an existing
 * UserSignatureInfo when given one, and produces an immutable UserSignatureInfo after the
 * required-field check.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class UserSignatureInfo$Builder extends Message.Builder<UserSignatureInfo> {

  public Integer UserId;
  public okio.ByteString Signature;

  public UserSignatureInfo$Builder() {
  }

  public UserSignatureInfo$Builder(UserSignatureInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.Signature = message.Signature;
  }

  public final UserSignatureInfo$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final UserSignatureInfo$Builder Signature(okio.ByteString Signature) {
    this.Signature = Signature;
    return this;
  }

  @Override
  public final UserSignatureInfo build() {
    // Throws if UserId, which UserSignatureInfo tags as required, is still null; Signature may
    // stay null.
    checkRequiredFields();
    return new UserSignatureInfo(this);
  }
}
