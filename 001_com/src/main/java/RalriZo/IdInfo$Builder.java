/*
 * Collects an IdInfo's message id and sender id through chainable setters, each returning this
 * builder, then build() hands them to IdInfo's builder constructor.
 */
package RalriZo;

import com.squareup.wire.Message;

public final class IdInfo$Builder extends Message.Builder<IdInfo>
{
  public Long message_id;
  public Integer from_user_id;

  public IdInfo$Builder()
  {
  }

  public IdInfo$Builder(IdInfo message)
  {
    super(message);
    // A null source leaves both fields null, the same as the empty constructor.
    if (message == null) return;
    this.message_id = message.message_id;
    this.from_user_id = message.from_user_id;
  }

  public IdInfo$Builder message_id(Long message_id) {
    this.message_id = message_id;
    return this;
  }

  public IdInfo$Builder from_user_id(Integer from_user_id) {
    this.from_user_id = from_user_id;
    return this;
  }

  @Override
  public IdInfo build()
  {
    return new IdInfo(this);
  }
}
