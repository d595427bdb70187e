/*
 * Immutable Wire protobuf message holding a signed integer obj_type and a nested MessageIdList
 * under tag 2. It is built directly or via ResponseMessageIdList$Builder. Both fields take part in
 * equals and hashCode.
 */
package RalriZo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseMessageIdList extends Message {

    public static final Integer DEFAULT_OBJ_TYPE = 0;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer obj_type;

    /**
     * No datatype is given here, so the annotation's default is used for this nested field.
     */
    @ProtoField(tag = 2)
    public final MessageIdList obj_list;

    public ResponseMessageIdList(Integer obj_type, MessageIdList obj_list) {
        this.obj_type = obj_type;
        this.obj_list = obj_list;
    }

    ResponseMessageIdList(ResponseMessageIdList$Builder builder) {
        this(builder.obj_type, builder.obj_list);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponseMessageIdList)) {
            return false;
        }
        ResponseMessageIdList other = (ResponseMessageIdList) obj;
        return equals(obj_type, other.obj_type)
                && equals(obj_list, other.obj_list);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null obj_list adds 0, unlike the list fields elsewhere that add 1. Example: obj_type 3
        // with null obj_list gives 3*37+0=111.
        if (result == 0) {
            result = obj_type != null ? obj_type.hashCode() : 0;
            result = result * 37 + (obj_list != null ? obj_list.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
