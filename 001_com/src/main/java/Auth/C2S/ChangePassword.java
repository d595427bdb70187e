/*
 * Immutable protobuf message with three optional bytes fields under tags 1 to 3: a request id, the
 * old password and the new password. Equality compares the three fields in order, and the hash is
 * built from them with multiplier 37 and then cached.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangePassword extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Each default is the empty byte string; the constructors do not apply them, so unset fields
   * remain null.
   */
  public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
  public static final okio.ByteString DEFAULT_OLDPASSWORD = okio.ByteString.EMPTY;
  public static final okio.ByteString DEFAULT_NEWPASSWORD = okio.ByteString.EMPTY;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final okio.ByteString RequestId;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final okio.ByteString OldPassword;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final okio.ByteString NewPassword;

  public ChangePassword(okio.ByteString requestId, okio.ByteString oldPassword, okio.ByteString newPassword) {
    this.RequestId = requestId;
    this.OldPassword = oldPassword;
    this.NewPassword = newPassword;
  }

  ChangePassword(ChangePassword$Builder builder) {
    this(builder.RequestId, builder.OldPassword, builder.NewPassword);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (other != this) {
      if (!(other instanceof ChangePassword)) {
        result = false;
      } else {
        ChangePassword o = (ChangePassword) other;
        // Two messages with the same passwords but different RequestId values are not equal.
        result = equals(RequestId, o.RequestId)
            && equals(OldPassword, o.OldPassword)
            && equals(NewPassword, o.NewPassword);
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // Because 0 marks the cache as empty, a message whose combined hash is 0, such as one with all
    // three fields null, is rehashed on every call.
    int result = hashCode;
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      result = result * 37 + (OldPassword != null ? OldPassword.hashCode() : 0);
      result = result * 37 + (NewPassword != null ? NewPassword.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
