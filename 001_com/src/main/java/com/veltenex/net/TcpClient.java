/*
 * Singleton that owns the native TCP connection and its request dispatcher, and filters outgoing
 * packets. connect builds a NativeConnection with a timeout that grows with the attempt count and
 * moves the state to authorizing. onAuthResult later moves the state to authorized or back to
 * unauthorized. In varying combinations, the send methods check the connection state, the
 * offline-mode flag in AppFlags and a body limit of 10 * 1024 bytes before handing packets to the
 * connection. The callback variants also register a TrackedRequest with the dispatcher and return
 * its id. State changes made through setState fire the hub's connection-state event.
 */
package com.veltenex.net;

import android.net.NetworkInfo;

import com.renvemex.network.protocol.TrackedRequest;
import com.renvemex.network.client.connection.NativeConnection;
import com.renvemex.network.dispatch.Connection;
import com.renvemex.network.tcp.Packet;
import com.renvemex.network.tcp.SubCommandPacket;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.AppFlags;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.manager.hub.ManagerHub;
import com.ixtefen.net.TimeoutCalculator;
import com.squareup.wire.Message;

public class TcpClient {

    /**
     * connect returns early in state 1 or 2; isConnected, which most send methods require, means
     * state 2.
     */
    private static final int CONNECTION_UNAUTHORIZED = 0;
    private static final int CONNECTION_AUTHORIZING = 1;
    private static final int CONNECTION_AUTHORIZED = 2;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built client.
     */
    private static volatile TcpClient instance = null;

    private NativeConnection connection;
    private Connection dispatcher;
    private Runnable connectTask;

    private final int maxPacketSize;

    /**
     * Adds 5000 ms per attempt to the connect timeout; it counts each connect whose
     * connection.connect returned normally and is reset by LoginManager2.login.
     */
    private int connectAttempts;
    /**
     * Unix seconds of the last successful auth, or 0 before any.
     */
    private int lastAuthTime;

    public static TcpClient getInstance() {
        if (instance == null) {
            synchronized (TcpClient.class) {
                if (instance == null) {
                    instance = new TcpClient();
                }
            }
        }
        return instance;
    }

    private int state;

    private TcpClient() {
        connectTask = new ConnectTask(this);
        maxPacketSize = 10 * 1024;
        connectAttempts = 0;
        lastAuthTime = 0;
        state = CONNECTION_UNAUTHORIZED;
        dispatcher = new Connection();
    }

    public final synchronized void connect() {
        if (state == CONNECTION_AUTHORIZED) {
            Logger.log("tcp-connection already connected to auth server");
            return;
        }
        if (state == CONNECTION_AUTHORIZING) {
            Logger.log("tcp-connection other connecting to auth server");
            return;
        }
        // resetConnection sets the state directly without the event and releases the old native
        // connection, so only the switch to authorizing below can fire the event.
        resetConnection();
        setState(CONNECTION_AUTHORIZING);
        try {
            connection = new NativeConnection();
            connection.setDispatcher(dispatcher);
            NetworkInfo activeNetDetails = NetworkUtils.getNetworkInfo(AppContext.getApplication());
            int calculateTimeout;

            // With no usable network the timeout is 1000 ms; otherwise it is the region and
            // network based value plus the attempt extra.
            if (activeNetDetails == null || !activeNetDetails.isAvailable()) {
                calculateTimeout = 1000;
            } else {
                calculateTimeout = TimeoutCalculator.calculate(PhoneRegionHelper.getRegionFromCode(MyInfoManager.getInstance().getAccount2(), "SG"), activeNetDetails.getType(), activeNetDetails.getSubtype())
                        + 5000 * this.connectAttempts;
                // Example: if the calculator gives 4000 and three attempts were made, the timeout
                // is 19000; with six attempts it is 34000, which is capped to 30000.
                if (calculateTimeout > 30000) {
                    calculateTimeout = 30000;
                }
            }
            connection.setAddress(AppConfig.session.getDomain());
            Logger.debug("tcp-connection connect to:%s, timeout: %d, attempted: %d", AppConfig.session.getDomain(), calculateTimeout, this.connectAttempts);
            connection.setTimeout(calculateTimeout);
            connection.connect();
            // Reaching here means the connect call returned; the authorized state comes later,
            // through onAuthResult.
            this.connectAttempts++;

        } catch (UnsatisfiedLinkError | ExceptionInInitializerError | NoSuchMethodError error) {
            Logger.log("BBTcpClientCpp Load error");
            LogoutPopupManager.getInstance().showLibraryErrorPopup();
        }
    }

