/*
 * Packet whose frame carries a sub-command byte after the command byte, both truncated to 8 bits.
 */
package com.renvemex.network.tcp;

/**
 * Sub-command packets, including command and sub-command
 * 
 */
public final class SubCommandPacket extends Packet {

	private int subCommand;

	public SubCommandPacket(int command, int subCommand, byte[] data) {

		super(command, data);

		this.subCommand = subCommand;
	}

	@Override
	public final byte[] toBytes() {

		byte[] data = new byte[6 + body.length];

		data[4] = (byte) command;

		data[5] = (byte) subCommand;

		// E.g. a 3-byte body gives a 9-byte frame with length 5.
		writeLength(data, data.length - 4);

		System.arraycopy(body, 0, data, 6, body.length);

		return data;
	}

}
