/*
 * Immutable Wire protobuf message carrying two optional 32-bit values, a user id and a request id,
 * under field tags 2 and 3; no field here uses tag 1. It compares and hashes by both fields and
 * caches the hash.
 */
package Service.C2S;

import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class RequestUserInfo extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_REQUESTID = 0;

  @ProtoField(tag = 2, type = INT32)
  public final Integer UserId;

  /**
   * Unlike the other request messages, RequestId here is a 32-bit Integer rather than a 64-bit
   * Long.
   */
  @ProtoField(tag = 3, type = INT32)
  public final Integer RequestId;

  public RequestUserInfo(Integer UserId, Integer RequestId) {
    this.UserId = UserId;
    this.RequestId = RequestId;
  }

  RequestUserInfo(RequestUserInfo$Builder builder) {
    this(builder.UserId, builder.RequestId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RequestUserInfo)) return false;
    RequestUserInfo other = (RequestUserInfo) o;
    return equals(UserId, other.UserId)
        && equals(RequestId, other.RequestId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = UserId != null ? UserId.hashCode() : 0;
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
