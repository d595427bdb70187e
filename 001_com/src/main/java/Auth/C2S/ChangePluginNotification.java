/*
 * Immutable wire-format message with a BOOL flag, a STRING and a BYTES field, all marked required
 * under tags 1 to 3. Instances come either from the public constructor, which stores whatever it
 * is given including nulls, or from ChangePluginNotification$Builder, whose build checks the
 * required fields first. equals and hashCode walk the same three fields, so equal messages share a
 * hash.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

public final class ChangePluginNotification extends Message {
    public static final String DEFAULT_TAG = "";

    private static final long serialVersionUID = 0;

    /**
     * These defaults are never applied by the constructor, so a null argument stays null in the
     * field.
     */
    public static final Boolean DEFAULT_ENABLED = Boolean.valueOf(false);
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BOOL)
    public final Boolean Enabled;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String Tag;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    public ChangePluginNotification(Boolean bool1, String str, ByteString byteString) {
    	Enabled = bool1;
    	Tag = str;
    	RequestId = byteString;
    }

    ChangePluginNotification(ChangePluginNotification$Builder builder) {
    	this(builder.Enabled, builder.Tag, builder.RequestId);
    	setBuilder(builder);
    }

    @Override
    public final boolean equals(Object object) {
    boolean flag = true;
    if(object != this) {
    	if(object instanceof ChangePluginNotification) {
    		object = (ChangePluginNotification)object;
    		// Message.equals tolerates null on either side, so two messages with the same null
    		// field still match.
    		if(!equals(Enabled, ((ChangePluginNotification) (object)).Enabled) || !equals(Tag, ((ChangePluginNotification) (object)).Tag) || !equals(RequestId, ((ChangePluginNotification) (object)).RequestId))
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
    		if(Enabled != null) {
    			j = Enabled.hashCode();
    		} else {
    			j = 0;
    		}
    		int k;
    		if(Tag != null) {
    			k = Tag.hashCode();
    		} else {
    			k = 0;
    		}
    		int l;
    		if(RequestId != null) {
    			l = RequestId.hashCode();
    		} else {
    			l = 0;
    		}
    		// Example: Enabled true (hash 1231) with Tag and RequestId null gives (1231*37+0)*37+0
    		// = 1,685,239. The result is cached in hashCode, but a result of 0 is recomputed on
    		// every call.
    		i = (j * 37 + k) * 37 + l;
    		hashCode = i;
    	}
    	return i;
    }
}
