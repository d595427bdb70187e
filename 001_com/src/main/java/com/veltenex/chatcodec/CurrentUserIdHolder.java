package com.veltenex.chatcodec;

/**
 * Hands out the local ids of messages this user creates. Ids grow with the server's clock (the
 * login answer tells the server time) and never repeat within a run.
 */
public final class CurrentUserIdHolder {

	private static final CurrentUserIdHolder instance = new CurrentUserIdHolder();

	/** server clock minus device clock, in milliseconds */
	private long clockOffset;

	private long lastId;

	private CurrentUserIdHolder() {
	}

	public static CurrentUserIdHolder getInstance() {
		return instance;
	}

	/**
	 * @param serverTime the server's time in Unix seconds
	 */
	public final synchronized void setServerTime(int serverTime) {
		clockOffset = serverTime * 1000L - System.currentTimeMillis();
	}

	/**
	 * A new id: the server time in milliseconds, or one more than the last id when that is larger.
	 */
	public final synchronized Long nextId() {
		long id = System.currentTimeMillis() + clockOffset;
		if (id <= lastId) {
			id = lastId + 1;
		}
		lastId = id;
		return id;
	}

	public final Long nextLocalId() {
		return nextId();
	}

	public final Long get() {
		return nextId();
	}

	public final Long getId() {
		return nextId();
	}
}
