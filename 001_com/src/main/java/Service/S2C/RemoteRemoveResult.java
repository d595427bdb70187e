/*
 * Immutable Wire protobuf reply with a required 32-bit Sid and four optional fields: a 32-bit
 * error code, a 64-bit request id, and 32-bit Version and OldVersion. Only Sid is required here,
 * while RemoteAddResult also requires RequestId. Instances come from the public constructor or
 * from a builder passed to setBuilder. equals compares all five fields, and hashCode combines them
 * with multiplier 37 and caches the result.
 */
package Service.S2C;

import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RemoteRemoveResult extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SID = 0;
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final Long DEFAULT_REQUESTID = 0L;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_OLDVERSION = 0;

  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer Sid;

  /**
   * ErrorCode sits at tag 2, so the tags here do not line up with RemoteAddResult, where tag 2 is
   * the request id.
   */
  @ProtoField(tag = 2, type = INT32)
  public final Integer ErrorCode;

  @ProtoField(tag = 3, type = INT64)
  public final Long RequestId;

  @ProtoField(tag = 4, type = INT32)
  public final Integer Version;

  @ProtoField(tag = 5, type = INT32)
  public final Integer OldVersion;

  public RemoteRemoveResult(Integer Sid, Integer ErrorCode, Long RequestId, Integer Version, Integer OldVersion) {
    this.Sid = Sid;
    this.ErrorCode = ErrorCode;
    this.RequestId = RequestId;
    this.Version = Version;
    this.OldVersion = OldVersion;
  }

  RemoteRemoveResult(RemoteRemoveResult$Builder builder) {
    this(builder.Sid, builder.ErrorCode, builder.RequestId, builder.Version, builder.OldVersion);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RemoteRemoveResult)) return false;
    RemoteRemoveResult other = (RemoteRemoveResult) o;
    return equals(Sid, other.Sid)
        && equals(ErrorCode, other.ErrorCode)
        && equals(RequestId, other.RequestId)
        && equals(Version, other.Version)
        && equals(OldVersion, other.OldVersion);
  }

  @Override
  public int hashCode() {
    // A cached 0 is read as not computed yet, so a result that hashes to 0, such as all fields
    // null, is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = Sid != null ? Sid.hashCode() : 0;
      result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (OldVersion != null ? OldVersion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
