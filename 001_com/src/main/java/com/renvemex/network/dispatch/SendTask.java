/*
 * Runnable that sends one request's command over the connection when run, unless it was cancelled
 * first, choosing between a UTF-8 encoded JSON string and the request's own byte payload.
 */
package com.renvemex.network.dispatch;

import com.renvemex.network.protocol.TrackedRequest;
import com.renvemex.network.log.NetLog;

import java.io.UnsupportedEncodingException;

/**
 * Task for sending commands
 */
public final class SendTask implements Runnable {

	final Connection connection;

	private String payload;

	private TrackedRequest request;

	protected boolean cancelled;

	SendTask(Connection connection, TrackedRequest request, String jsonData) {
		this.connection = connection;
		this.request = request;
		this.payload = jsonData;
		this.cancelled = false;
	}

	@Override
	public final void run() {
		if (!cancelled) {
			// The string is used only when the request has no byte payload, and only this path
			// reports the sent text through onSent.
			if (this.payload != null && this.request.getPayload() == null) {
				try {

					byte[] payloadBytes = this.payload.getBytes("UTF-8");

					connection.send(request.getCommandId(), payloadBytes,
							payloadBytes.length);

					connection.onSent(this.payload);

				} catch (UnsupportedEncodingException e) {
					NetLog.logException(e);
				}

			} else {
				// A null byte payload goes out with length 0.
				int length = (request.getPayload() == null) ? 0 : request.getPayload().length;
				connection.send(request.getCommandId(), request.getPayload(), length);
			}
		}

	}

}
