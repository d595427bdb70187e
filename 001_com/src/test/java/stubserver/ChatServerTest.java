package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Auth.Buddy.C2S.AddBuddyResult$Builder;
import Auth.Buddy.C2S.AddBuddyResultAck;
import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.ChatAckRemote;
import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.Buddy.C2S.RequestBuddyOnlineList;
import Auth.Buddy.C2S.RequestBuddySimpleInfoList;
import Auth.Buddy.C2S.RequestUserInfo$Builder;
import Auth.Buddy.S2C.BuddyOnlineList;
import Auth.Buddy.S2C.BuddySimpleInfoList;
import Auth.Buddy.S2C.Chat2Ack;
import Auth.Buddy.S2C.ChatInfo2;
import Auth.Buddy.S2C.RemoteAddBuddyResult;
import Auth.Buddy.S2C.RemoteChat2Ack;
import Auth.Buddy.S2C.RemoteRequestAddBuddy;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.Common.UserOnlineStatus;
import Auth.C2S.ChangePassword;
import Auth.C2S.FillFinishReg;
import Auth.C2S.HelloInfo$Builder;
import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.ChangePasswordResult;
import Auth.S2C.ErrorInfo;
import Auth.S2C.HelloInfoResult;
import Auth.S2C.LoginUserInfo;
import Auth.S2C.NeedFinishReg;
import Auth.S2C.RequestAckInfo;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the stand-in chat server over its socket as the app's client does. */
public class ChatServerTest {

	private static final Wire WIRE = new Wire();

	private ChatServer server;
	private int port;

	/** One client connection: sends framed packets and reads them back. */
	final class Client {
		final Socket socket;
		final DataInputStream in;

		Client() throws IOException {
			socket = new Socket("127.0.0.1", port);
			socket.setSoTimeout(5000);
			in = new DataInputStream(socket.getInputStream());
		}

		void send(int command, Message body) throws IOException {
			byte[] data = body.toByteArray();
			int length = data.length + 1;
			ByteArrayOutputStream packet = new ByteArrayOutputStream();
			packet.write(length);
			packet.write(length >>> 8);
			packet.write(length >>> 16);
			packet.write(length >>> 24);
			packet.write(command);
			packet.write(data);
			socket.getOutputStream().write(packet.toByteArray());
		}

		<T extends Message> T expect(int command, Class<T> type) throws IOException {
			int length = ChatServer.readLength(in);
			byte[] packet = new byte[length];
			in.readFully(packet);
			assertEquals("command", command, packet[0] & 0xff);
			byte[] body = new byte[length - 1];
			System.arraycopy(packet, 1, body, 0, body.length);
			return WIRE.parseFrom(body, type);
		}

		void close() throws IOException {
			socket.close();
		}
	}

