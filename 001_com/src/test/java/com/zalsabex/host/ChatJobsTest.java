package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.Buddy.C2S.AddBuddyResult$Builder;
import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.C2S.ChangePassword;
import Auth.C2S.FillFinishReg;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.NeedFinishReg;

import Auth.Buddy.S2C.ChatInfo2;

import android.app.Activity;
import android.widget.EditText;

import com.renvemex.network.dispatch.Connection;
import com.renvemex.network.dispatch.DataHandler;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.net.TcpClient;
import com.zalsabex.R;
import com.zalsabex.auth.AuthSender;
import com.zalsabex.chat.processor2.ConnectFailedHandler;
import com.zalsabex.chat.processor2.ErrorInfoHandler;
import com.zalsabex.chat.processor2.HelloInfoResponseHandler;
import com.zalsabex.chat.processor2.LoginResponseHandler;
import com.zalsabex.chat.processor2.ServerPingHandler;
import com.zalsabex.chat.processor2.TcpConnectedHandler;
import com.zalsabex.chat.processor2.TcpDisconnectHandler;
import com.zalsabex.ui.view.chat.BTChatActivity;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.veltenex.log.BytesFormatter;
import com.veltenex.manager.ServerConfigManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ChatServer;

/**
 * Chat jobs from the start against the stand-in chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

	private static final Wire WIRE = new Wire();

	private ChatServer server;
	private int port;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		port = server.start(portBelowEphemeralRange());
		AppConfig.chatServerAddress = "127.0.0.1:" + port;
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		ServerConfigManager.getInstance().loadServerInfo();
		// the folders a phone has, which the chat screen watches for screenshots
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots").mkdirs();
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Screenshots").mkdirs();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * C2: Ann opens the chat with her buddy Bob, types and sends a text: it shows in her chat and
	 * reaches Bob; Bob's reply shows in her chat.
	 */
	@Test
	public void sendTextToBuddyAndSeeReply() throws Exception {
		Peer bob = Peer.register(port, "6590000002", "Bob", null);
		Peer ann = Peer.register(port, "6590000001", "Ann", "secret");
		ann.befriend(bob);
		ann.close();
		signedIn("6590000001", "secret");

		BTChatActivity.startChat(RuntimeEnvironment.getApplication(), bob.userId);
		Activity chat = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		AppHost.settle();
		assertTrue(AppHost.texts(chat).contains("Bob"));
		((EditText) chat.findViewById(R.id.buddy_chat_content)).setText("hello Bob");
		chat.findViewById(R.id.buddy_chat_btn_send).performClick();
		AppHost.settle();

		assertTrue(AppHost.texts(chat).contains("hello Bob"));
		ChatInfo2 got = bob.next(130, ChatInfo2.class);
		assertEquals(ann.userId, got.FromId.intValue());
		assertEquals("hello Bob", ChatMessageCodec.extractPlainText(got.Message.toByteArray()));

		bob.sendText(ann.userId, 501L, "hi Ann");
		AppHost.settle();
		assertTrue(AppHost.texts(chat).contains("hi Ann"));
	}

	/**
	 * Signs the user in with phone and password through the app's login (AuthSender, as the
	 * log-in screen calls it). Stand-in until the shared SignIn lands: it also registers the
	 * connection and login handlers nothing registers yet.
	 */
	private static void signedIn(String account, String password) {
		AppHost.start(2, System.out);
		Connection dispatcher = TcpClient.getInstance().getDispatcher();
		for (DataHandler handler : new DataHandler[] {new TcpConnectedHandler(), new TcpDisconnectHandler(),
				new ConnectFailedHandler(), new LoginResponseHandler(), new ErrorInfoHandler(),
				new HelloInfoResponseHandler(), new ServerPingHandler()}) {
			dispatcher.registerHandler(handler);
		}
		AuthSender.loginWithPassword(account, password);
		AppHost.settle();
		AppHost.settle();
		assertTrue(TcpClient.getInstance().isConnected());
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// the screens the login opens are not looked at here
		}
	}

	private static int portBelowEphemeralRange() {
		for (int candidate = 20100;; candidate++) {
			try (ServerSocket probe = new ServerSocket(candidate, 1, InetAddress.getByName("127.0.0.1"))) {
				return candidate;
			} catch (IOException busy) {
				// taken: try the next one
			}
		}
	}

	/** The other party: a plain socket client speaking the server's framing. */
	static final class Peer {
		final Socket socket;
		final BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
		int userId;

		Peer(int port) throws IOException {
			socket = new Socket("127.0.0.1", port);
			Thread reader = new Thread(() -> {
				try {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					while (true) {
						int length = in.read() | in.read() << 8 | in.read() << 16 | in.read() << 24;
						if (length < 1) {
							return;
						}
						byte[] packet = new byte[length];
						in.readFully(packet);
						byte[] body = new byte[length - 1];
						System.arraycopy(packet, 1, body, 0, body.length);
						received.add(new Object[] {packet[0] & 0xff, body});
					}
				} catch (IOException closed) {
					// done
				}
			});
			reader.setDaemon(true);
			reader.start();
		}

		static Peer register(int port, String account, String nickname, String password) throws Exception {
			Peer peer = new Peer(port);
			OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(account).Provider("mobile")
					.Content(okio.ByteString.of(ChatServer.SMS_CODE.getBytes()));
			peer.send(4, new OAuthLogin$Builder().ClientType(2).MachineId("android").SoftwareVersion(637)
					.OAuthInfo(okio.ByteString.of(raw.build().toByteArray()))
					.DeviceId(okio.ByteString.encodeUtf8(account + "-peer")).IsNew(true).build());
			peer.userId = peer.next(4, NeedFinishReg.class).UserId;
			peer.send(5, new FillFinishReg(peer.userId, nickname, 1, 0L, null, 637));
			peer.next(2);
			if (password != null) {
				String hash = BytesFormatter.hashBytes(BytesFormatter.hash(password).getBytes());
				peer.send(9, new ChangePassword(okio.ByteString.encodeUtf8("r1"), okio.ByteString.EMPTY,
						okio.ByteString.of(hash.getBytes())));
				peer.next(7);
			}
			return peer;
		}

		/** Makes this user and the other buddies, through the server's add-buddy commands. */
		void befriend(Peer other) throws Exception {
			send(101, new RequestAddBuddy(other.userId, null, 1, null, null, 8));
			other.next(114);
			other.send(102, new AddBuddyResult$Builder().UserId(userId).Action(3).build());
			next(103);
			other.next(103);
		}

		/** Sends a text as the app encodes one (ChatMessageCodec.createTextChat). */
		void sendText(int to, long msgId, String text) throws IOException {
			byte[] content = ChatMessageCodec.createTextChat(msgId, text).getContent();
			send(129, new Auth.Buddy.C2S.ChatInfo2(to, msgId, null, okio.ByteString.of(content), 0, null, null));
		}

		synchronized void send(int command, Message body) throws IOException {
			byte[] data = body.toByteArray();
			int length = data.length + 1;
			OutputStream out = socket.getOutputStream();
			out.write(new byte[] {(byte) length, (byte) (length >>> 8), (byte) (length >>> 16), (byte) (length >>> 24),
					(byte) command});
			out.write(data);
			out.flush();
		}

		byte[] next(int command) throws InterruptedException {
			while (true) {
				Object[] packet = received.poll(10, TimeUnit.SECONDS);
				assertNotNull("nothing received, expected " + command, packet);
				if ((Integer) packet[0] == command) {
					return (byte[]) packet[1];
				}
			}
		}

		<T extends Message> T next(int command, Class<T> type) throws Exception {
			return WIRE.parseFrom(next(command), type);
		}

		void close() throws IOException {
			socket.close();
		}
	}
}
