package RalriZo;

import java.util.Collections;
import java.util.List;

public final class MessageIdList$Builder extends com.squareup.wire.Message.Builder<MessageIdList> {
	public List<ObjMessageIdList> obj_list;

	public MessageIdList$Builder() {
	}

	public MessageIdList$Builder(MessageIdList message) {
		super(message);
		if (message != null) {
			this.obj_list = message.obj_list;
		}
	}

	public final MessageIdList$Builder obj_list(List<ObjMessageIdList> obj_list) {
		this.obj_list = checkForNulls(obj_list);
		return this;
	}

	@Override
	public final MessageIdList build() {
		return new MessageIdList(obj_list);
	}
}
