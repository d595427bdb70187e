/*
 * Immutable Wire protobuf message for a request: an opaque byte request id (tag 1), a repeated
 * list of IdInfo entries (tag 2) and a 32-bit user id (tag 3). Instances come from the
 * three-argument constructor or from RequestMessage$Builder, and equality and hashing cover all
 * three fields.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class RequestMessage extends Message
{
  private static final long serialVersionUID = 0L;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<IdInfo> DEFAULT_IDS = Collections.emptyList();
  public static final Integer DEFAULT_USER_ID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag=2, label=Message.Label.REPEATED, messageType=IdInfo.class)
  public final List<IdInfo> ids;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer user_id;

  public RequestMessage(ByteString request_id, List<IdInfo> ids, Integer user_id)
  {
    this.request_id = request_id;
    // The ids list is stored through Wire's immutableCopyOf, and equals later compares it element
    // by element, in order.
    this.ids = immutableCopyOf(ids);
    this.user_id = user_id;
  }

  RequestMessage(RequestMessage$Builder builder) {
    this(builder.request_id, builder.ids, builder.user_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RequestMessage)) return false;
    RequestMessage o = (RequestMessage)other;
    return (equals(this.request_id, o.request_id)) && (equals(this.ids, o.ids)) && (equals(this.user_id, o.user_id));
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    // A null ids list adds 1, where null scalars add 0. For example, a null request_id, an empty
    // list and user_id 3 give (0*37+1)*37+3 = 40.
    if (result == 0) {
      result = this.request_id != null ? this.request_id.hashCode() : 0;
      result = result * 37 + (this.ids != null ? this.ids.hashCode() : 1);
      result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
