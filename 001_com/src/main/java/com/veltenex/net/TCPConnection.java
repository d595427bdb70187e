package com.veltenex.net;

/**
 * Sends whole frames over the chat connection.
 */
public final class TCPConnection {

    private static final TCPConnection INSTANCE = new TCPConnection();

    private TCPConnection() {
    }

    public static TCPConnection getInstance() {
        return INSTANCE;
    }

    /**
     * False when the frame was not sent (not connected, not logged in, too long).
     */
    public boolean send(byte[] frame) {
        return TcpClient.getInstance().sendBytes(frame);
    }
}
