/*
 * Immutable protobuf message with four optional fields: request id bytes (tag 1), an int32 user id
 * (tag 2) and two booleans (tags 3 and 4). Equality compares all four fields, and the hash
 * combines them with multiplier 37 and is cached in the inherited hashCode field.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeNotificationSetting extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Reference defaults for unset fields; the constructor keeps nulls as given instead of
   * substituting these.
   */
  public static final okio.ByteString DEFAULT_REQUESTID = okio.ByteString.EMPTY;
  public static final Integer DEFAULT_USERID = 0;
  public static final Boolean DEFAULT_DISABLED = false;
  public static final Boolean DEFAULT_FROMSERVICE = false;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final okio.ByteString RequestId;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer UserId;

  @ProtoField(tag = 3, type = Message.Datatype.BOOL)
  public final Boolean Disabled;

  @ProtoField(tag = 4, type = Message.Datatype.BOOL)
  public final Boolean FromService;

  public ChangeNotificationSetting(okio.ByteString requestId, Integer userId, Boolean disabled, Boolean fromService) {
    this.RequestId = requestId;
    this.UserId = userId;
    this.Disabled = disabled;
    this.FromService = fromService;
  }

  ChangeNotificationSetting(ChangeNotificationSetting$Builder builder) {
    this(builder.RequestId, builder.UserId, builder.Disabled, builder.FromService);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (other != this) {
      if (!(other instanceof ChangeNotificationSetting)) {
        result = false;
      } else {
        ChangeNotificationSetting o = (ChangeNotificationSetting) other;
        result = equals(RequestId, o.RequestId)
            && equals(UserId, o.UserId)
            && equals(Disabled, o.Disabled)
            && equals(FromService, o.FromService);
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: RequestId null, UserId 5, Disabled false and FromService null give 0, then 5,
      // then 5*37+1237 = 1422, then 1422*37 = 52614.
      result = RequestId != null ? RequestId.hashCode() : 0;
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Disabled != null ? Disabled.hashCode() : 0);
      result = result * 37 + (FromService != null ? FromService.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
