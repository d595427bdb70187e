/*
 * Signals a dropped socket; PacketReader passes a null cause when the stream ends early.
 */
package com.renvemex.network.exception;

/**
 * Connection lost Exception
 */
public final class ConnectionClosedException extends NetworkException {

	public ConnectionClosedException(Exception cause) {
		super(cause, "TCP Socket connection was unexpectedly closed.");
	}

}
