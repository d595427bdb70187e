/*
 * Immutable Wire protobuf message naming a service by a required 32-bit id, with an optional
 * 64-bit request id. It can be built directly or through a builder. It compares and hashes by both
 * fields and caches the hash in the inherited hashCode field.
 */
package Service.C2S;

import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RemoveRequest extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SERVICEID = 0;
  public static final Long DEFAULT_REQUESTID = 0L;

  /**
   * 服务Id
   */
  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer ServiceId;

  @ProtoField(tag = 2, type = INT64)
  public final Long RequestId;

  /**
   * Assigns as given without the required-field check, so a null ServiceId is accepted on this
   * path.
   */
  public RemoveRequest(Integer ServiceId, Long RequestId) {
    this.ServiceId = ServiceId;
    this.RequestId = RequestId;
  }

  RemoveRequest(RemoveRequest$Builder builder) {
    this(builder.ServiceId, builder.RequestId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RemoveRequest)) return false;
    RemoveRequest other = (RemoveRequest) o;
    return equals(ServiceId, other.ServiceId)
        && equals(RequestId, other.RequestId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: ServiceId 5 and RequestId null give 5*37 + 0 = 185.
      result = ServiceId != null ? ServiceId.hashCode() : 0;
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
