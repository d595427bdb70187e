/*
 * Immutable Wire message grouping IdInfo entries under one object id, with obj_id at tag 1 and the
 * repeated message_id_list at tag 2. It is built from the public constructor or from
 * ObjMessageIdList$Builder, and it is the repeated element type of MessageIdList.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ObjMessageIdList extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_OBJ_ID = Long.valueOf(0L);
  public static final List<IdInfo> DEFAULT_MESSAGE_ID_LIST = Collections.emptyList();

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long obj_id;

  @ProtoField(tag=2, label=Message.Label.REPEATED, messageType=IdInfo.class)
  public final List<IdInfo> message_id_list;

  public ObjMessageIdList(Long obj_id, List<IdInfo> message_id_list)
  {
    this.obj_id = obj_id;
    this.message_id_list = immutableCopyOf(message_id_list);
  }

  ObjMessageIdList(ObjMessageIdList$Builder builder) {
    this(builder.obj_id, builder.message_id_list);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjMessageIdList)) return false;
    ObjMessageIdList o = (ObjMessageIdList)other;
    // The list is compared through List's own equals, so the entries must match element by element
    // and in the same order.
    return (equals(this.obj_id, o.obj_id)) && (equals(this.message_id_list, o.message_id_list));
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0) {
      result = this.obj_id != null ? this.obj_id.hashCode() : 0;
      // A null list adds 1 rather than 0. For example, obj_id 2 with an empty list gives 2*37+1 =
      // 75, since an empty List hashes to 1.
      result = result * 37 + (this.message_id_list != null ? this.message_id_list.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
