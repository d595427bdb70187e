package com.renvemex.network.core.socket;

import com.renvemex.network.protocol.CommandMapper;

/**
 * Keeps one connection alive: while active, every break counts as a failed attempt and the
 * policy maps the number of attempts in a row to the delay before the next try. A connect that
 * succeeds starts the count again.
 */
public final class Heartbeat {

	private final CommandMapper policy;

	private boolean active;

	/** breaks since the last successful connect */
	private int attempts;

	public Heartbeat(CommandMapper policy) {
		this.policy = policy;
	}

	public final synchronized void setActive(boolean active) {
		this.active = active;
		if (!active) {
			attempts = 0;
		}
	}

	public final synchronized boolean isActive() {
		return active;
	}

	/** the connection is up */
	public final synchronized void resume() {
		attempts = 0;
	}

	/** the connection broke */
	public final synchronized void pause() {
		attempts++;
	}

	/** milliseconds to wait before reconnecting */
	public final synchronized long getRetryDelay() {
		return policy.mapCommand(attempts);
	}
}
