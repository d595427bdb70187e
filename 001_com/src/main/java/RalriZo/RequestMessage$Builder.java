/*
 * Builder for RequestMessage that collects a byte request id, a list of IdInfo entries and a user
 * id. Setters chain, and build() hands the values to RequestMessage's builder constructor.
 */
package RalriZo;

import com.squareup.wire.Message;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class RequestMessage$Builder extends Message.Builder<RequestMessage>
{
  public ByteString request_id;
  public List<IdInfo> ids;
  public Integer user_id;

  public RequestMessage$Builder()
  {
  }

  public RequestMessage$Builder(RequestMessage message)
  {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // The ids list is copied into a new ArrayList so edits through this builder stay off the
    // source message. request_id is shared, which works because okio's ByteString is immutable.
    this.ids = (message.ids == null ? null : new ArrayList<>(message.ids));
    this.user_id = message.user_id;
  }

  public RequestMessage$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public RequestMessage$Builder ids(List<IdInfo> ids)
  {
    this.ids = (checkForNulls(ids));
    return this;
  }

  public RequestMessage$Builder user_id(Integer user_id) {
    this.user_id = user_id;
    return this;
  }

  @Override
  public RequestMessage build()
  {
    return new RequestMessage(this);
  }
}
