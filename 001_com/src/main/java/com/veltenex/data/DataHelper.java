package com.veltenex.data;

/**
 * Hands out request ids: each call takes the next id of this process, so an answer can be matched
 * to the request that carried it.
 */
public final class DataHelper {

	private static final DataHelper INSTANCE = new DataHelper();

	private DataHelper() {
	}

	public static DataHelper getInstance() {
		return INSTANCE;
	}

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

	public static RequestId getCurrentUserId() {
		return new RequestId();
	}

	/** A fresh request id as text. */
	public String getRequestMessage() {
		return new RequestId().asString();
	}
}