	@Before
	public void setUp() throws IOException {
		server = new ChatServer();
		port = server.start(0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static OAuthLogin login(String account, String code, byte[] password, String device) {
		OAuthRawInfo raw = new OAuthRawInfo$Builder().Account(account).Provider("mobile")
				.Content(code == null ? null : okio.ByteString.encodeUtf8(code)).build();
		OAuthLogin$Builder builder = new OAuthLogin$Builder().ClientType(2).MachineId("android").SoftwareVersion(637)
				.OAuthInfo(okio.ByteString.of(raw.toByteArray()))
				.DeviceId(okio.ByteString.encodeUtf8(device));
		if (password != null) {
			builder.Password(okio.ByteString.of(password));
		}
		return builder.build();
	}

	/** Registers a new account with the SMS code and a nickname; returns its user id. */
	private int register(Client client, String account, String nickname) throws IOException {
		client.send(ChatServer.CMD_LOGIN, login(account, ChatServer.SMS_CODE, null, account + "-device"));
		int userId = client.expect(ChatServer.CMD_NEED_FINISH_REG, NeedFinishReg.class).UserId;
		client.send(ChatServer.CMD_FINISH_REG, new FillFinishReg(userId, nickname, 1, 7L, null, 637));
		LoginUserInfo info = client.expect(ChatServer.CMD_LOGIN_OK, LoginUserInfo.class);
		assertEquals(userId, info.MyInfo.UserId.intValue());
		assertEquals(nickname, info.MyInfo.NickName);
		assertEquals(account, info.MyInfo.Name);
		return userId;
	}

	@Test
	public void registersThenLogsInWithPassword() throws IOException {
		Client first = new Client();
		first.send(ChatServer.CMD_HELLO, new HelloInfo$Builder().ClientType(2).Version(637).build());
		assertFalse(first.expect(ChatServer.CMD_HELLO, HelloInfoResult.class).Token.isEmpty());
		int userId = register(first, "5550001", "Ann");
		byte[] password = "hashed-secret".getBytes("UTF-8");
		first.send(ChatServer.CMD_CHANGE_PASSWORD, new ChangePassword(okio.ByteString.encodeUtf8("r1"),
				okio.ByteString.EMPTY, okio.ByteString.of(password)));
		assertEquals(0, first.expect(ChatServer.CMD_PASSWORD_RESULT, ChangePasswordResult.class).ErrorCode.intValue());
		first.close();

		Client wrong = new Client();
		wrong.send(ChatServer.CMD_LOGIN, login("5550001", null, "other".getBytes("UTF-8"), "new-device"));
		assertEquals(ChatServer.ERROR_WRONG_PASSWORD, wrong.expect(ChatServer.CMD_ERROR, ErrorInfo.class).Type.intValue());
		wrong.close();

		Client second = new Client();
		second.send(ChatServer.CMD_LOGIN, login("5550001", null, password, "new-device"));
		LoginUserInfo info = second.expect(ChatServer.CMD_LOGIN_OK, LoginUserInfo.class);
		assertEquals(userId, info.MyInfo.UserId.intValue());
		assertEquals("Ann", info.MyInfo.NickName);
		assertTrue(info.MyInfo.HasPassword);
		assertNotNull(info.LastLogin);
		second.close();
	}

	@Test
	public void unknownAccountWithoutCodeIsRefused() throws IOException {
		Client client = new Client();
		client.send(ChatServer.CMD_LOGIN, login("5559999", null, "x".getBytes("UTF-8"), "d"));
		assertEquals(ChatServer.ERROR_NO_ACCOUNT, client.expect(ChatServer.CMD_ERROR, ErrorInfo.class).Type.intValue());
		client.send(ChatServer.CMD_BUDDY_LIST, new RequestBuddySimpleInfoList(1));
		assertEquals(ChatServer.ERROR_NOT_LOGGED_IN, client.expect(ChatServer.CMD_ERROR, ErrorInfo.class).Type.intValue());
		client.close();
	}

	@Test
	public void buddiesAddEachOtherAndChat() throws IOException {
		Client ann = new Client();
		int annId = register(ann, "5550011", "Ann");
		Client bob = new Client();
		int bobId = register(bob, "5550012", "Bob");

		// Ann finds Bob by his id and asks him to be her buddy
		ann.send(ChatServer.CMD_USER_INFO, new RequestUserInfo$Builder().UniqueId(String.valueOf(bobId)).RequestId(5).build());
		RequestUserInfoResult found = ann.expect(ChatServer.CMD_USER_INFO_RESULT, RequestUserInfoResult.class);
		assertEquals(bobId, found.UserId.intValue());
		assertEquals("Bob", found.UserInfo.Nickname);
		okio.ByteString requestId = okio.ByteString.encodeUtf8("req-1");
		ann.send(ChatServer.CMD_ADD_BUDDY, new RequestAddBuddy(bobId, "hi Bob", 1, requestId, null, 8));
		RequestAckInfo ack = ann.expect(ChatServer.CMD_ACK, RequestAckInfo.class);
		assertEquals(requestId, ack.requestid);
		assertEquals(0, ack.ErrorCode.intValue());
		RemoteRequestAddBuddy request = bob.expect(ChatServer.CMD_PUSH_ADD_BUDDY, RemoteRequestAddBuddy.class);
		assertEquals(annId, request.FromId.intValue());
		assertEquals("hi Bob", request.Message);

		// Bob's client acks the request, then Bob accepts it
		bob.send(ChatServer.CMD_ADD_BUDDY_RESULT, new AddBuddyResult$Builder().UserId(annId).Action(ChatServer.ACTION_RECEIVED).build());
		bob.send(ChatServer.CMD_ADD_BUDDY_RESULT, new AddBuddyResult$Builder().UserId(annId).Action(ChatServer.ACTION_ACCEPT).SubType(8).build());
		RemoteAddBuddyResult toAnn = ann.expect(ChatServer.CMD_PUSH_ADD_BUDDY_RESULT, RemoteAddBuddyResult.class);
		assertEquals(bobId, toAnn.FromId.intValue());
		RemoteAddBuddyResult toBob = bob.expect(ChatServer.CMD_PUSH_ADD_BUDDY_RESULT, RemoteAddBuddyResult.class);
		assertEquals(annId, toBob.FromId.intValue());
		ann.send(ChatServer.CMD_ADD_BUDDY_RESULT_ACK, new AddBuddyResultAck(toAnn.FromId, toAnn.MsgId));
		bob.send(ChatServer.CMD_ADD_BUDDY_RESULT_ACK, new AddBuddyResultAck(toBob.FromId, toBob.MsgId));

		ann.send(ChatServer.CMD_BUDDY_LIST, new RequestBuddySimpleInfoList(3));
		BuddySimpleInfoList list = ann.expect(ChatServer.CMD_BUDDY_LIST_RESULT, BuddySimpleInfoList.class);
		assertEquals(1, list.Buddies.size());
		assertEquals(bobId, list.Buddies.get(0).UserId.intValue());
		ann.send(ChatServer.CMD_BUDDY_ONLINE_LIST, new RequestBuddyOnlineList(0));
		BuddyOnlineList onlineList = ann.expect(ChatServer.CMD_BUDDY_ONLINE_LIST_RESULT, BuddyOnlineList.class);
		assertEquals(UserOnlineStatus.ONLINE, onlineList.Buddies.get(0).Status.Status);

		// a text from Ann reaches Bob; Bob's ack reaches Ann
		ann.send(ChatServer.CMD_CHAT, new Auth.Buddy.C2S.ChatInfo2(bobId, 77L, null,
				okio.ByteString.encodeUtf8("hello Bob"), 0, null, null));
		assertEquals(0, ann.expect(ChatServer.CMD_CHAT_ACK, Chat2Ack.class).Option.intValue());
		ChatInfo2 chat = bob.expect(ChatServer.CMD_PUSH_CHAT, ChatInfo2.class);
		assertEquals(annId, chat.FromId.intValue());
		assertEquals(77L, chat.MsgId.longValue());
		assertEquals("hello Bob", chat.Message.utf8());
		bob.send(ChatServer.CMD_CHAT_ACK_REMOTE, new ChatAckRemote(
				Collections.singletonList(new Chat2AckRemote(annId, 77L)), false));
		RemoteChat2Ack delivered = ann.expect(ChatServer.CMD_PUSH_CHAT_ACK, RemoteChat2Ack.class);
		assertEquals(bobId, delivered.FromId.intValue());
		assertEquals(77L, delivered.MsgId.longValue());

		// a text to Bob while he is offline waits for his next login
		bob.close();
		ann.send(ChatServer.CMD_CHAT, new Auth.Buddy.C2S.ChatInfo2(bobId, 78L, null,
				okio.ByteString.encodeUtf8("are you there"), 0, null, null));
		assertEquals(0, ann.expect(ChatServer.CMD_CHAT_ACK, Chat2Ack.class).Option.intValue());
		Client bobAgain = new Client();
		bobAgain.send(ChatServer.CMD_LOGIN, login("5550012", null, "any".getBytes("UTF-8"), "5550012-device"));
		bobAgain.expect(ChatServer.CMD_LOGIN_OK, LoginUserInfo.class);
		ChatInfo2 waiting = bobAgain.expect(ChatServer.CMD_PUSH_CHAT, ChatInfo2.class);
		assertEquals("are you there", waiting.Message.utf8());
		assertNull(waiting.flags);
		ann.close();
		bobAgain.close();
	}

	@Test
	public void chatToUnknownUserFails() throws IOException {
		Client ann = new Client();
		register(ann, "5550021", "Ann");
		ann.send(ChatServer.CMD_CHAT, new Auth.Buddy.C2S.ChatInfo2(1, 5L, null, okio.ByteString.EMPTY, 0, null, null));
		assertEquals(ChatServer.CHAT_FAILED, ann.expect(ChatServer.CMD_CHAT_ACK, Chat2Ack.class).Option.intValue());
		ann.close();
	}
}
