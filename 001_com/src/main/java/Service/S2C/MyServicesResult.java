/*
 * Immutable Wire protobuf reply that lists ServiceInfo entries together with a required 32-bit
 * version and an optional 64-bit request id. The constructor passes the list through
 * immutableCopyOf. Instances built through MyServicesResult$Builder hand the builder to the base
 * class with setBuilder. equals and hashCode cover all three fields, and the hash is cached.
 */
package Service.S2C;

import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MyServicesResult extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public static final List<ServiceInfo> DEFAULT_SERVICES = Collections.emptyList();
  public static final Integer DEFAULT_VERSION = 0;
  public static final Long DEFAULT_REQUESTID = 0L;

  @ProtoField(tag = 1, messageType = ServiceInfo.class, label = REPEATED)
  public final List<ServiceInfo> services;

  /**
   * REQUIRED here means MyServicesResult$Builder.build rejects a null Version; the public
   * constructor does not check it.
   */
  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer Version;

  @ProtoField(tag = 3, type = INT64)
  public final Long RequestId;

  public MyServicesResult(List<ServiceInfo> services, Integer Version, Long RequestId) {
    this.services = immutableCopyOf(services);
    this.Version = Version;
    this.RequestId = RequestId;
  }

  MyServicesResult(MyServicesResult$Builder builder) {
    this(builder.services, builder.Version, builder.RequestId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyServicesResult)) return false;
    MyServicesResult other = (MyServicesResult) o;
    return equals(services, other.services)
        && equals(Version, other.Version)
        && equals(RequestId, other.RequestId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1, the same value an empty List hashes to, so null and empty lists
      // start the hash alike.
      result = services != null ? services.hashCode() : 1;
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
