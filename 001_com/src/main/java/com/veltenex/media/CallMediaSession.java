package com.veltenex.media;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The media leg of a voice call: between start and stop, each captured audio frame is sent as one
 * UDP datagram to the relay the call signalling named ("host:port"), headed by the local call key
 * so the relay can pair it with the remote key. Without a relay address frames are dropped.
 */
public final class CallMediaSession {
    private static final CallMediaSession instance = new CallMediaSession();
    private static volatile String relayAddress;

    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private DatagramSocket socket;
    private String localKey;
    private String remoteKey;
    private volatile boolean active;

    private CallMediaSession() {
    }

    public static CallMediaSession getInstance() {
        return instance;
    }

    public static void setRelayAddress(String address) {
        relayAddress = address;
    }

    public synchronized void start(String localCallKey, String remoteCallKey) {
        localKey = localCallKey;
        remoteKey = remoteCallKey;
        active = true;
    }

    public synchronized void stop() {
        active = false;
        localKey = null;
        remoteKey = null;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /**
     * Sends length bytes of data as one frame; type is the capture format the engine reported.
     */
    public void sendAudio(final int type, byte[] data, int length) {
        final String relay = relayAddress;
        if (!active || relay == null || data == null) {
            return;
        }
        final byte[] frame = new byte[Math.min(length, data.length)];
        System.arraycopy(data, 0, frame, 0, frame.length);
        sender.execute(new Runnable() {
            @Override
            public void run() {
                send(relay, type, frame);
            }
        });
    }

    synchronized void send(String relay, int type, byte[] frame) {
        if (!active) {
            return;
        }
        int colon = relay.lastIndexOf(':');
        if (colon <= 0) {
            return;
        }
        try {
            if (socket == null) {
                socket = new DatagramSocket();
            }
            byte[] key = localKey.getBytes(Charset.forName("UTF-8"));
            byte[] packet = new byte[2 + key.length + 1 + frame.length];
            packet[0] = (byte) (key.length >> 8);
            packet[1] = (byte) key.length;
            System.arraycopy(key, 0, packet, 2, key.length);
            packet[2 + key.length] = (byte) type;
            System.arraycopy(frame, 0, packet, 3 + key.length, frame.length);
            InetSocketAddress to = new InetSocketAddress(relay.substring(0, colon),
                    Integer.parseInt(relay.substring(colon + 1)));
            socket.send(new DatagramPacket(packet, packet.length, to));
        } catch (Exception e) {
            // a lost frame is skipped; the next one tries again
        }
    }
}
