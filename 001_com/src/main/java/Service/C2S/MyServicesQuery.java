/*
 * Immutable Wire protobuf message with two optional fields, a 64-bit request id and a 32-bit
 * version. It is built from the public constructor or from a builder whose state goes to the base
 * class through setBuilder. It compares and hashes by both fields and caches the hash.
 */
package Service.C2S;

import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

public final class MyServicesQuery extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_REQUESTID = 0L;
  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(tag = 1, type = INT64)
  public final Long RequestId;

  @ProtoField(tag = 2, type = INT32)
  public final Integer Version;

  public MyServicesQuery(Long RequestId, Integer Version) {
    this.RequestId = RequestId;
    this.Version = Version;
  }

  MyServicesQuery(MyServicesQuery$Builder builder) {
    this(builder.RequestId, builder.Version);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyServicesQuery)) return false;
    MyServicesQuery other = (MyServicesQuery) o;
    return equals(RequestId, other.RequestId)
        && equals(Version, other.Version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Worked example: RequestId 1L and Version 2 give 1*37 + 2 = 39, which is stored for later
    // calls.
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
