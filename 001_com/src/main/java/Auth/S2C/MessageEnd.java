/*
 * Immutable Wire protobuf message with two optional INT32 fields, ServerName at tag 1 and
 * MessageCount at tag 2. It is built directly or from MessageEnd$Builder, and equals and hashCode
 * use both fields.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageEnd extends Message {
    
    private static final long serialVersionUID = 0L;

    /**
     * Unset fields stay null; neither constructor substitutes these zero defaults.
     */
    public static final Integer DEFAULT_SERVERNAME = 0;
    public static final Integer DEFAULT_MESSAGECOUNT = 0;
    
    @ProtoField(tag = 1, type=Message.Datatype.INT32)
    public final Integer ServerName;

    @ProtoField(tag = 2, type=Message.Datatype.INT32)
    public final Integer MessageCount;
    
    MessageEnd(MessageEnd$Builder builder) {
        this(builder.ServerName, builder.MessageCount);
        setBuilder(builder);
    }

    public MessageEnd(Integer ServerName, Integer MessageCount) {
        this.ServerName = ServerName;
        this.MessageCount = MessageCount;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof MessageEnd)) return false;
        MessageEnd other = (MessageEnd) o;
        return equals(ServerName, other.ServerName)
                && equals(MessageCount, other.MessageCount);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Computed once and cached in the inherited hashCode field; a result of 0 is recomputed on
        // every call. Example: ServerName=2, MessageCount=5 gives 2*37+5=79.
        if(result == 0){
            result = ServerName != null ? ServerName.hashCode() : 0;
            result = result * 37 + (MessageCount != null ? MessageCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
