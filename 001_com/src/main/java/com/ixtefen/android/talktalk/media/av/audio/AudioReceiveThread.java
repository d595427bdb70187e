/*
 * Receives one session's voice packets over UDP and sorts them into per-sender queues. Each pass
 * of run logs in either directly, with a single UDP request, or through a TCP connection that
 * supplies a 10-byte token for a UDP login, and then calls receiveLoop. Any connect or I/O
 * failure, including five seconds without data, is logged and followed by a 2-second wait and a
 * fresh login. Interrupting the thread ends the loop and closes the socket. A sender seen for the
 * first time gets a new queue and an event that asks the player for a decoder.
 */
package com.ixtefen.android.talktalk.media.av.audio;

import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.tcp.TcpConnection;
import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventBus2;
import com.ixtefen.android.talktalk.media.MediaSingleton;
import com.ixtefen.android.talktalk.media.av.data.CastServer;
import com.ixtefen.android.talktalk.media.av.stream.FrameBatch;
import com.ixtefen.android.talktalk.protocol.c2s.UdpLoginInfo;
import com.ixtefen.android.talktalk.protocol.s2c.VoiceData;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;

public final class AudioReceiveThread extends Thread
{
	private int userId;
	private int channelId;
	private CastServer server;
	/**
	 * Kept across passes so that a new pass closes the previous connection.
	 */
	TcpConnection tcpClient;

	/**
	 * Filled from the TCP stream and copied into the UDP login packet.
	 */
	private byte[] sessionToken;

	private DatagramSocket socket;
	private InetAddress serverAddress;


	private String loginUserId;

	private int streamKey;

	private Wire wire;

	private HashMap<Integer, PriorityBlockingQueue<RawFrame>> audioQueues;

	public AudioReceiveThread(int userId, int channelId, CastServer server,
			HashMap<Integer, PriorityBlockingQueue<RawFrame>> audioQueues, String loginUserId,
			int streamKey)
	{
		wire = new Wire();

		this.userId = userId;
		this.channelId = channelId;
		this.server = server;
		this.audioQueues = audioQueues;

		this.loginUserId = loginUserId;

		this.streamKey = streamKey;
	}

	private final int retryDelayMs = 2000;
	@Override
	public final void run()
	{
		while (!isInterrupted())
		{
			try
			{
				if (server != null && server.isDirect())
				{
					// udp
					serverAddress = InetAddress.getByName(server.getAddress());
					if (socket != null)
					{
						socket.close();
					}
					socket = new DatagramSocket();
					// loginUserId must be decimal text for Long.valueOf.
					byte[] data = new UdpLoginInfo(Long.valueOf(loginUserId), 0).toByteArray();
					// Packet layout: one type byte 1 followed by the encoded login info.
					ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[(1 + data.length)]).order(ByteOrder.LITTLE_ENDIAN);

					byteBuffer.put((byte) 1);
					byteBuffer.put(data);
					DatagramPacket loginPacket = new DatagramPacket(byteBuffer.array(), data.length + 1, serverAddress, server.getPort());
					socket.send(loginPacket);

					DatagramPacket dataPacket = new DatagramPacket(new byte[1024], 1024);
					// A missing reply times out with an IOException, which makes run reconnect.
					socket.setSoTimeout(1000);
					socket.receive(dataPacket);

					byte[] loginRsp = dataPacket.getData();

					// A reply is accepted only if its first byte is 2.
					if (dataPacket.getLength() == 0 || loginRsp[0] != 2)
					{
						Logger.error("audio downloader - error: cannot login channel server");
						throw new IOException();
					}
				}

				else
				{
					// tcp
					if (tcpClient != null)
					{
						tcpClient.close();
					}

					tcpClient = new TcpConnection(server.getAddress(), server.getPort());
					tcpClient.connect();
					InputStream stream = tcpClient.getInputStream();

					sessionToken = new byte[10];
					// Reads until all 10 bytes arrive; a stream that ends early is only logged, and
					// the login continues with a partly filled token.
					int length = 0;
					int n;
					// Example: reads of 4 and 6 bytes end the loop at length 10; a read that
					// returns 0 or -1 stops it early.
					while (length < 10 && (n = stream.read(sessionToken, length, 10 - length)) > 0)
					{
						length += n;
					}
					if (length != 10)
					{
						Logger.error("audio downloader - expected to read 10 bytes");
					}

					udpLogin();
				}

				// Returns only after an interrupt; timeouts and errors leave it by exception.
				receiveLoop();

			}
			catch (ConnectFailedException e)
			{
				Logger.error("audio downloader - tcp cannot connect");
				Logger.exception(e);
			}
			catch (IOException e)
			{
				Logger.error("audio downloader - tcp io exception");
				Logger.exception(e);
			}

			try
			{
				// Runs after every pass, including a failed one, to space out reconnects.
				Thread.sleep(retryDelayMs);
			}
			catch (InterruptedException e)
			{
				break;
			}
		}

