/*
 * Builder for ChangeNotificationSetting that holds request id bytes, a user id and two flags,
 * either set one at a time through chainable setters or copied from an existing message.
 */
package Auth.C2S;

import com.squareup.wire.Message;

public final class ChangeNotificationSetting$Builder extends Message.Builder<ChangeNotificationSetting> {

  public okio.ByteString RequestId;
  public Integer UserId;
  public Boolean Disabled;
  public Boolean FromService;

  public ChangeNotificationSetting$Builder() {
  }

  public ChangeNotificationSetting$Builder(ChangeNotificationSetting message) {
    super(message);
    // With a null message, all four fields stay null, just as after the no-argument constructor.
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.UserId = message.UserId;
    this.Disabled = message.Disabled;
    this.FromService = message.FromService;
  }

  public final ChangeNotificationSetting$Builder RequestId(okio.ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ChangeNotificationSetting$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final ChangeNotificationSetting$Builder Disabled(Boolean Disabled) {
    this.Disabled = Disabled;
    return this;
  }

  public final ChangeNotificationSetting$Builder FromService(Boolean FromService) {
    this.FromService = FromService;
    return this;
  }

  @Override
  public final ChangeNotificationSetting build() {
    // ChangeNotificationSetting has no required fields, so build constructs the message directly
    // without any check, and any field may still be null.
    return new ChangeNotificationSetting(this);
  }
}
