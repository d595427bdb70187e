package com.renvemex.network.file.transfer;

/**
 * A file transfer failed. Codes: -1 unknown answer, -2 not connected or write failed, -4
 * interrupted, -5 answer for another request, -6 reader stopped, -7 bad packet, -8 corrupt
 * stream; positive codes are the file server's own (1, 16).
 */
public class FileException extends Exception {
	public final int code;

	public FileException(int code) {
		super("file transfer error " + code);
		this.code = code;
	}
}
