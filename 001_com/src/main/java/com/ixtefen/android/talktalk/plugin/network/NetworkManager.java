/*
 * Process-wide singleton holding two socket links: a lobby link to the configured server address,
 * and a channel link to a host supplied later. Each link has its own Connection callbacks and
 * Heartbeat. init must run after getInstance and before other calls, since it creates both
 * heartbeats. A lobby connect starts the channel link, and a broken channel link schedules
 * ReconnectTask on the main looper. Every instance method except init and getLobbyCallbacks locks
 * on the instance.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.renvemex.network.dispatch.Connection;
import com.renvemex.network.core.socket.Heartbeat;
import com.renvemex.network.core.socket.SocketClient;
import com.renvemex.network.tcp.Packet;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.core.AppConfig;
import com.ixtefen.android.talktalk.plugin.data.HostAddress;
import com.ixtefen.android.talktalk.plugin.network.connectivity.ConnectivityNotifier;
import com.ixtefen.net.TimeoutCalculator;
import com.squareup.wire.Message;

public class NetworkManager {

  /**
   * volatile lets the double-checked locking in getInstance hand out a fully built instance.
   */
  private static volatile NetworkManager instance;

  private SocketClient lobbyConnection;
  private Connection lobbyCallbacks = new Connection();
  private Heartbeat lobbyHeartbeat;

  /**
   * Lobby-only state: DISCONNECTED from init, reconnect and onLobbyDisconnected, CONNECTING from
   * connectLobby, CONNECTED from onLobbyConnected.
   */
  private ConnectionState connectionState;
  private NetworkInfo networkInfo;
  /**
   * Channel host; connectChannel gives up when it is null or empty, and stopChannel nulls it so
   * onChannelBroken stops retrying.
   */
  private String channelHost;
  private SocketClient channelConnection;
  private Connection channelCallbacks = new Connection();
  private Heartbeat channelHeartbeat;

  private boolean reconnectEnabled = false;
  private ConnectivityNotifier networkListener;

  /**
   * Must run before any method that touches a heartbeat; calling it again replaces both heartbeats
   * and calls registerHandlers again.
   */
  public final void init(boolean reconnectEnabled) {
    this.reconnectEnabled = reconnectEnabled;
    PacketRegistry.registerHandlers(lobbyCallbacks, channelCallbacks);

    lobbyHeartbeat = new Heartbeat(new LobbyTimeoutPolicy(this));
    channelHeartbeat = new Heartbeat(new ChannelTimeoutPolicy(this));
    connectionState = ConnectionState.DISCONNECTED;
  }

  private NetworkManager() {
    CodeMap.initCodeMap();
  }

  public static NetworkManager getInstance() {
    if (instance == null) {
      synchronized (NetworkManager.class) {
        if (instance == null) {
          instance = new NetworkManager();
        }
      }
    }
    return instance;
  }

  public final Connection getLobbyCallbacks() {
    return lobbyCallbacks;
  }

  /**
   * Returns early while CONNECTING or CONNECTED, so repeated calls open no second lobby socket;
   * otherwise the old client is stopped and released before a new one replaces it.
   */
  private synchronized void connectLobby() {
    if (connectionState == ConnectionState.CONNECTING
        || connectionState == ConnectionState.CONNECTED) {
      return;
    }

    if (lobbyConnection != null) {
      lobbyConnection.stop();
      lobbyConnection.release();
    }

    lobbyHeartbeat.setActive(true);
    connectionState = ConnectionState.CONNECTING;

    lobbyConnection = new SocketClient();
    lobbyConnection.setServer(AppConfig.serverAddress, reconnectEnabled);
    lobbyConnection.setConnection(lobbyCallbacks);
    // With network info, TimeoutCalculator picks the timeout from the network type and subtype;
    // without it, 10 seconds is used.
    if (networkInfo != null) {
      int timeout = TimeoutCalculator.calculate(AppConfig.blankText,
          networkInfo.getType(), networkInfo.getSubtype());
      Logger.debug("connection timeout %d", timeout);
      lobbyConnection.setTimeout((long) timeout);
    } else {
      lobbyConnection.setTimeout(10 * 1000L);
    }

    lobbyConnection.start();
  }

  /**
   * Stops both sockets but leaves connectionState, the heartbeats and channelHost unchanged, then
   * tells the listener the link is down.
   */
  public final synchronized void stopConnections() {
    if (lobbyConnection != null) {
      lobbyConnection.stop();
    }
    if (channelConnection != null) {
      channelConnection.stop();
    }
    if (networkListener != null) {
      networkListener.setConnected(false);
    }
  }

  public final synchronized void setNetworkInfo(NetworkInfo networkInfo) {
    this.networkInfo = networkInfo;
  }

  /**
   * Only the lobby heartbeat is deactivated; the channel heartbeat keeps its active flag, which
   * onChannelBroken reads to decide whether to retry.
   */
  public final synchronized void suspend() {
    lobbyHeartbeat.setActive(false);
    if (isLobbyConnected()) {
      lobbyConnection.stop();
    }
    if (isChannelConnected()) {
      channelConnection.stop();
    }
  }

  /**
   * A socket that is up before onLobbyConnected still reads as not connected, because
   * connectionState must also be CONNECTED.
   */
  public final synchronized boolean isLobbyConnected() {
    return lobbyConnection != null && lobbyConnection.isConnected()
        && connectionState == ConnectionState.CONNECTED;
  }

  /**
   * When not connected the message is dropped after a log line; otherwise the protobuf bytes go
   * out as a packet and an OutgoingMessage is tracked under commandName.
   */
  public final synchronized void sendLobbyMessage(int commandId, Message protoMessage, String commandName) {
    if (!isLobbyConnected()) {
      Logger.info("not connected yet");
    } else {
      Packet packet = new Packet(commandId, protoMessage.toByteArray());
      lobbyConnection.send(packet);
      lobbyCallbacks.track(new OutgoingMessage(this, commandId, commandName), commandName);
    }
  }

  /**
   * The channel link starts only once the lobby is up, and only if it is not already connected.
   */
  public final synchronized void onLobbyConnected() {
    Logger.warn("lobby-server network connected");
    connectionState = ConnectionState.CONNECTED;

    lobbyHeartbeat.resume();
    if (networkListener != null) {
      networkListener.setConnected(true);
    }

    if (!isChannelConnected()) {
      connectChannel();
    }
  }

  public final synchronized void onLobbyDisconnected() {
    Logger.info("lobby-server network disconnected");
    connectionState = ConnectionState.DISCONNECTED;
    lobbyHeartbeat.pause();
  }

  public final synchronized void setChannelInfo(HostAddress hostAddress) {
    channelHost = hostAddress.getAddress();
    connectChannel();
  }

  /**
   * Package-private for ReconnectTask. The old client is stopped and released before the host
   * check, so an empty host still tears down the current link.
   */
  final synchronized void connectChannel() {
    if (channelConnection != null) {
      channelConnection.stop();
      channelConnection.release();
    }

    if (TextUtils.isEmpty(channelHost)) {
      Logger.warn("invalid channel host");
      return;
    }

    channelHeartbeat.setActive(true);
    channelConnection = new SocketClient();
    channelConnection.setServer(channelHost, false);
    channelConnection.setConnection(channelCallbacks);
    channelConnection.start();
  }

  public final synchronized void onChannelResumed() {
    Logger.debug("channel-server connection resume!");

    channelHeartbeat.resume();
    if (networkListener != null) {
      networkListener.setConnected(true);
    }
  }

  /**
   * Retries after the heartbeat's retry delay only while the heartbeat is active and a host is
   * set; stopChannel clears both, which ends the retry loop.
   */
  public final synchronized void onChannelBroken() {
    Logger.info("channel-server connection breaks!");

    channelHeartbeat.pause();
    if (channelHeartbeat.isActive() && channelHost != null) {
      Logger.info("channel-server connection resuming....");
      new Handler(Looper.getMainLooper()).postDelayed(
          new ReconnectTask(this), channelHeartbeat.getRetryDelay());
    } else {
      Logger.info("channel-server connection breaks forever");
    }
  }

  public final synchronized boolean isChannelConnected() {
    return channelConnection != null && channelConnection.isConnected();
  }

  public final synchronized void stopChannel() {
    channelHeartbeat.setActive(false);
    if (isChannelConnected()) {
      channelConnection.stop();
    }
    channelHost = null;
  }

  public final synchronized void sendChannelMessage(int commandId, Message protoMessage, String commandName) {
    if (!isChannelConnected()) {
      Logger.warn("channel server not connected yet");
      return;
    }

    Packet packet = new Packet(commandId, protoMessage.toByteArray());
    channelConnection.send(packet);
    channelCallbacks.track(new OutgoingMessage(this, commandId, commandName), commandName);
  }

  /**
   * Deactivates the heartbeat and forces DISCONNECTED so that connectLobby does not return early;
   * connectLobby then reactivates the heartbeat and builds a fresh client.
   */
  public final synchronized void reconnect() {
    lobbyHeartbeat.setActive(false);
    if (lobbyConnection != null) {
      lobbyConnection.release();
    }
    connectionState = ConnectionState.DISCONNECTED;
    connectLobby();
  }

}
