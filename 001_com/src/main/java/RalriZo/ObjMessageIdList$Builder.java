/*
 * Builder for ObjMessageIdList that pairs an object id with a list of IdInfo entries. Setters
 * chain, and build() passes both values to the message's builder constructor.
 */
package RalriZo;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ObjMessageIdList$Builder extends Message.Builder<ObjMessageIdList>
{
  public Long obj_id;
  public List<IdInfo> message_id_list;

  public ObjMessageIdList$Builder()
  {
  }

  public ObjMessageIdList$Builder(ObjMessageIdList message)
  {
    super(message);
    if (message == null) return;
    this.obj_id = message.obj_id;
    // The list is copied, so later edits through this builder don't reach the source message's
    // list.
    this.message_id_list = (message.message_id_list == null ? null : new ArrayList<>(message.message_id_list));
  }

  public ObjMessageIdList$Builder obj_id(Long obj_id) {
    this.obj_id = obj_id;
    return this;
  }

  public ObjMessageIdList$Builder message_id_list(List<IdInfo> message_id_list) {
    this.message_id_list = (checkForNulls(message_id_list));
    return this;
  }

  @Override
  public ObjMessageIdList build()
  {
    return new ObjMessageIdList(this);
  }
}
