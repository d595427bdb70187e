/*
 * Immutable protobuf message with a required online-status enum (tag 1) and an optional int32
 * mobile status (tag 3; tag 2 is not declared here). intFromEnum turns a possibly null status into
 * its integer value, falling back to OFFLINE. Equality and the cached hash cover both fields.
 */
package Auth.Buddy.S2C;

import Auth.Buddy.Common.UserOnlineStatus;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserStatusInfo extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Fallback status for intFromEnum and for readers of an absent Status; the constructor itself
   * leaves a null as null.
   */
  public static final UserOnlineStatus DEFAULT_STATUS = UserOnlineStatus.OFFLINE;
  public static final Integer DEFAULT_MOBILESTATUS = 0;

  @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final UserOnlineStatus Status;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer MobileStatus;

  public UserStatusInfo(UserOnlineStatus status, Integer mobileStatus) {
    this.Status = status;
    this.MobileStatus = mobileStatus;
  }

  /**
   * The status as the int the buddy beans store; a missing status counts as DEFAULT_STATUS.
   */
  public static int intFromEnum(UserOnlineStatus status) {
    // A null status goes through DEFAULT_STATUS, so it yields the same int as an explicit OFFLINE.
    return (status == null ? DEFAULT_STATUS : status).getValue();
  }

  UserStatusInfo(UserStatusInfo$Builder builder) {
    this(builder.Status, builder.MobileStatus);
    setBuilder(builder);
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if (other != this) {
      if (!(other instanceof UserStatusInfo)) {
        result = false;
      } else {
        UserStatusInfo o = (UserStatusInfo) other;
        result = equals(Status, o.Status)
            && equals(MobileStatus, o.MobileStatus);
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = Status != null ? Status.hashCode() : 0;
      result = result * 37 + (MobileStatus != null ? MobileStatus.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
