package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CommonAck$Builder;
import com.renvemex.network.tcp.SubCommandPacket;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.renvemex.network.dispatch.TimeoutListener;
import com.veltenex.protocol.SubCommandProcessor;
import com.veltenex.net.TcpClient;
import com.veltenex.notify.bus.EventBus2;

import okio.ByteString;

/**
 * Base of the bar processors (main command 163). Any exception from processLogic or handleTimeout,
 * a parse failure included, stops here and the packet is dropped.
 */
public abstract class AbstractTCPProcessor implements SubCommandProcessor, TimeoutListener {

	public abstract void processLogic(byte[] data, int offset, int length) throws Exception;

	/**
	 * Called when the request of this sub-command got no answer in time; nothing by default.
	 */
	protected void handleTimeout(byte[] data, int length) throws Exception {
	}

	@Override
	public void process(byte[] data, int offset, int length) {
		try {
			processLogic(data, offset, length);
		} catch (Exception e) {
			Logger.error("bar processor " + getClass().getSimpleName() + " failed: " + e);
		}
	}

	@Override
	public void processTimeout(byte[] data, int length) {
		try {
			handleTimeout(data, length);
		} catch (Exception e) {
			Logger.error("bar timeout " + getClass().getSimpleName() + " failed: " + e);
		}
	}

	/**
	 * Timeouts come under the processor's own sub-command.
	 */
	@Override
	public int getErrorCommand() {
		return getCommand();
	}

	/**
	 * Tells the server the answer to request requestid arrived, under this processor's
	 * sub-command.
	 */
	protected void ack(ByteString requestid) {
		if (requestid == null) {
			return;
		}
		CommonAck ack = new CommonAck$Builder().requestid(requestid).build();
		TcpClient.getInstance().sendPacket(new SubCommandPacket(163, getCommand(), ack.toByteArray()));
	}

	/**
	 * Posts the event the request's waiters listen for, marked as timed out.
	 */
	protected void fireNetworkErrorEvent(String eventName, RequestId requestId) {
		EventBus2.getNetworkBus().postEvent(eventName, new NetworkEvent(requestId, NetworkEvent.TIMEOUT, null));
	}
}
