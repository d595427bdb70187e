/*
 * Thread that connects to a cast server and turns its UDP datagrams into complete RawFrames on the
 * queue it is given. Each attempt either logs in directly over UDP or reads a 10-byte header over
 * TCP and echoes it in a UDP handshake. It then receives fragments, requests small gaps by packet
 * position and reassembles frames by id. Any I/O failure or 5 s of silence ends the attempt, and
 * after retryDelayMs a new one starts, until the thread is interrupted.
 */
package com.ixtefen.android.talktalk.media.av.video;

import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.tcp.TcpConnection;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.media.av.data.CastServer;
import com.ixtefen.android.talktalk.protocol.c2s.UdpLoginInfo;
import com.ixtefen.android.talktalk.protocol.s2c.VideoData;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.TreeMap;
import java.util.concurrent.PriorityBlockingQueue;

public final class VideoDownloader extends Thread {

    /**
     * Both connection paths use this socket; it is closed and replaced at the start of each
     * attempt.
     */
    private DatagramSocket socket;
    private InetAddress serverAddress;
    private TcpConnection tcpConnection;
    /**
     * Ten bytes read from the TCP stream and echoed in the UDP handshake; only the TCP path fills
     * it.
     */
    private byte[] header;

    private int channelId;
    private int clientId;
    private int fromId;
    private int sessionId;
    private String userId;
    private CastServer castServer;
    private PriorityBlockingQueue<RawFrame> frameQueue;
    private Wire wire;
    /**
     * Pause in milliseconds between connection attempts.
     */
    private final int retryDelayMs = 2000;

    public VideoDownloader(int channelId, int clientId, CastServer castServer,
                           PriorityBlockingQueue<RawFrame> frameQueue, String userId, int sessionId) {
        this.channelId = channelId;
        this.clientId = clientId;
        this.castServer = castServer;
        this.frameQueue = frameQueue;
        this.userId = userId;
        this.sessionId = sessionId;
        wire = new Wire();
    }

    @Override
    public final void run() {
        // With no server the thread ends at once instead of retrying.
        if (castServer == null) {
            Logger.error("Video server is null");
            return;
        }
        while (!isInterrupted()) {
            try {
                // Close the socket left from a previous attempt before opening a new one.
                if (socket != null) {
                    socket.close();
                }
                if (castServer != null && castServer.isUdp()) {
                    serverAddress = InetAddress.getByName(castServer.getHost());
                    socket = new DatagramSocket();
                    // A one-second timeout bounds the wait for the login reply; a timeout surfaces
                    // as an IOException, so the attempt is retried after retryDelayMs.
                    socket.setSoTimeout(1000);

                    UdpLoginInfo loginInfo = new UdpLoginInfo(Long.valueOf(userId), 0);
                    byte[] loginInfoPack = loginInfo.toByteArray();
                    // The login datagram is type byte 1 followed by the encoded UdpLoginInfo, so
                    // the buffer is one byte longer than the payload.
                    ByteBuffer buf = ByteBuffer.wrap(new byte[loginInfoPack.length + 1])
                            .order(ByteOrder.LITTLE_ENDIAN);
                    // login
                    buf.put((byte) 0x01);
                    buf.put(loginInfoPack);
                    DatagramPacket packet = new DatagramPacket(buf.array(), loginInfoPack.length + 1,
                            serverAddress, castServer.getPort());

                    socket.send(packet);

                    packet = new DatagramPacket(new byte[1024], 1024);
                    socket.receive(packet);
                    byte[] loginAckData = packet.getData();

                    // An empty reply, or one whose first byte is not 2, counts as a failed login;
                    // the IOException is caught below and the attempt repeats.
                    if (packet.getLength() == 0 || loginAckData[0] != 0x02) {
                        Logger.error("video downloader - error: cannot login channel server");
                        throw new IOException();
                    }
                } else {
                    if (tcpConnection != null) {
                        tcpConnection.close();
                    }
                    // This connection stays open while frames are received and is closed when
                    // receiveFrames ends or at the next attempt.
                    tcpConnection = new TcpConnection(castServer.getHost(), castServer.getPort());
                    tcpConnection.connect();
                    InputStream inputStream = tcpConnection.getInputStream();

                    // The server sends a 10-byte header over TCP that is echoed in the UDP
                    // handshake. Reads until all 10 bytes arrive; a stream that ends early is only
                    // logged, and the unread bytes stay zero.
                    header = new byte[10];
                    int ret = 0;
                    int n;
                    while (ret < 10 && (n = inputStream.read(header, ret, 10 - ret)) > 0) {
                        ret += n;
                    }
                    if (ret != 10) {
                        Logger.error("video downloader - error: expected to read 10 bytes");
                    }
                    handshake();
                }
                // Returns only after an interrupt; a receive timeout throws instead and sends the
                // loop back to reconnect.
                receiveFrames();
            } catch (ConnectFailedException e) {
                Logger.error("audio downloader - tcp cannot connect");
                Logger.exception(e);
            } catch (IOException e) {
                Logger.error("audio downloader - tcp io exception");
                Logger.exception(e);
            }

            // After receiveFrames returns because of an interrupt, the flag is still set, so this
            // sleep throws at once and the thread ends.
            try {
                Thread.sleep(retryDelayMs);
            } catch (InterruptedException e) {
                return;
            }

        }
    }

