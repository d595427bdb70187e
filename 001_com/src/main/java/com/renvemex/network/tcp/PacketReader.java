/*
 * Reads one frame per call in the layout Packet.toBytes writes: a four-byte little-endian length,
 * the command byte, then length minus one body bytes. Every failure is logged and rethrown as
 * ConnectionClosedException.
 */
package com.renvemex.network.tcp;

import com.renvemex.network.exception.ConnectionClosedException;
import com.renvemex.network.log.NetLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * Data packet reading class
 * 
 */
public final class PacketReader {
	private final InputStream input;
	private static final int MAX_PACKET_LENGTH = 20000000;

	public PacketReader(InputStream reader) {
		this.input = reader;
	}

	/**
	 * Loops over short reads, advancing index and shrinking the remaining count until all bytes
	 * arrive; returns null for length 0 or if the stream ends first.
	 */
	private byte[] readFully(int length) throws IOException {

		byte[] buffer = null;

		if (length != 0) {

			buffer = new byte[length];

			int index = 0;
			int bytesRead = 0;

			while ((bytesRead = input.read(buffer, index, length)) > 0) {
				if (bytesRead < length) {
					index += bytesRead;
					length -= bytesRead;
				} else {
					break;
				}
			}

			if (bytesRead <= 0) {

				NetLog.error("bytesRead=" + bytesRead);
				buffer = null;
			}
		}

		return buffer;

	}

	public final Packet readPacket() throws ConnectionClosedException {

		try {

			// read message length
			byte[] chunk = readFully(4);

			if (chunk == null) {
				throw new ConnectionClosedException(null);
			}

			int length = (chunk[0] & 0xFF) | (chunk[1] & 0xFF) << 8 | (chunk[2] & 0xFF) << 16
					| (chunk[3] & 0xFF) << 24;

			// Refuses lengths of 20,000,000 or more before allocating a body buffer.
			if (length >= MAX_PACKET_LENGTH) {
				throw new IOException("file too big");
			}

			// read command
			chunk = readFully(1);
			int command = chunk[0] & 0xFF;

			// read message body
			chunk = readFully(length - 1);

			// A header length of 1 leaves no body, so readFully(0) yields null and the packet's
			// body is null.
			return new Packet(command, chunk);

		} catch (Exception e) {
			NetLog.logException(e);
			throw new ConnectionClosedException(e);
		}

	}
}
