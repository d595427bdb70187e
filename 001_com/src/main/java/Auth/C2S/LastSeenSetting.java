/*
 * Immutable message with an optional INT32 disable value (tag 1) and an optional BYTES request id
 * (tag 2), created directly or through LastSeenSetting$Builder. equals and hashCode are both
 * defined over the same two fields.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class LastSeenSetting extends Message {
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_DISABLE = 0;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer disable;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString RequestId;


    public LastSeenSetting(Integer disable, ByteString RequestID) {
        this.disable = disable;
        this.RequestId = RequestID;
    }

    LastSeenSetting(LastSeenSetting$Builder builder) {
    this(builder.disable, builder.RequestId);
    setBuilder(builder);
}

    @Override
    public final boolean equals(Object object) {
    boolean flag = true;
    if(object != this) {
    	if(object instanceof LastSeenSetting) {
    		object = (LastSeenSetting)object;
    		// Both fields are checked even after a mismatch. The outcome is the same as a
    		// short-circuit comparison: false if either field differs.
    		if(!equals(disable, ((LastSeenSetting) (object)).disable))
    			flag = false;
    		if(!equals(RequestId, ((LastSeenSetting) (object)).RequestId))
    			flag = false;
    	} else {
    		flag = false;
    	}
    }
    return flag;
    }

    @Override
    public final int hashCode() {
    	int i = hashCode;
    	if(i == 0) {
    		int j;
    		if(disable != null) {
    			j = disable.hashCode();
    		} else {
    			j = 0;
    		}
    		i = j * 37;
    		if(RequestId != null) {
    			j = RequestId.hashCode();
    		} else {
    			j = 0;
    		}
    		// Example: disable 1 with a null RequestId gives 1*37+0 = 37. An all-null message
    		// hashes to 0 and is recomputed on each call.
    		i = i + j;
    		hashCode = i;
    	}
    	return i;
    }
}