    /**
     * Sends a 23-byte little-endian request: type 5, the 10-byte header, then channelId, clientId
     * and sessionId as 4-byte ints. It makes up to three sends, each waiting up to 1 s for a
     * one-byte reply of 5; otherwise the IOException reaches run, which restarts the whole
     * connection.
     */
    private void handshake() throws IOException {
        // handshake
        serverAddress = InetAddress.getByName(castServer.getHost());
        socket = new DatagramSocket();
        socket.setSoTimeout(1000);

        ByteBuffer buf = ByteBuffer.wrap(new byte[23])
                .order(ByteOrder.LITTLE_ENDIAN);
        buf.put((byte) 0x05);
        buf.put(header);
        buf.putInt(channelId);
        buf.putInt(clientId);
        buf.putInt(sessionId);

        DatagramPacket packet = new DatagramPacket(buf.array(), 23, serverAddress, castServer.getPort());
        byte[] responseData;
        int retry = 0;
        while (retry < 3) {
            retry++;
            socket.send(packet);
            DatagramPacket response = new DatagramPacket(new byte[1], 1);
            try {
                socket.receive(response);
            } catch (IOException e) {
                Logger.error("video downloader - UDP login timeout");
            }
            responseData = response.getData();
            // After a timeout the response keeps its initial length of 1 and its zero byte, so the
            // check fails and the next try is made.
            if (response.getLength() == 1 && responseData[0] == 0x05) {
                return;
            }
            Logger.error("video downloader - error: expected to read 1 byte");
        }
        throw new IOException();
    }

    /**
     * Partly received frames, keyed by frame id; as an instance field it keeps partial frames
     * across reconnects.
     */
    TreeMap<Long, RawFrame> frames = new TreeMap<Long, RawFrame>();

