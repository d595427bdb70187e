package com.veltenex.net;

/**
 * Resumes the chat server session after the network changed under a live connection: the old
 * socket is dropped, so the client connects and logs in again.
 */
public final class SessionManager {

	private static final SessionManager instance = new SessionManager();

	private SessionManager() {
	}

	public static SessionManager getInstance() {
		return instance;
	}

	public final void resume() {
		TcpClient.getInstance().resetConnection();
		TcpClient.getInstance().connect();
	}
}
