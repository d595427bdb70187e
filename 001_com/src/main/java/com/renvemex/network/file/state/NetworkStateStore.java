package com.renvemex.network.file.state;

/** The app-wide connected flag, as the last connectivity broadcast reported it. */
public final class NetworkStateStore {
	private static final NetworkStateStore INSTANCE = new NetworkStateStore();

	private volatile boolean connected;

	private NetworkStateStore() {
	}

	public static NetworkStateStore getInstance() {
		return INSTANCE;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}
}
