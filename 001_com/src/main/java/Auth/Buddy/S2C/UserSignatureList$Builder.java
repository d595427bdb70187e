/*
 * Builder for UserSignatureList that holds a mutable signature list and a version; build runs no
 * required-field check because neither field is required.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class UserSignatureList$Builder extends Message.Builder<UserSignatureList> {

  public List<UserSignatureInfo> Sign;
  public Integer Version;

  public UserSignatureList$Builder() {
  }

  public UserSignatureList$Builder(UserSignatureList message) {
    super(message);
    if (message == null) {
      return;
    }
    // Copies the list so that edits made through this builder do not touch the source message's
    // list.
    this.Sign = message.Sign == null ? null : new ArrayList<>(message.Sign);
    this.Version = message.Version;
  }

  public final UserSignatureList$Builder Sign(List<UserSignatureInfo> Sign) {
    // checkForNulls rejects a list that contains null elements; the list is then kept by
    // reference, not copied.
    this.Sign = checkForNulls(Sign);
    return this;
  }

  public final UserSignatureList$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  @Override
  public final UserSignatureList build() {
    return new UserSignatureList(this);
  }
}
