/*
 * Holds a host and port; getAddress joins them with a colon, so host "chat" and port 443 give
 * "chat:443".
 */
package com.ixtefen.android.talktalk.plugin.data;

public final class HostAddress {

  private String host;
  private int port;

  public HostAddress(String host, int port) {
    this.host = host;
    this.port = port;
  }

  public final String getHost() {
    return host;
  }

  public final int getPort() {
    return port;
  }

  public final String getAddress() {
    return host + ":" + port;
  }
}
