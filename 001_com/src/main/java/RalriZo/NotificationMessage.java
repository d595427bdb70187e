/*
 * Immutable Wire protobuf message describing a notification: a subject, action and content type
 * codes, a byte payload, a receiver, para_user_id, para_did and para_clubid parameters, service
 * and sound names, iOS and Android version numbers, and a parameter string. Instances come from
 * the thirteen-argument constructor or from NotificationMessage$Builder through the builder
 * constructor, which forwards every field positionally. Equality compares all thirteen fields
 * null-safely through Message's equals helper, and hashCode combines them in the same order and
 * caches the result.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class NotificationMessage extends Message{
	private static final long serialVersionUID = 0L;
	/**
	 * The constructors do not apply these defaults, so a field nobody sets stays null, and equals
	 * treats null and the default as different values.
	 */
	public static final String DEFAULT_SUBJECT = "";
	public static final Integer DEFAULT_ACTION_TYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_CONTENT_TYPE = Integer.valueOf(0);
	public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
	public static final String DEFAULT_RECEIVER = "";
	public static final Integer DEFAULT_PARA_USER_ID = Integer.valueOf(0);
	public static final Long DEFAULT_PARA_DID = Long.valueOf(0L);
	public static final Long DEFAULT_PARA_CLUBID = Long.valueOf(0L);
	public static final String DEFAULT_SERVICE = "";
	public static final String DEFAULT_SOUND = "";
	public static final Integer DEFAULT_IOS_VERSION = Integer.valueOf(0);
	public static final Integer DEFAULT_ANDROID_VERSION = Integer.valueOf(0);
	public static final String DEFAULT_PARAMETER = "";

	@ProtoField(tag=1,type=Message.Datatype.STRING)
	public final String subject;
	
	@ProtoField(tag=2,type=Message.Datatype.INT32)
	public final Integer action_type;
	
	@ProtoField(tag=3,type=Message.Datatype.INT32)
	public final Integer content_type;
	
	@ProtoField(tag=4,type=Message.Datatype.BYTES)
	public final ByteString content;
	
	@ProtoField(tag=5,type=Message.Datatype.STRING)
	public final String receiver;
	
	@ProtoField(tag=6,type=Message.Datatype.INT32)
	public final Integer para_user_id;
	
	@ProtoField(tag=7,type=Message.Datatype.INT64)
	public final Long para_did;
	
	/**
	 * Tags follow neither declaration order nor constructor order: para_clubid uses tag 12 and
	 * parameter uses tag 13, while service through android_version keep tags 8 to 11. On the wire
	 * only the tag identifies a field, so changing a tag breaks compatibility with data or peers
	 * that use the old number, whatever the field's position here.
	 */
	@ProtoField(tag=12,type=Message.Datatype.INT64)
	public final Long para_clubid;
	
	@ProtoField(tag=8,type=Message.Datatype.STRING)
	public final String service;
	
	@ProtoField(tag=9,type=Message.Datatype.STRING)
	public final String sound;
	
	@ProtoField(tag=10,type=Message.Datatype.INT32)
	public final Integer ios_version;
	
	@ProtoField(tag=11,type=Message.Datatype.INT32)
	public final Integer android_version;
	
	@ProtoField(tag=13,type=Message.Datatype.STRING)
	public final String parameter;


	/**
	 * Parameters follow declaration order, not tag order. Several neighbours share a type:
	 * para_did and para_clubid are Long, service and sound are String, and ios_version and
	 * android_version are Integer. A swap between any of them compiles and silently assigns values
	 * to the wrong fields.
	 */
	public NotificationMessage(String subject, Integer action_type, Integer content_type, ByteString content, String receiver, Integer para_user_id, 
			                   Long para_did, Long para_clubid, String service,	String sound, Integer ios_version, Integer android_version, String parameter){
		this.subject = subject;
		this.action_type = action_type;
		this.content_type = content_type;
		this.content = content;
		this.receiver = receiver;
		this.para_user_id = para_user_id;
		this.para_did = para_did;
		this.para_clubid = para_clubid;
		this.service = service;
		this.sound = sound;
		this.ios_version = ios_version;
		this.android_version = android_version;
		this.parameter = parameter;
	}
	NotificationMessage(NotificationMessage$Builder builder) {
		this(  builder.subject, builder.action_type, builder.content_type, builder.content, builder.receiver, builder.para_user_id, 
	               builder.para_did, builder.para_clubid, builder.service,	builder.sound, builder.ios_version, builder.android_version, builder.parameter  );
	    setBuilder(builder);
	}
	@Override
	public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof NotificationMessage)) return false;
	    NotificationMessage o = (NotificationMessage)other;
	    return  equals(this.subject, o.subject) &&
	    	    equals(this.action_type, o.action_type) &&
	    	    equals(this.content_type, o.content_type) &&
	    	    equals(this.content, o.content) &&
	    	    equals(this.receiver, o.receiver) &&
	    	    equals(this.para_user_id, o.para_user_id) &&
	    	    equals(this.para_did, o.para_did) &&
	    	    equals(this.para_clubid, o.para_clubid) &&
	    	    equals(this.service, o.service) &&
	    	    equals(this.sound, o.sound) &&
	    	    equals(this.ios_version, o.ios_version) &&
	    	    equals(this.android_version, o.android_version) &&
	    	    equals(this.parameter, o.parameter);
	  }

	  @Override
	  public int hashCode()
	  {
	    int result = this.hashCode;
	    // A cached value of zero means not yet computed. Each null field adds 0, so a message
	    // whose only set field is parameter, with hash h, hashes to h itself, because every
	    // earlier step is 0*37+0.
	    if (result == 0) {
	      result = this.subject != null ? this.subject.hashCode() : 0;
	      result = result * 37 + (this.action_type != null ? this.action_type.hashCode() : 0);
	      result = result * 37 + (this.content_type != null ? this.content_type.hashCode() : 0);
	      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
	      result = result * 37 + (this.receiver != null ? this.receiver.hashCode() : 0);
	      result = result * 37 + (this.para_user_id != null ? this.para_user_id.hashCode() : 0);
	      result = result * 37 + (this.para_did != null ? this.para_did.hashCode() : 0);
	      result = result * 37 + (this.para_clubid != null ? this.para_clubid.hashCode() : 0);
	      result = result * 37 + (this.service != null ? this.service.hashCode() : 0);
	      result = result * 37 + (this.sound != null ? this.sound.hashCode() : 0);
	      result = result * 37 + (this.ios_version != null ? this.ios_version.hashCode() : 0);
	      result = result * 37 + (this.android_version != null ? this.android_version.hashCode() : 0);
	      result = result * 37 + (this.parameter != null ? this.parameter.hashCode() : 0);
	      this.hashCode = result;
	    }
	    return result;
	  }
}
