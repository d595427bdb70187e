/*
 * Builder for UserStatusInfo that holds the online status and the mobile status, seeded from an
 * existing message when one is passed.
 */
package Auth.Buddy.S2C;

import Auth.Buddy.Common.UserOnlineStatus;

import com.squareup.wire.Message;

public final class UserStatusInfo$Builder extends Message.Builder<UserStatusInfo> {

  public UserOnlineStatus Status;
  public Integer MobileStatus;

  public UserStatusInfo$Builder() {
  }

  public UserStatusInfo$Builder(UserStatusInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Status = message.Status;
    this.MobileStatus = message.MobileStatus;
  }

  public final UserStatusInfo$Builder Status(UserOnlineStatus Status) {
    this.Status = Status;
    return this;
  }

  public final UserStatusInfo$Builder MobileStatus(Integer MobileStatus) {
    this.MobileStatus = MobileStatus;
    return this;
  }

  @Override
  public final UserStatusInfo build() {
    // Fails while Status, which UserStatusInfo tags as required, is still null; MobileStatus may
    // be left unset.
    checkRequiredFields();
    return new UserStatusInfo(this);
  }
}
