/*
 * Immutable Wire protobuf message describing one service: a required 32-bit id, a required name
 * and two optional 32-bit integers, Flag and Attr. MyServicesResult carries a repeated list of
 * these. Instances are built directly or through ServiceInfo$Builder, whose build checks the two
 * required fields. equals compares all four fields, and hashCode combines them with multiplier 37
 * and caches the result.
 */
package Service.S2C;

import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ServiceInfo extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SERVICEID = 0;
  public static final String DEFAULT_SERVICENAME = "";
  public static final Integer DEFAULT_FLAG = 0;
  public static final Integer DEFAULT_ATTR = 0;

  /**
   * 服务Id
   */
  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer ServiceId;

  /**
   * 服务名称
   */
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String ServiceName;

  @ProtoField(tag = 3, type = INT32)
  public final Integer Flag;

  @ProtoField(tag = 4, type = INT32)
  public final Integer Attr;

  /**
   * Assigns as given with no required-field check, so a null ServiceId or ServiceName is accepted
   * only on this path.
   */
  public ServiceInfo(Integer ServiceId, String ServiceName, Integer Flag, Integer Attr) {
    this.ServiceId = ServiceId;
    this.ServiceName = ServiceName;
    this.Flag = Flag;
    this.Attr = Attr;
  }

  ServiceInfo(ServiceInfo$Builder builder) {
    this(builder.ServiceId, builder.ServiceName, builder.Flag, builder.Attr);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServiceInfo)) return false;
    ServiceInfo other = (ServiceInfo) o;
    return equals(ServiceId, other.ServiceId)
        && equals(ServiceName, other.ServiceName)
        && equals(Flag, other.Flag)
        && equals(Attr, other.Attr);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: ServiceId 2 with every other field null gives ((2*37+0)*37+0)*37+0 = 2*50653 =
      // 101306.
      result = ServiceId != null ? ServiceId.hashCode() : 0;
      result = result * 37 + (ServiceName != null ? ServiceName.hashCode() : 0);
      result = result * 37 + (Flag != null ? Flag.hashCode() : 0);
      result = result * 37 + (Attr != null ? Attr.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
