/*
 * Immutable Wire message wrapping a repeated list of ObjMessageIdList entries at tag 1. The list
 * is stored through Wire's immutableCopyOf, and a private constructor lets MessageIdList$Builder
 * create instances.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessageIdList extends Message
{
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, label=Message.Label.REPEATED, messageType=ObjMessageIdList.class)
  public final List<ObjMessageIdList> obj_list;
  
  public static final List<ObjMessageIdList> DEFAULT_OBJ_LIST = Collections.emptyList();


  public MessageIdList(List<ObjMessageIdList> obj_list)
  {
    this.obj_list = immutableCopyOf(obj_list);
  }

  private MessageIdList(MessageIdList$Builder builder) {
    this(builder.obj_list);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageIdList)) return false;
    MessageIdList o = (MessageIdList)other;
    return equals(this.obj_list, o.obj_list);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0) {
      // A null list hashes as 1 rather than 0. The result is cached in the inherited hashCode
      // field and is recomputed whenever that field is 0.
      result = this.obj_list != null ? this.obj_list.hashCode() : 1;
      this.hashCode = result;
    }
    return result;
  }
}