    public final void resetConnectAttempts() {
        this.connectAttempts = 0;
    }

    /**
     * Clears the sync flag, then removes the shared ConnectTask before posting it, so the new
     * delayed connect can replace an earlier pending one.
     */
    public final void scheduleReconnect(int delay) {
        AppFlags.getInstance().setSyncPending(false);
        LoopScheduler.getInstance().remove(connectTask);
        LoopScheduler.getInstance().postDelayed(connectTask, delay);
    }

    /**
     * An authorized socket goes straight to login on the loop, and anything else starts connect,
     * which returns early if one is already under way.
     */
    public final void ensureConnected() {
        if (isConnected()) {
            LoopScheduler.getInstance().post(new OfflineLoginTask(this));
        } else {
            connect();
        }
    }

    public final synchronized boolean sendCommand(int cmd, Message pb) {
        if (!isConnected() || connection == null) return false;
        // these commands may be sent before the user has logged in
        if (!AppFlags.getInstance().isOfflineMode()
                && cmd != 4 && cmd != 12 && cmd != 5
                && cmd != 109
                && cmd != 122
                && cmd != 53) {
            Logger.log("attempt to send command when user does not login");
            return false;
        }

        Packet packet = new Packet(cmd, pb.toByteArray());

        // The limit is strict-greater, so a body of exactly 10240 bytes is still sent.
        if (packet.getBody().length > 10 * 1024) {
            Logger.debug("com.example.checkpoint:tcp-exceed-max-cmd-%d-%d", packet.getCommand(), packet.getBody().length);
            return false;
        }

        // The extra checkpoint log is written only when SignatureVerifier.forceUpdate is set.
        if (SignatureVerifier.forceUpdate) {
            Logger.debug("com.example.checkpoint:tcp-cmd-%d-%d", cmd, packet.getBody().length);
        }
        connection.send(packet);
        return true;
    }

    public final synchronized int sendCommandWithCallback(int cmd, Message pb, TrackedRequest task, String name) {
        Packet packet = new Packet(cmd, pb.toByteArray());

        // Unlike sendCommand, the size is checked before the connection state, and every rejection
        // returns -1.
        if (packet.getBody().length > 10 * 1024) {
            Logger.debug("com.example.checkpoint:tcp-exceed-max-cmd-%d-%d", packet.getCommand(), packet.getBody().length);
            return -1;
        }

        if (!isConnected() || connection == null) return -1;

        int val = packet.getCommand();
        if (!AppFlags.getInstance().isOfflineMode() && val != 4 && val != 12
                && val != 5 && val != 109
                && val != 122 && val != 53) {
            Logger.log("attempt to send command when user does not login");
            return -1;
        }

        if (SignatureVerifier.forceUpdate) {
            Logger.debug("com.example.checkpoint:tcp-cmd-%d-%d", val, packet.getBody().length);
        }
        connection.send(packet);
        // The packet is sent first; the returned id comes from registering the task with the
        // dispatcher.
        return dispatcher.register(task, name);
    }

    public final int sendRequestPacket(SubCommandPacket subCommandPacket, TrackedRequest task, String name) {
        // This path skips isConnected and uses a strict-less size check, so a 10240-byte body is
        // not sent. The task is still registered and an id returned when the packet is not sent,
        // except when connection is null.
        if (AppFlags.getInstance().isOfflineMode() && subCommandPacket.getBody().length < 10 * 1024) {
            if (SignatureVerifier.forceUpdate) {
                Logger.debug("com.example.checkpoint:tcp-cmd-%d-%d", subCommandPacket.getCommand(), subCommandPacket.getBody().length);
            }
            if (connection == null) return -1;
            connection.send(subCommandPacket);
        }
        return dispatcher.register(task, name);
    }

