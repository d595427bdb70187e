/*
 * Immutable message with two required fields, an INT32 client type (tag 1) and a UINT32 version
 * (tag 2). The builder path checks that both are set, but the public constructor does not. equals
 * and hashCode compare and combine the two fields.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HelloInfo extends Message {
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Integer DEFAULT_VERSION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ClientType;
    /**
     * UINT32 fits a signed Integer only up to 2^31-1, so larger versions read as negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Version;

    public HelloInfo(Integer clientype, Integer version) {
        this.ClientType = clientype;
        this.Version = version;
    }

    HelloInfo(HelloInfo$Builder builder) {
        this(builder.ClientType, builder.Version);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object object) {
    boolean flag = true;
    if(object != this) {
    	if(object instanceof HelloInfo) {
    		object = (HelloInfo)object;
    		// Both fields go through the null-tolerant Message.equals.
    		if(!equals(ClientType, ((HelloInfo) (object)).ClientType) || !equals(Version, ((HelloInfo) (object)).Version))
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
    		if(ClientType != null) {
    			j = ClientType.hashCode();
    		} else {
    			j = 0;
    		}
    		int k = j * 37;
    		if(Version != null) {
    			j = Version.hashCode();
    		} else {
    			j = 0;
    		}
    		// Example: ClientType 2 and Version 3 give 2*37+3 = 77, cached in hashCode. Swapping
    		// them gives 3*37+2 = 113, so field order matters.
    		i = k + j;
    		hashCode = i;
    	}
    	return i;
    }
}