		if (socket != null)
		{
			socket.close();
		}
	}

	private void udpLogin() throws IOException
	{
		// Prepare UDP login packet
		serverAddress = InetAddress.getByName(server.getAddress());
		if (socket != null)
		{
			socket.close();
		}
		socket = new DatagramSocket();
		socket.setSoTimeout(1000);
		// 23 bytes: type byte 5, the 10-byte token and three little-endian ints for user, channel
		// and stream key.
		int packetSize = 23;
		int retryTime = 3;

		ByteBuffer buffer = ByteBuffer.wrap(new byte[packetSize]).order(ByteOrder.LITTLE_ENDIAN);

		// Write login packet
		buffer.put((byte)5);
		buffer.put(this.sessionToken);
		buffer.putInt(this.userId);
		buffer.putInt(this.channelId);
		buffer.putInt(this.streamKey);

		DatagramPacket loginPacket = new DatagramPacket(buffer.array(), packetSize, serverAddress, server.getPort());

		// Perform UDP login
		for (int i = 0; i < retryTime; i++)
		{
			socket.send(loginPacket);

			// One byte is enough for the expected reply; a longer datagram is cut to its first
			// byte.
			DatagramPacket dataPacket = new DatagramPacket(new byte[1], 1);

			try
			{
				socket.receive(dataPacket);
			}
			catch (IOException e)
			{
				Logger.error("audio downloader - UDP login timeout");
			}

			// After a timeout the buffer stays zeroed, so the check below fails and the next try
			// resends.
			byte[] loginRsp = dataPacket.getData();

			if (dataPacket.getLength() != 1 || loginRsp[0] != 5)
			{
				Logger.error("audio downloader - error: expected to read 1 byte");
			}
			else
			{
				return;
			}
		}

		// Three tries without a reply of 5 end the login; run then waits and starts over.
		throw new IOException();
	}


	private void receiveLoop() throws IOException
	{
		DatagramPacket dataPacket = new DatagramPacket(new byte[1024], 1024);
		// Five seconds of silence raises SocketTimeoutException, which run treats as a failure and
		// answers by reconnecting.
		socket.setSoTimeout(5000);

		while (!isInterrupted()) {
			try
			{
				socket.receive(dataPacket);
			}
			catch (SocketTimeoutException e)
			{
				throw e;
			}

			if (dataPacket.getLength() == 0)
			{
				continue;
			}

			// Only accept voice data sent by the channel server
			if (!serverAddress.equals(dataPacket.getAddress()))
			{
				continue;
			}

			// Voice datagrams start with type byte 3; the rest is the encoded VoiceData.
			byte[] dataRead = dataPacket.getData();
			if (dataPacket.getLength() == 0 ||
					dataRead[0] != 3)
			{
				continue;
			}

			VoiceData voicePackets;

			try
			{
				// Parses from offset 1 for the length minus one, which skips the type byte.
				voicePackets = wire.parseFrom(dataRead, 1, dataPacket.getLength() - 1, VoiceData.class);
			}
			catch (IllegalStateException e)
			{
				Logger.exception(e);
				continue;
			}

			byte[] opusPacket = voicePackets.Packet.toByteArray();

			// Initialize parsed data
			RawFrame newFrame = new RawFrame(voicePackets.PacketPos);

			newFrame.format = 1;
			// Each frame holds the whole Opus packet as a single fragment.
			newFrame.addFragment(0, opusPacket, opusPacket.length, 0);
			newFrame.setPacketPosition(voicePackets.PacketPos);
			newFrame.setFromId(voicePackets.FromId); // set associated user id

			// Create queue if this user id not found
			if (audioQueues.get(voicePackets.FromId) == null)
			{
				// The queue is stored before the event is posted, so the batch carries the same
				// queue that later frames are added to.
				audioQueues.put(voicePackets.FromId,
						new PriorityBlockingQueue<RawFrame>());

				MediaSingleton.getInstance();

				// notify audio player to create decoder
				FrameBatch frameBatch = new FrameBatch(voicePackets.FromId, audioQueues.get(voicePackets.FromId));
				EventBus2 bus2 = EventBus2.getInstance(null);
				Event2 event = new Event2("AUDIOCREATENEWDECODEREVENT");
				event.put("data", frameBatch);
				bus2.post(event);
			}

			// Add parsed frame into corresponding queue
			audioQueues.get(voicePackets.FromId).add(newFrame);
		}

		// Reached only after an interrupt; the UDP socket is closed at the end of run.
		if (tcpClient != null)
		{
			tcpClient.close();
		}
	}
}
