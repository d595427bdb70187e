package com.renvemex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Auth.Buddy.C2S.AddBuddyResult$Builder;
import Auth.Buddy.C2S.AddBuddyResultAck;
import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.Buddy.S2C.Chat2Ack;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.Buddy.S2C.RemoteAddBuddyResult;
import Auth.Buddy.S2C.RemoteChat2Ack;
import Auth.Buddy.S2C.RemoteRequestAddBuddy;
import Auth.C2S.ChangePassword;
import Auth.C2S.FillFinishReg;
import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.ChangePasswordResult;
import Auth.S2C.ErrorInfo;
import Auth.S2C.LoginUserInfo;
import Auth.S2C.NeedFinishReg;
import Auth.S2C.RequestAckInfo;

import android.app.Application;

import com.renvemex.network.client.connection.NativeConnection;
import com.renvemex.network.dispatch.Connection;
import com.renvemex.network.dispatch.DataHandler;
import com.renvemex.network.dispatch.TimeoutListener;
import com.renvemex.network.protocol.TrackedRequest;
import com.renvemex.network.protocol.RequestMode;
import com.renvemex.network.tcp.Packet;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.log.BytesFormatter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ChatServer;

/**
 * Jobs A4, B3 and C2's acks against the stand-in chat server, through the app's own network stack
 * below its screens: the socket client NativeConnection (with TcpConnection, PacketReader,
 * ReadLoop, Packet) feeding the dispatcher Connection, and the app's Wire messages, built as
 * com.veltenex.net.AuthRequests builds them. The log-in panel (BTPwPanelView) and the request
 * screen that accepts are not reachable by taps yet, so the tests send as TcpClient.sendCommand does
 * (NativeConnection.send of a Packet) and take each answer from a DataHandler registered with the
 * dispatcher, where ProtocolRegistry registers the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatServerJobsTest {

	private static final Wire WIRE = new Wire();

	/** the commands the app's handlers take, including the socket client's own 235/236/237 */
	private static final int[] HANDLED = {1, 2, 4, 7, 10, 32, 103, 114, 130, 131, 132, 235, 236, 237};

	private ChatServer server;
	private int port;
	private final List<Client> clients = new ArrayList<Client>();

	/** One app connection: NativeConnection bound to its dispatcher, as TcpClient.connect builds it. */
	final class Client {
		final NativeConnection link = new NativeConnection();
		final Connection dispatcher = new Connection();
		final BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
		int userId;

		Client(int serverPort) {
			for (final int command : HANDLED) {
				dispatcher.registerHandler(new DataHandler() {
					public int getCommand() { return command; }
					public void onDataReceived(byte[] data, int length) { received.add(new Object[] {command, data}); }
				});
			}
			link.setDispatcher(dispatcher);
			link.setAddress("127.0.0.1:" + serverPort);
			link.setTimeout(2000);
			link.connect();
			clients.add(this);
		}

		void send(int command, Message body) {
			link.send(new Packet(command, body.toByteArray()));
		}

		/** The body of the next packet the dispatcher hands over, which must carry this command. */
		byte[] next(int command) throws InterruptedException {
			Object[] packet = received.poll(5, TimeUnit.SECONDS);
			assertNotNull("nothing received, expected " + command, packet);
			assertEquals("command", command, packet[0]);
			return (byte[]) packet[1];
		}

		<T extends Message> T next(int command, Class<T> type) throws Exception {
			return WIRE.parseFrom(next(command), type);
		}
	}

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		port = server.start(portBelowEphemeralRange());
	}

	/**
	 * A free port below Linux's ephemeral range: once the server stops, a connect to an ephemeral
	 * port can pick that same port as its source and connect to itself instead of failing.
	 */
	private static int portBelowEphemeralRange() {
		for (int candidate = 20000;; candidate++) {
			try (ServerSocket probe = new ServerSocket(candidate, 1, InetAddress.getByName("127.0.0.1"))) {
				return candidate;
			} catch (IOException busy) {
				// taken: try the next one
			}
		}
	}

	@After
	public void stopServer() {
		for (Client client : clients) {
			client.link.release();
		}
		server.stop();
	}

	/** A mobile login as AuthRequests.sendMobileLogin builds it. */
	private static OAuthLogin mobileLogin(String account, String smsCode, String password, String device) {
		OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(account).Provider("mobile");
		if (smsCode != null) {
			raw.Content(okio.ByteString.of(smsCode.getBytes()));
		}
		OAuthLogin$Builder builder = new OAuthLogin$Builder().ClientType(2).MachineId("android").SoftwareVersion(637)
				.OAuthInfo(okio.ByteString.of(raw.build().toByteArray())).NotForceLogin(true)
				.DeviceId(okio.ByteString.of(device.getBytes())).IsNew(smsCode != null).NeedPhoneCall(false)
				.VerifyOnly(smsCode != null);
		if (password != null) {
			builder.Password(okio.ByteString.of(passwordHash(password).getBytes()));
		}
		return builder.build();
	}

	/** The password as the app sends it: hashed twice by BytesFormatter. */
	private static String passwordHash(String password) {
		return BytesFormatter.hashBytes(BytesFormatter.hash(password).getBytes());
	}

	/** Connects (235), then registers with the SMS code: 4 → 4 NeedFinishReg → 5 → 2. */
	private Client registered(String account, String nickname) throws Exception {
		Client client = new Client(port);
		client.next(NativeConnection.CMD_CONNECTED);
		client.send(4, mobileLogin(account, server.smsCode(account), null, account + "-device"));
		int userId = client.next(4, NeedFinishReg.class).UserId;
		client.send(5, new FillFinishReg(userId, nickname, 1, 7L, null, 637));
		LoginUserInfo info = client.next(2, LoginUserInfo.class);
		assertEquals(userId, info.MyInfo.UserId.intValue());
		assertEquals(nickname, info.MyInfo.NickName);
		assertEquals(account, info.MyInfo.Name);
		client.userId = userId;
		return client;
	}

	/**
	 * Tracks the login with the dispatcher under its answer 2, as AuthRequests sends it with
	 * new Request(2) and name "login_request"; returns the names the timeout listener for 2 gets.
	 */
	private static BlockingQueue<String> trackLogin(Client client) {
		final BlockingQueue<String> timedOut = new LinkedBlockingQueue<String>();
		client.dispatcher.registerTimeoutListener(new TimeoutListener() {
			public void processTimeout(byte[] data, int length) { timedOut.add(new String(data, 0, length)); }
			public int getErrorCommand() { return 2; }
		});
		client.dispatcher.register(loginRequest(), "login_request");
		return timedOut;
	}

	/** The login request as AuthRequests sends it: new Request(2), answered by 2. */
	private static TrackedRequest loginRequest() {
		return new TrackedRequest() {
			public int getCommandId() { return 2; }
			public byte[] getPayload() { return null; }
			public long getTimeout() { return 500; }
			public RequestMode getRequestMode() { return RequestMode.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID; }
		};
	}

	/** A registered account sets the password "secret" (9) and leaves. */
	private void passwordSet(String phone, String name, String requestId) throws Exception {
		Client first = registered(phone, name);
		first.send(9, new ChangePassword(okio.ByteString.encodeUtf8(requestId), okio.ByteString.EMPTY,
				okio.ByteString.of(passwordHash("secret").getBytes())));
		assertNull(first.next(7, ChangePasswordResult.class).ErrorCode);
		first.link.disconnect();
	}

	/**
	 * A4: after setting a password (9), the account logs in from a new device with phone and
	 * password; the answer 2 ends the dispatcher's wait for the tracked login request.
	 */
	@Test
	public void logInWithPhoneAndPassword() throws Exception {
		passwordSet("6590000002", "Bob", "r1");

		Client second = new Client(port);
		second.next(NativeConnection.CMD_CONNECTED);
		BlockingQueue<String> timedOut = trackLogin(second);
		second.send(4, mobileLogin("6590000002", null, "secret", "dev-2"));
		LoginUserInfo info = second.next(2, LoginUserInfo.class);
		assertEquals("Bob", info.MyInfo.NickName);
		assertTrue(info.MyInfo.HasPassword);
		assertNull("the answer 2 ends the login request's wait", timedOut.poll(1, TimeUnit.SECONDS));
	}

	/**
	 * A4's error path: a wrong password is answered with 32 (type 3, which the login screen shows),
	 * and the tracked login request times out to the timeout listener for 2, with its name.
	 */
	@Test
	public void wrongPasswordIsRefusedAndLoginRequestTimesOut() throws Exception {
		registered("6590000003", "Cy").link.disconnect();
		Client client = new Client(port);
		client.next(NativeConnection.CMD_CONNECTED);
		BlockingQueue<String> timedOut = trackLogin(client);
		client.send(4, mobileLogin("6590000003", null, "wrong", "dev-3"));
		assertEquals(ChatServer.ERROR_WRONG_PASSWORD, client.next(32, ErrorInfo.class).Type.intValue());
		assertEquals("login_request", timedOut.poll(5, TimeUnit.SECONDS));
	}

	/**
	 * A4 twice through one dispatcher, as TcpClient keeps it across connections: the first login's
	 * answer 2 ends its wait and the app's login handler reports it by name, as
	 * LoginResponseHandler does (reportError("login_request")); the next login, with a wrong
	 * password on a new connection, is tracked again and times out to the timeout listener for 2.
	 */
	@Test
	public void loginAfterAnAnsweredLoginIsTrackedAndTimesOut() throws Exception {
		passwordSet("6590000004", "Di", "r2");

		Client client = new Client(port);
		client.next(NativeConnection.CMD_CONNECTED);
		BlockingQueue<String> timedOut = trackLogin(client);
		client.send(4, mobileLogin("6590000004", null, "secret", "dev-4"));
		assertEquals("Di", client.next(2, LoginUserInfo.class).MyInfo.NickName);
		client.dispatcher.postError("login_request");
		assertNull("the answer 2 ends the login request's wait", timedOut.poll(1, TimeUnit.SECONDS));

		client.link.disconnect();
		NativeConnection again = new NativeConnection();
		again.setDispatcher(client.dispatcher);
		again.setAddress("127.0.0.1:" + port);
		again.setTimeout(2000);
		again.connect();
		try {
			client.next(NativeConnection.CMD_CONNECTED);
			again.send(new Packet(4, mobileLogin("6590000004", null, "wrong", "dev-5").toByteArray()));
			client.dispatcher.register(loginRequest(), "login_request");
			assertEquals(ChatServer.ERROR_WRONG_PASSWORD, client.next(32, ErrorInfo.class).Type.intValue());
			assertEquals("the refused login is tracked again", "login_request", timedOut.poll(5, TimeUnit.SECONDS));
		} finally {
			again.release();
		}
	}

	/**
	 * B2/B3: Ann asks Bob to be her buddy (101 → ack 10, push 114 to Bob); Bob's client acks the
	 * request (102 action 2) and Bob accepts (102 action 3, as AuthRequests.sendAddBuddyResult);
	 * both get 103 and ack it with 140.
	 */
	@Test
	public void addBuddyAndAccept() throws Exception {
		Client ann = registered("6590000011", "Ann");
		Client bob = registered("6590000012", "Bob");
		int bobId = bob.userId;
		okio.ByteString requestId = okio.ByteString.encodeUtf8("req-1");
		ann.send(101, new RequestAddBuddy(bobId, "hi Bob", 1, requestId, null, 8));
		RequestAckInfo ack = ann.next(10, RequestAckInfo.class);
		assertEquals(requestId, ack.requestid);
		assertEquals(0, ack.ErrorCode.intValue());
		RemoteRequestAddBuddy request = bob.next(114, RemoteRequestAddBuddy.class);
		assertEquals("hi Bob", request.Message);
		int annId = ann.userId;
		assertEquals(annId, request.FromId.intValue());

		bob.send(102, new AddBuddyResult$Builder().UserId(annId).Action(2).build());
		bob.send(102, new AddBuddyResult$Builder().UserId(annId).Action(3).SubType(8).build());
		RemoteAddBuddyResult toAnn = ann.next(103, RemoteAddBuddyResult.class);
		RemoteAddBuddyResult toBob = bob.next(103, RemoteAddBuddyResult.class);
		assertEquals(bobId, toAnn.FromId.intValue());
		assertEquals(annId, toBob.FromId.intValue());
		assertEquals(3, toAnn.Action.intValue());
		ann.send(140, new AddBuddyResultAck(toAnn.FromId, toAnn.MsgId));
		bob.send(140, new AddBuddyResultAck(toBob.FromId, toBob.MsgId));
	}

	/**
	 * C2: a text from Ann (129) is acked to her (131 option 0) and pushed to her buddy Bob (130);
	 * Bob's ack (119) reaches Ann as 132.
	 */
	@Test
	public void sendTextToBuddy() throws Exception {
		Client ann = registered("6590000021", "Ann");
		Client bob = registered("6590000022", "Bob");
		ann.send(101, new RequestAddBuddy(bob.userId, null, 1, null, null, 8));
		bob.next(114);
		bob.send(102, new AddBuddyResult$Builder().UserId(ann.userId).Action(3).build());
		ann.next(103);
		bob.next(103);

		ann.send(129, new Auth.Buddy.C2S.ChatInfo2(bob.userId, 77L, null, okio.ByteString.encodeUtf8("hello Bob"), 0,
				null, null));
		Chat2Ack sent = ann.next(131, Chat2Ack.class);
		assertEquals(77L, sent.MsgId.longValue());
		assertEquals(0, sent.Option.intValue());
		ChatInfo2 chat = bob.next(130, ChatInfo2.class);
		assertEquals(ann.userId, chat.FromId.intValue());
		assertEquals("hello Bob", chat.Message.utf8());
		bob.send(119, new ChatAckRemote(Collections.singletonList(new Chat2AckRemote(ann.userId, 77L)), false));
		RemoteChat2Ack read = ann.next(132, RemoteChat2Ack.class);
		assertEquals(bob.userId, read.FromId.intValue());
		assertEquals(77L, read.MsgId.longValue());
	}

	/**
	 * The socket client's own commands the app's connection handlers act on: 236 when the server
	 * drops a live connection, 237 when no server answers, and no 236 after the app's own
	 * disconnect.
	 */
	@Test
	public void dropAndFailedConnectAreReported() throws Exception {
		Client client = new Client(port);
		client.next(NativeConnection.CMD_CONNECTED);
		client.send(4, mobileLogin("6590000031", null, null, "dev-4"));
		client.next(32); // the server has taken the session, so stop closes it
		server.stop();
		assertEquals(2, client.next(NativeConnection.CMD_DISCONNECTED)[3]);
		Client none = new Client(port);
		assertEquals(1, none.next(NativeConnection.CMD_CONNECT_FAILED)[3]);

		server = new ChatServer();
		Client closed = new Client(server.start(0));
		closed.next(NativeConnection.CMD_CONNECTED);
		closed.link.disconnect();
		assertNull(closed.received.poll(1, TimeUnit.SECONDS));
	}
}
