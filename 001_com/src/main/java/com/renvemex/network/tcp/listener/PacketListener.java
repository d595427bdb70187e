package com.renvemex.network.tcp.listener;

/**
 * Receives each packet by command, body and body length
 */
public interface PacketListener {

	void onReceivePacket(int command, byte[] body, int len);
}
