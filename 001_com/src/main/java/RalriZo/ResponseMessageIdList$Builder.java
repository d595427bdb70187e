/*
 * Stages obj_type and obj_list for ResponseMessageIdList, seeded empty or from an existing
 * message, with build() creating the immutable result.
 */
package RalriZo;

import com.squareup.wire.Message;

public final class ResponseMessageIdList$Builder extends Message.Builder<ResponseMessageIdList> {

    public Integer obj_type;
    public MessageIdList obj_list;

    public ResponseMessageIdList$Builder() {
    }

    public ResponseMessageIdList$Builder(ResponseMessageIdList message) {
        super(message);
        if (message != null) {
            this.obj_type = message.obj_type;
            // obj_list is taken by reference, so the builder and source share the same
            // MessageIdList object.
            this.obj_list = message.obj_list;
        }
    }

    public final ResponseMessageIdList$Builder obj_type(Integer obj_type) {
        this.obj_type = obj_type;
        return this;
    }

    public final ResponseMessageIdList$Builder obj_list(MessageIdList obj_list) {
        this.obj_list = obj_list;
        return this;
    }

    @Override
    public final ResponseMessageIdList build() {
        return new ResponseMessageIdList(this);
    }
}
