/*
 * Moves PacketListener callbacks from whatever thread raises them onto the given Looper's thread:
 * each call becomes a Message queued to this Handler, and handleMessage replays it to the wrapped
 * listener in queue order.
 */
package com.renvemex.network.tcp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Data packet distribution
 * 
 */
public final class MessageDispatcher extends Handler implements PacketListener {

	/**
	 * One message code per callback kind; integers ride in arg1 and arg2, packets in obj.
	 */
	private static final int MSG_RECEIVED_PACKET = 0;
	private static final int MSG_SEND_PACKET = 1;
	private static final int MSG_STATUS_CHANGED = 2;
	private static final int MSG_DISCONNECTED = 3;
	private static final int MSG_ERROR = 4;

	private final PacketListener listener;

	public MessageDispatcher(Looper looper, PacketListener listener) {
		super(looper);
		this.listener = listener;
	}

	@Override
	public final void onStatusChanged(int status, int port) {
		obtainMessage(MSG_STATUS_CHANGED, status, port).sendToTarget();
	}

	@Override
	public final void onPacketSent(Packet packet) {
		obtainMessage(MSG_SEND_PACKET, packet).sendToTarget();
	}

	@Override
	public final void onPacketReceived(Packet packet) {
		obtainMessage(MSG_RECEIVED_PACKET, packet).sendToTarget();
	}

	@Override
	public final void onDisconnected(int reason) {
		// arg2 is set to 0 and ignored when the message is handled.
		obtainMessage(MSG_DISCONNECTED, reason, 0).sendToTarget();
	}

	@Override
	public final void onError(int message) {
		obtainMessage(MSG_ERROR, message, 0).sendToTarget();
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_RECEIVED_PACKET:
			// A null packet is dropped here, so the listener never receives null from this
			// dispatcher.
			if (msg.obj != null) {
				Packet packet = (Packet) msg.obj;
				listener.onPacketReceived(packet);
			}
			break;
		case MSG_SEND_PACKET:
			if (msg.obj != null) {
				Packet packet = (Packet) msg.obj;
				listener.onPacketSent(packet);
			}
			break;
		case MSG_STATUS_CHANGED:
			listener.onStatusChanged(msg.arg1, msg.arg2);
			break;
		case MSG_DISCONNECTED:
			listener.onDisconnected(msg.arg1);
			break;
		case MSG_ERROR:
			listener.onError(msg.arg1);
			break;
		// Unknown codes are ignored.
		default:
			break;
		}
	}
}
