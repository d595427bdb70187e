/*
 * Handles the reply to command 19. The payload is parsed as a CommonAck, and a nonzero error is
 * only logged. Any other reply, including one with a null error, is wrapped with its request id
 * and posted on the event bus as "update_admin_received".
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;
import java.io.IOException;

public class BTBarUpdateAdminProcessor extends AbstractTCPProcessor{

	@Override
	public void processLogic(byte[] buffer, int offset, int length) throws IOException {
		CommonAck logic = ProtoCodec.codec.parseFrom(buffer, offset, length, CommonAck.class);
		if (logic.error != null && logic.error != 0) {
			Log2.error("Ack error=" + ErrorCodes.getErrorMessage(logic.error) + ", code=" + logic.error);
		} else {
			NetworkEvent evt = new NetworkEvent(logic.requestid, logic);
			EventBus.getInstance().post("update_admin_received", evt);
		}
	}

	public int getCommand() {
		
		return 19;
	}

}
