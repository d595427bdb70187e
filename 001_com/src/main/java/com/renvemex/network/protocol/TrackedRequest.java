package com.renvemex.network.protocol;

/**
 * A request tracked by the dispatcher until its answer or its timeout
 */
public interface TrackedRequest {

	/** command id of the expected answer, and of the timeout listener */
	int getCommandId();

	/** data handed to the timeout listener, or null */
	byte[] getPayload();

	/** milliseconds to wait for the answer */
	long getTimeout();

	RequestMode getRequestMode();
}
