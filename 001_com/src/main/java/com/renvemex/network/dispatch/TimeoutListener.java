/*
 * Receives timed-out bytes with their valid length and supplies an error command code.
 */
package com.renvemex.network.dispatch;

/**
 * Timeout interfaces
 */
public interface TimeoutListener {

	public void processTimeout(byte[] data, int length);

	public int getErrorCommand();
}
