package com.renvemex.network.exception;

/**
 * Writing to the socket failed
 */
public final class WriteFailedException extends NetworkException {

	public WriteFailedException(Exception cause) {
		super(cause, "Unable to write to the TCP socket.");
	}
}
