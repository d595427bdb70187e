/*
 * Holds an immutable protobuf message, built on the Wire library, that carries a service name, a
 * required 64-bit request id, a text message and two 32-bit integers. Instances come from the
 * public constructor, which assigns fields as given, or from a builder, whose state is also handed
 * to the base class through setBuilder. equals and hashCode cover every field, and hashCode caches
 * its result in the inherited hashCode field.
 */
package Service.C2S;

import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class AddRequest extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  /**
   * Zero and empty defaults for each field; the constructors never apply them, so a field left
   * unset stays null.
   */
  public static final String DEFAULT_SERVICENAME = "";
  public static final Long DEFAULT_REQUESTID = 0L;
  public static final String DEFAULT_MESSAGE = "";
  public static final Integer DEFAULT_LANGUAGE = 0;
  public static final Integer DEFAULT_SID = 0;

  /**
   * 服务名称
   */
  @ProtoField(tag = 1, type = STRING)
  public final String ServiceName;

  /**
   * REQUIRED makes Wire's required-field check reject a null here; the public constructor below
   * performs no such check.
   */
  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long RequestId;

  @ProtoField(tag = 3, type = STRING)
  public final String Message;

  @ProtoField(tag = 4, type = INT32)
  public final Integer Language;

  @ProtoField(tag = 5, type = INT32)
  public final Integer Sid;

  public AddRequest(String ServiceName, Long RequestId, String Message, Integer Language, Integer Sid) {
    this.ServiceName = ServiceName;
    this.RequestId = RequestId;
    this.Message = Message;
    this.Language = Language;
    this.Sid = Sid;
  }

  AddRequest(AddRequest$Builder builder) {
    this(builder.ServiceName, builder.RequestId, builder.Message, builder.Language, builder.Sid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddRequest)) return false;
    AddRequest other = (AddRequest) o;
    return equals(ServiceName, other.ServiceName)
        && equals(RequestId, other.RequestId)
        && equals(Message, other.Message)
        && equals(Language, other.Language)
        && equals(Sid, other.Sid);
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a message whose fields hash to exactly 0 is rehashed on
    // every call; with all fields null each step is 0*37 + 0, still 0.
    int result = hashCode;
    if (result == 0) {
      result = ServiceName != null ? ServiceName.hashCode() : 0;
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Message != null ? Message.hashCode() : 0);
      result = result * 37 + (Language != null ? Language.hashCode() : 0);
      result = result * 37 + (Sid != null ? Sid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
