/*
 * Mutable builder for NotificationMessage, holding its thirteen fields as public, nullable values.
 * The copy constructor seeds every field from an existing message, each chainable setter
 * overwrites one field and returns this builder, and build() passes the fields to
 * NotificationMessage's builder constructor, which forwards them positionally. No setter validates
 * or defaults its value, so an unset field reaches the message as null.
 */
package RalriZo;

import com.squareup.wire.Message;

import okio.ByteString;

public final class NotificationMessage$Builder extends Message.Builder<NotificationMessage>{
	public String     subject;
	public Integer    action_type;
	public Integer content_type;
	public ByteString content;
	public String     receiver;
	public Integer    para_user_id;
	public Long     para_did;
	/**
	 * para_clubid sits between para_did and service in field order, matching its place in the
	 * message's constructor, although its wire tag is 12.
	 */
	public Long       para_clubid;
	public String     service;
	public String     sound;
	public Integer    ios_version;
	public Integer    android_version;
	public String     parameter;

	public NotificationMessage$Builder(){
	}

	public NotificationMessage$Builder(NotificationMessage message){
	    super(message);
	    // A null source leaves all thirteen fields null. Otherwise values are copied by reference;
	    // String, the boxed numbers and okio's ByteString are all immutable, so the builder and
	    // the message cannot affect each other through them.
	    if (message == null) return;
	    this.subject = message.subject;
	    this.action_type = message.action_type;
	    this.content_type = message.content_type;
	    this.content = message.content;
	    this.receiver = message.receiver;
	    this.para_user_id = message.para_user_id;
	    this.para_did = message.para_did;
	    this.para_clubid = message.para_clubid;
	    this.service = message.service;
	    this.sound = message.sound;
	    this.ios_version = message.ios_version;
	    this.android_version = message.android_version;
	    this.parameter = message.parameter;
	}
		
	public NotificationMessage$Builder subject(String subject) {
		this.subject = subject;
	    return this;
	}
	
	public NotificationMessage$Builder action_type(Integer action_type) {
		this.action_type = action_type;
	    return this;
	}
	
	public NotificationMessage$Builder content_type(Integer content_type) {
		this.content_type = content_type;
	    return this;
	}
	
	public NotificationMessage$Builder content(ByteString content) {
		this.content = content;
	    return this;
	}
	
	public NotificationMessage$Builder receiver(String receiver) {
		this.receiver = receiver;
	    return this;
	}

	public NotificationMessage$Builder para_user_id(Integer para_user_id) {
		this.para_user_id = para_user_id;
	    return this;
	}
	
	public NotificationMessage$Builder para_did(Long para_did) {
		this.para_did = para_did;
	    return this;
	}
	
	public NotificationMessage$Builder para_clubid(Long para_clubid) {
		this.para_clubid = para_clubid;
	    return this;
	}
	
	public NotificationMessage$Builder service(String service) {
		this.service = service;
	    return this;
	}

	public NotificationMessage$Builder sound(String sound) {
		this.sound = sound;
	    return this;
	}
	
	public NotificationMessage$Builder ios_version(Integer ios_version) {
		this.ios_version = ios_version;
	    return this;
	}
	
	public NotificationMessage$Builder android_version(Integer android_version) {
		this.android_version = android_version;
	    return this;
	}
	
	public NotificationMessage$Builder parameter(String parameter) {
		this.parameter = parameter;
	    return this;
	}

	/**
	 * Builds a fresh message from the current field values, so the builder can be changed and
	 * reused afterwards without touching messages already built.
	 */
	@Override
	public NotificationMessage build() {
	    return new NotificationMessage(this);
	}
}
