/*
 * Immutable Wire protobuf message carrying a command code, an opaque byte payload, a message id,
 * an ack flag, a sender id, an optional nested NotificationMessage, an object id and a VIP flag.
 * It is built either from eight positional constructor arguments or from MessageCS$Builder, whose
 * builder constructor forwards to the positional one. Equality and hashing cover all eight fields,
 * including the nested message through its own equals and hashCode.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MessageCS extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * The constructors do not apply any of these defaults, so a field that is not set stays null.
   */
  public static final Integer DEFAULT_COMMAND = Integer.valueOf(0);
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Long DEFAULT_MESSAGE_ID = Long.valueOf(0L);
  public static final Boolean DEFAULT_NO_ACK = Boolean.valueOf(false);

  public static final Integer DEFAULT_FROM_USER_ID = Integer.valueOf(0);
  public static final Long DEFAULT_OBJ_ID = Long.valueOf(0L);
  public static final Boolean DEFAULT_IS_VIP = Boolean.valueOf(false);

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer command;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag=3, type=Message.Datatype.INT64)
  public final Long message_id;

  @ProtoField(tag=4, type=Message.Datatype.BOOL)
  public final Boolean no_ack;
  
  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer from_user_id;

  @ProtoField(tag = 6)
  public final NotificationMessage noti;

  @ProtoField(tag = 7, type = Message.Datatype.INT64)
  public final Long obj_id;
  
  @ProtoField(tag = 8, type = Message.Datatype.BOOL)
  public final Boolean is_vip;

  /**
   * Arguments follow declaration order. message_id and obj_id are both Long, and command and
   * from_user_id are both Integer, so swapping either pair still compiles but puts values in the
   * wrong fields.
   */
  public MessageCS(Integer command, ByteString content, Long message_id, Boolean no_ack,Integer from_user_id,NotificationMessage noti,Long obj_id, Boolean is_vip)
  {
    this.command = command;
    this.content = content;
    this.message_id = message_id;
    this.no_ack = no_ack;
    this.from_user_id = from_user_id;
    this.noti = noti;
    this.obj_id = obj_id;
    this.is_vip = is_vip;
    
  }

  MessageCS(MessageCS$Builder builder) {
    this(builder.command, builder.content, builder.message_id, builder.no_ack,builder.from_user_id,builder.noti,builder.obj_id,builder.is_vip);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageCS)) return false;
    MessageCS o = (MessageCS)other;
    return (equals(this.command, o.command)) && (equals(this.content, o.content)) && (equals(this.message_id, o.message_id)) && (equals(this.no_ack, o.no_ack)) && (equals(this.from_user_id, o.from_user_id))&&  (equals(this.noti, o.noti)) &&   (equals(this.obj_id, o.obj_id))   &&   (equals(this.is_vip, o.is_vip))    ;
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    // The result is cached, with 0 meaning not computed. A null field adds 0, exactly as an
    // Integer or Long zero does, so a null command and a command of 0 hash alike even though
    // equals tells them apart. Boolean false adds 1237, unlike null.
    if (result == 0) {
      result = this.command != null ? this.command.hashCode() : 0;
      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 37 + (this.message_id != null ? this.message_id.hashCode() : 0);
      result = result * 37 + (this.no_ack != null ? this.no_ack.hashCode() : 0);
      result = result * 37 + (this.from_user_id != null ? this.from_user_id.hashCode() : 0);
      result = result * 37 + (this.noti != null ? this.noti.hashCode() : 0);
      result = result * 37 + (this.obj_id != null ? this.obj_id.hashCode() : 0);
      result = result * 37 + (this.is_vip != null ? this.is_vip.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
