/*
 * Network exception for a failed connect, wrapping its cause under a fixed message.
 */
package com.renvemex.network.exception;

/**
 * Connection Fails Exception
 */
public final class ConnectFailedException extends NetworkException {

	public ConnectFailedException(Exception cause) {
		super(cause, "Unable to connect to the server.");
	}
}
