/*
 * Mutable builder for MessageCS. The copy constructor seeds all eight fields from an existing
 * message, each chainable setter overwrites one field and returns this builder, and build() passes
 * the current values to MessageCS's builder constructor.
 */
package RalriZo;

import com.squareup.wire.Message;

import okio.ByteString;

public final class MessageCS$Builder extends Message.Builder<MessageCS>
{
  public Integer command;
  public ByteString content;
  public Long message_id;
  public Boolean no_ack;
  public Integer from_user_id;
  public NotificationMessage noti;
  public Long obj_id;
  public Boolean is_vip;

  public MessageCS$Builder()
  {
  }

  public MessageCS$Builder(MessageCS message)
  {
    super(message);
    // With a null source every field stays null. Otherwise references are shared, including the
    // nested NotificationMessage, whose fields are final.
    if (message == null) return;
    this.command = message.command;
    this.content = message.content;
    this.message_id = message.message_id;
    this.no_ack = message.no_ack;
    this.from_user_id = message.from_user_id;
    this.noti = message.noti;
    this.obj_id = message.obj_id;
    this.is_vip = message.is_vip;
  }

  public MessageCS$Builder command(Integer command) {
    this.command = command;
    return this;
  }

  public MessageCS$Builder content(ByteString content) {
    this.content = content;
    return this;
  }

  public MessageCS$Builder message_id(Long message_id) {
    this.message_id = message_id;
    return this;
  }

  public MessageCS$Builder no_ack(Boolean no_ack) {
    this.no_ack = no_ack;
    return this;
  }

  public MessageCS$Builder from_user_id(Integer from_user_id){
	  this.from_user_id = from_user_id;
	  return this;
  }
  
  public MessageCS$Builder noti(NotificationMessage noti){
	  this.noti = noti;
	  return this;
  }
  
  public MessageCS$Builder obj_id(Long obj_id){
	  this.obj_id = obj_id;
	  return this;
  }
  
  public MessageCS$Builder is_vip(Boolean is_vip){
	  this.is_vip = is_vip;
	  return this;
  }
  
  /**
   * Each call builds a new message from the field values at that moment, so one builder can
   * produce several messages.
   */
  @Override
  public MessageCS build() {
    return new MessageCS(this);
  }
}
