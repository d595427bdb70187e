/*
 * Holds a command code and body and serializes them as a length-prefixed frame.
 */
package com.renvemex.network.tcp;

/**
 * 
 * Data packets, including header and body
 * 
 *         4 bytes (little endian) - data length section : command section: body
 */
public class Packet {

	/**
	 * command
	 */
	protected int command;
	/**
	 * content
	 */
	protected byte[] body;

	public Packet(int command, byte[] data) {
		this.command = command;
		this.body = data;
	}

	public final int getCommand() {
		return command;
	}

	public final byte[] getBody() {
		return body;
	}

	/**
	 * Stores length little-endian in data[0..3], e.g. 261 becomes 05 01 00 00.
	 */
	protected static void writeLength(byte[] data, int length) {

		data[0] = (byte) (length & 0x000000ff);
		data[1] = (byte) ((length & 0x0000ff00) >> 8);
		data[2] = (byte) ((length & 0x00ff0000) >> 16);
		data[3] = (byte) ((length & 0xff000000) >> 24);

	}

	public byte[] toBytes() {

		byte[] data = new byte[5 + body.length];

		// Only the low 8 bits of the command survive.
		data[4] = (byte) command;

		// The length excludes its own four bytes, e.g. a 3-byte body gives an 8-byte frame with
		// length 4.
		writeLength(data, data.length - 4);

		System.arraycopy(body, 0, data, 5, body.length);

		return data;
	}
}
