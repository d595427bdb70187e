/*
 * Request record tracked by Connection each time NetworkManager sends a packet. It carries the
 * command ID and command name, takes its timeout from TimeoutConfig and declares the ID-matched
 * request/response mode.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.renvemex.network.protocol.TrackedRequest;
import com.renvemex.network.protocol.RequestMode;
import com.ixtefen.android.talktalk.config.TimeoutConfig;

final class OutgoingMessage implements TrackedRequest {

  private int messageId;
  final String payload;
  final NetworkManager manager;

  OutgoingMessage(NetworkManager manager, int messageId, String payload) {
    this.manager = manager;
    this.messageId = messageId;
    this.payload = payload;
  }

  @Override public final int getCommandId() {
    return messageId;
  }

  @Override public final long getTimeout() {
    return TimeoutConfig.getTimeoutMs();
  }

  @Override public final RequestMode getRequestMode() {
    return RequestMode.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID;
  }

  /**
   * Returns the command name encoded in the platform default charset, not the protobuf body that
   * went out.
   */
  @Override public final byte[] getPayload() {
    return payload.getBytes();
  }
}
