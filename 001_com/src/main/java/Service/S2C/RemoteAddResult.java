/*
 * Immutable Wire protobuf reply with a required 32-bit Sid, a required 64-bit request id and three
 * optional 32-bit integers: Action, Version and OldVersion. Instances come from the public
 * constructor, which assigns fields as given, or from a builder handed to the base class through
 * setBuilder. equals compares all five fields. hashCode folds them in declaration order with
 * multiplier 37 and caches the result.
 */
package Service.S2C;

import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RemoteAddResult extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are zero for every field, but the constructors do not apply them, so absent values
   * stay null.
   */
  public static final Integer DEFAULT_SID = 0;
  public static final Long DEFAULT_REQUESTID = 0L;
  public static final Integer DEFAULT_ACTION = 0;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_OLDVERSION = 0;

  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer Sid;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long RequestId;

  @ProtoField(tag = 3, type = INT32)
  public final Integer Action;

  @ProtoField(tag = 4, type = INT32)
  public final Integer Version;

  @ProtoField(tag = 5, type = INT32)
  public final Integer OldVersion;

  public RemoteAddResult(Integer Sid, Long RequestId, Integer Action, Integer Version, Integer OldVersion) {
    this.Sid = Sid;
    this.RequestId = RequestId;
    this.Action = Action;
    this.Version = Version;
    this.OldVersion = OldVersion;
  }

  RemoteAddResult(RemoteAddResult$Builder builder) {
    this(builder.Sid, builder.RequestId, builder.Action, builder.Version, builder.OldVersion);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RemoteAddResult)) return false;
    RemoteAddResult other = (RemoteAddResult) o;
    return equals(Sid, other.Sid)
        && equals(RequestId, other.RequestId)
        && equals(Action, other.Action)
        && equals(Version, other.Version)
        && equals(OldVersion, other.OldVersion);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Example: Sid 1, RequestId 2L and the rest null give ((1*37+2)*37+0)*37+0)*37+0 = 39*50653 =
    // 1975467; int arithmetic wraps silently on larger values.
    if (result == 0) {
      result = Sid != null ? Sid.hashCode() : 0;
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Action != null ? Action.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (OldVersion != null ? OldVersion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
