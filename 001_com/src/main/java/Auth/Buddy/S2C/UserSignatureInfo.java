/*
 * Immutable protobuf message that pairs a required int32 user id (tag 1) with optional signature
 * bytes (tag 2), built directly or through its builder. Equality compares both fields, and the
 * hash is computed once and then cached.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserSignatureInfo extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Values for readers of an unset field; the constructor never substitutes them, so an absent
   * field stays null.
   */
  public static final Integer DEFAULT_USERID = 0;
  public static final okio.ByteString DEFAULT_SIGNATURE = okio.ByteString.EMPTY;

  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final okio.ByteString Signature;

  public UserSignatureInfo(Integer userId, okio.ByteString signature) {
    this.UserId = userId;
    this.Signature = signature;
  }

  UserSignatureInfo(UserSignatureInfo$Builder builder) {
    this(builder.UserId, builder.Signature);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (other != this) {
      if (!(other instanceof UserSignatureInfo)) {
        result = false;
      } else {
        UserSignatureInfo o = (UserSignatureInfo) other;
        result = equals(UserId, o.UserId)
            && equals(Signature, o.Signature);
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // A cached 0 means not yet computed, so a message whose hash really is 0 recomputes it on each
    // call; for example UserId 0 with a null Signature gives 0.
    int result = hashCode;
    if (result == 0) {
      result = UserId != null ? UserId.hashCode() : 0;
      result = result * 37 + (Signature != null ? Signature.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
