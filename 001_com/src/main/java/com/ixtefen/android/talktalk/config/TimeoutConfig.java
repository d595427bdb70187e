/*
 * Supplies a timeout in milliseconds: the stored value when it is positive, otherwise 5000.
 */
package com.ixtefen.android.talktalk.config;

public final class TimeoutConfig
{
	private static int timeoutMs = -1;

	public static int getTimeoutMs()
	{
		if (timeoutMs > 0) {
			return timeoutMs;
		}
		else {
			return 5000;
		}
	}
}