    public final boolean sendPacket(Packet packet) {
        if (!isConnected()) return false;
        // Raw packets need the offline-mode flag; none of the early commands allowed by
        // sendCommand get through here.
        if (!AppFlags.getInstance().isOfflineMode() || connection == null) return false;
        if (packet.getBody().length > 10 * 1024) {
            Logger.debug("com.example.checkpoint:tcp-exceed-max-cmd-%d-%d", packet.getCommand(), packet.getBody().length);
            return false;
        }
        if (SignatureVerifier.forceUpdate) {
            Logger.debug("com.example.checkpoint:tcp-cmd-%d-%d", packet.getCommand(), packet.getBody().length);
        }
        connection.send(packet);
        return true;
    }

    public final boolean sendBytes(byte[] res) {
        if (!isConnected() || !AppFlags.getInstance().isOfflineMode() || connection == null) {
            return false;
        }

        // In debug mode a frame under 5 bytes throws; otherwise it is dropped.
        if (res.length < 5) { // 4 packet header length + 1 command id
            if (SignatureVerifier.debugMode) {
                throw new RuntimeException("SEND DATA TOO SHORT");
            }
            return false;
        }

        // Masking turns the signed byte into 0..255, so byte -1 becomes command 255. The four
        // header bytes are discarded, so a 12-byte array yields a 7-byte body.
        int cmd = 255 & res[4];
        byte[] responseData = new byte[res.length - 5];
        System.arraycopy(res, 5, responseData, 0, res.length - 5);
        Packet packet = new Packet(cmd, responseData);

        if (responseData.length > 10 * 1024) {
            Logger.debug("com.example.checkpoint:tcp-exceed-max-cmd-%d-%d", cmd, packet.getBody().length);
            return false;
        }

        if (SignatureVerifier.forceUpdate) {
            Logger.debug("com.example.checkpoint:tcp-cmd-%d-%d", cmd, packet.getBody().length);
        }
        connection.send(packet);
        return true;
    }

    public final boolean isConnected() {
        return state == CONNECTION_AUTHORIZED;
    }

    public final boolean isConnecting() {
        return state == CONNECTION_AUTHORIZING;
    }

    public final void onAuthResult(boolean success) {
        // The offline-mode flag is cleared on both outcomes.
        AppFlags.getInstance().setOfflineMode(false);
        if (success) {
            setState(CONNECTION_AUTHORIZED);
            lastAuthTime = TimeUtils.currentUnixSeconds();
        } else {
            setState(CONNECTION_UNAUTHORIZED);
        }
    }

    public final void resetConnection() {
        // Logs a synthetic exception as a trace marker; no exception is thrown.
        Logger.logException(new Exception("traceBBPrimaryTcpReset"));
        this.state = CONNECTION_UNAUTHORIZED;
        // A reset both disconnects and releases the native connection, while disconnect below only
        // disconnects it and fires the state event.
        closeConnection(true);
    }

    public final void disconnect() {
        Logger.logException(new Exception("traceBBPrimaryTcpDisconnect"));
        setState(CONNECTION_UNAUTHORIZED);
        closeConnection(false);
    }

    private synchronized void closeConnection(boolean forceClose) {
        // Nulling the field makes repeated calls no-ops, and the send methods see null and refuse
        // to send.
        if (connection != null) {
            connection.disconnect();
            if (forceClose) connection.release();
            connection = null;
        }
    }

    private synchronized void setState(int newState) {
        // The event fires only on a real change, so repeated calls with the same state are silent.
        if (this.state != newState) {
            this.state = newState;
            ManagerHub.getInstance().getConnectionStateEvent().fire(null);
        }
    }

    public final int getLastAuthTime() {
        return lastAuthTime;
    }

    public final Connection getDispatcher() {
        return dispatcher;
    }
}
