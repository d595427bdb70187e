/*
 * Immutable protobuf message that carries a repeated list of UserSignatureInfo entries (tag 1) and
 * an optional int32 version (tag 2). The constructor stores an immutable copy of the list, so
 * later changes to the caller's or the builder's list do not show through. Equality and the cached
 * hash cover both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserSignatureList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<UserSignatureInfo> DEFAULT_SIGN = Collections.emptyList();
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(tag = 1, messageType = UserSignatureInfo.class, label = Message.Label.REPEATED)
  public final List<UserSignatureInfo> Sign;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer Version;

  public UserSignatureList(List<UserSignatureInfo> userSignatureInfos, Integer version) {
    this.Sign = immutableCopyOf(userSignatureInfos);
    this.Version = version;
  }

  UserSignatureList(UserSignatureList$Builder builder) {
    this(builder.Sign, builder.Version);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (other != this) {
      if (!(other instanceof UserSignatureList)) {
        result = false;
      } else {
        UserSignatureList o = (UserSignatureList) other;
        result = equals(Sign, o.Sign)
            && equals(Version, o.Version);
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list seeds the hash with 1 instead of 0; for example, a null Sign with Version 2
      // gives 1*37+2 = 39.
      result = Sign != null ? Sign.hashCode() : 1;
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
