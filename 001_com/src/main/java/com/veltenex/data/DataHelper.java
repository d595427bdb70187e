package com.veltenex.data;

/**
 * Hands out request ids: each call gives a new RequestId, the next id of this process, that ties
 * a request to its answer.
 */
public final class DataHelper {

	private static final DataHelper INSTANCE = new DataHelper();

	private DataHelper() {
	}

	public static DataHelper getInstance() {
		return INSTANCE;
	}

	/** Kept for callers that set the helper up before use; ids need no setup. */
	public static DataHelper init() {
		return INSTANCE;
	}

	public static DataHelper initialize() {
		return INSTANCE;
	}

	public static RequestId newRequestId() {
		return new RequestId();
	}

	public static RequestId createRequestId() {
		return new RequestId();
	}

	/** A new request id for a request made on behalf of the current user. */
	public static RequestId getCurrentUserId() {
		return new RequestId();
	}

	/** The message sent when a buddy request is cleared without a reply text: empty. */
	public String getRequestMessage() {
		return "";
	}
}
