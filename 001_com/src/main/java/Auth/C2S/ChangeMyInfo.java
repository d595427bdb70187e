/*
 * Immutable protobuf message that carries one optional nickname string under tag 1, with equality
 * and a cached hash over that single field.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeMyInfo extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NICKNAME = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String NickName;

  public ChangeMyInfo(String nickName) {
    this.NickName = nickName;
  }

  /**
   * Because this constructor is private, only code inside ChangeMyInfo itself can call it.
   */
  private ChangeMyInfo(ChangeMyInfo$Builder builder) {
    this(builder.NickName);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeMyInfo)) return false;
    return equals(NickName, ((ChangeMyInfo) other).NickName);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is the nickname's own String hash, which is 0 for both a null and an empty
      // nickname.
      result = NickName != null ? NickName.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
