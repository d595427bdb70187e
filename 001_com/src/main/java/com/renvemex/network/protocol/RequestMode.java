package com.renvemex.network.protocol;

/**
 * How a request expects its answer
 */
public enum RequestMode {
	/** sent without waiting for an answer */
	REQUEST_WITHOUT_RESPONSE,
	/** the answer carries the request's command id; no answer in time is a timeout */
	REQUEST_WITH_ID_AND_RESPONSE_WITH_ID
}
