package com.renvemex.network.exception;

/**
 * Base of the network exceptions: a cause and a readable message.
 */
public class NetworkException extends Exception {

	public NetworkException(Exception cause, String message) {
		super(message, cause);
	}
}
