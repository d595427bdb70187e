/*
 * Base for TCP requests that carry a PasswordModel id. start runs startRequest, which builds the
 * subclass packet, logs the class's short name and sends the built bytes over the shared
 * TCPConnection; a null packet sends nothing and returns false.
 */
package com.zalsabex.bars.network;

import com.veltenex.model.PasswordModel;
import com.veltenex.net.TCPConnection;
import com.veltenex.net.TCPPacket;
import com.veltenex.util.Log2;

public abstract class TCPNetworkRequest {

	protected final PasswordModel mRequestId;

	protected TCPNetworkRequest() {
		mRequestId = new PasswordModel();
	}

	protected TCPNetworkRequest(PasswordModel reqId) {
		mRequestId = reqId;
	}

	protected TCPNetworkRequest(String btMessage) {
		mRequestId = new PasswordModel();
	}

	protected abstract TCPPacket getNetworkPacket();

	protected boolean startRequest() {
		TCPPacket packet = getNetworkPacket();
		// Splitting on dots keeps the last segment: "a.b.Foo" logs "Foo".
		String tmp[] = this.getClass().getName().split("\\.");
		Log2.debug("send request " + tmp[tmp.length-1]);
		return packet != null ? TCPConnection.getInstance().send(packet.build()) : false;
	}

	/**
	 * Final, so every send goes through startRequest, which subclasses override to add steps
	 * before sending.
	 */
	public final boolean start() {
		return startRequest();
	}
	
	public PasswordModel getId() {
		return this.mRequestId;
	}

}