    /**
     * Reads datagrams with a 5 s timeout, reassembles fragments into RawFrames and hands complete
     * ones to frameQueue. It asks the server to resend small gaps in PacketPos, and returns only
     * after an interrupt, closing both connections.
     */
    private void receiveFrames() throws IOException {

        DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
        socket.setSoTimeout(5000);
        // -1 means no packet has arrived yet, which skips the loss check for the first packet.
        int lastPacketPos = -1;
        while (!isInterrupted()) {
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                throw e;
            }

            if (packet.getLength() != 0) {
                byte[] received = packet.getData();

                // Only datagrams starting with type byte 7 carry video; their remaining bytes are
                // decoded as VideoData and all other datagrams are ignored.
                if (packet.getLength() != 0 && received[0] == 7) {
                    VideoData videoData = null;
                    try {
                        videoData = wire.parseFrom(received, 1, packet.getLength() - 1, VideoData.class);
                    } catch (IllegalStateException e) {
                        Logger.exception(e);
                        continue;
                    }
                    if (videoData.Packet == null) {
                        continue;
                    }
                    byte[] packetBytes = videoData.Packet.toByteArray();
                    if (packetBytes == null || packetBytes.length < 5) {
                        Logger.error("video downloader - error: packet too short");
                        continue;
                    }
                    // Byte 4 is the fragment index. Fragment 0 needs at least 11 bytes because its
                    // header is 11 bytes long and byte 6 holds the fragment count.
                    int fragmentId = packetBytes[4] & 0xff;
                    if (fragmentId >= RawFrame.MAX_FRAGMENTS || (fragmentId == 0 && packetBytes.length < 11)) {
                        Logger.error("video downloader - error: invalid fragment");
                        continue;
                    }
                    this.fromId = videoData.FromId;

                    long frameId = 0;
                    long mul = 1;
                    // Bytes 0 to 3 form the frame id in big-endian order, with byte 3 least
                    // significant: 00 00 01 02 gives 1*256+2 = 258.
                    for (int i = 3; i >= 0; i--) {
                        frameId += ((long) packetBytes[i] & 0xff) * mul;
                        mul = mul * 256L;
                    }

                    // A new RawFrame is stored in frames below only if it is still incomplete
                    // after this fragment.
                    RawFrame frame = frames.get(frameId);
                    if (frame == null) {
                        frame = new RawFrame(frameId);
                    }

                    // request for lost packet
                    if (lastPacketPos != -1) {
                        // Positions advance by 40 per packet, so this counts skipped packets:
                        // lastPacketPos 400 and PacketPos 560 give 160/40-1 = 3, requesting 440,
                        // 480 and 520. Only gaps of 1 to 5 packets are requested; reordered or
                        // repeated packets give 0 or less.
                        int diff = (videoData.PacketPos - lastPacketPos) / 40 - 1;

                        if (diff > 0 && diff <= 5) {
                            for (int i = 0; i < diff; i++) {
                                int pos = (i + 1) * 40 + lastPacketPos;
                                if (socket != null) {
                                    synchronized (VideoDownloader.this) {
                                        // The loss request is 17 bytes, little-endian: type 7,
                                        // then channelId, clientId, the sender fromId and the
                                        // missing position.
                                        ByteBuffer buf = ByteBuffer.wrap(new byte[17])
                                                .order(ByteOrder.LITTLE_ENDIAN);
                                        buf.put((byte) 0x07);
                                        buf.putInt(channelId);
                                        buf.putInt(clientId);
                                        buf.putInt(fromId);
                                        buf.putInt(pos);
                                        DatagramPacket lostPacketRequest = new DatagramPacket(buf.array(), 17, serverAddress, castServer.getPort());
                                        socket.send(lostPacketRequest);
                                    }
                                }
                            }
                        }
                    }

                    // Taking the max keeps late or resent packets from moving the loss baseline
                    // backwards.
                    lastPacketPos = Math.max(lastPacketPos, videoData.PacketPos);

                    if (fragmentId == 0) {
                        frame.packetPos = videoData.PacketPos;
                        // Only fragment 0 carries the fragment count, the packet position, and the
                        // sync and sender ids.
                        frame.totalFrags = packetBytes[6];
                        frame.addFragment(fragmentId, packetBytes,
                                packetBytes.length - 11 /* skip header (11 bytes) for the first fragment */, 11);
                        frame.setSyncId(videoData.FramePos.intValue());
                        frame.setFromId(videoData.FromId.intValue());
                    } else {
                        frame.addFragment(fragmentId, packetBytes,
                                packetBytes.length - 5 /* skip header (5 bytes) for subsequent fragments */, 5);
                    }

                    // A complete frame leaves the map, so the same id can start a fresh frame
                    // later.
                    if (frame.isComplete()) {
                        frames.remove(frameId);
                        frameQueue.add(frame);
                    } else {
                        // Partial frames are capped at 1024 entries, and the loop below drops the
                        // lowest frame ids first.
                        frames.put(frameId, frame);
                    }

                    // evict too much older frames
                    while (frames.size() > 1024) frames.pollFirstEntry();

                }

            }
        }

        // Reached only after an interrupt; both connections are closed before run's loop ends.
        if (tcpConnection != null) {
            tcpConnection.close();
        }

        if (socket != null) {
            socket.close();
        }
    }
}
