package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.Buddy.C2S.AddBuddyResult$Builder;
import Auth.Buddy.C2S.AddBuddyResultAck;
import Auth.Buddy.C2S.RequestAddBuddy$Builder;
import Auth.Buddy.S2C.RemoteAddBuddyResult;
import Auth.Buddy.S2C.RemoteRequestAddBuddy;
import Auth.C2S.ChangePassword$Builder;
import Auth.C2S.FillFinishReg;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.NeedFinishReg;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.veltenex.app.NetworkLevels;
import com.veltenex.data.LoginInfo;
import com.veltenex.log.BytesFormatter;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.net.LoginManager2;
import com.veltenex.net.TcpClient;
import com.veltenex.manager.account.BuddyManager;
import com.zalsabex.R;
import com.zalsabex.android.contacts.AddBuddyAction;
import com.zalsabex.android.contacts.ContactsActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.ChatServer;

/**
 * Jobs B1 (buddy list), B2 (add a buddy by ID) and B7 (a user's profile), from the start against the
 * stand-in server; the other users are plain socket clients of it (Peer).
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyJobsTest {

	private static final Wire WIRE = new Wire();

	private ChatServer server;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20100));
	}

	@After
	public void stopServer() {
		TcpClient.getInstance().disconnect();
		server.stop();
	}

	/** B1: the buddy list shows the friend-request entry and each buddy the server holds. */
	@Test
	public void buddyListShowsServerBuddies() throws Exception {
		Peer bob = Peer.register(server, "+6580000002", "Bob");
		Peer me = Peer.register(server, "+6580000001", "Alice");
		me.setPassword("secret1");
		me.befriend(bob);
		me.close();
		Activity home = signIn(me.userId, "+6580000001", "secret1");

		Activity contacts = openContacts(home);
		List<String> texts = AppHost.texts(contacts);
		assertTrue(texts.contains(contacts.getString(R.string.label_friend_requests)));
		assertTrue(texts.contains("Bob"));
		assertTrue(BuddyManager.getInstance().isBuddy(bob.userId));
	}

	/** B2 and B7: from the buddy list, add a buddy by ID: the hub, the ID search, the profile, the request. */
	@Test
	public void addBuddyById() throws Exception {
		Peer bob = Peer.register(server, "+6580000002", "Bob");
		Peer me = Peer.register(server, "+6580000001", "Alice");
		me.setPassword("secret1");
		me.close();
		Activity contacts = openContacts(signIn(me.userId, "+6580000001", "secret1"));
		Activity hub = next(tapTagged(contacts, AddBuddyAction.class.getSimpleName()));
		Activity byId = next(tapText(hub, hub.getString(R.string.label_source_zalsabex_id)));
		EditText idField = find(byId.getWindow().getDecorView(), EditText.class);
		idField.setText(String.valueOf(bob.userId));
		Activity profile = next(tapText(byId, byId.getString(android.R.string.search_go)));
		assertEquals(bob.userId, profile.getIntent().getIntExtra("userid", 0));
		tapText(profile, profile.getString(R.string.bt_add));
		View greeting = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		find(greeting, EditText.class).setText("Hi Bob");
		tapText(greeting, profile.getString(android.R.string.ok));

		RemoteRequestAddBuddy request = WIRE.parseFrom(bob.next(114), RemoteRequestAddBuddy.class);
		assertEquals(me.userId, request.FromId.intValue());
		assertEquals("Hi Bob", request.Message);
	}

	/** B7: a buddy's profile, opened from the buddy list, shows the user the server holds and the chat entry. */
	@Test
	public void buddyProfileFromList() throws Exception {
		Peer bob = Peer.register(server, "+6580000002", "Bob");
		Peer me = Peer.register(server, "+6580000001", "Alice");
		me.setPassword("secret1");
		me.befriend(bob);
		me.close();
		Activity contacts = openContacts(signIn(me.userId, "+6580000001", "secret1"));

		Activity profile = next(tapText(contacts, "Bob"));
		assertEquals(bob.userId, profile.getIntent().getIntExtra("userid", 0));
		List<String> texts = AppHost.texts(profile);
		assertTrue(texts.contains("Bob"));
		assertTrue(texts.contains(String.valueOf(bob.userId)));
		assertTrue(texts.contains(profile.getString(R.string.buddy_profile_chat)));
	}


	/** Launches the Activity the app started last, and lets it settle. */
	private static Activity next(Activity from) {
		Intent last = SignIn.lastStarted();
		if (last == null) {
			if (from != null) AppHost.print(from, System.out);
			throw new AssertionError("nothing started from " + from);
		}
		Activity activity = AppHost.launch(last);
		AppHost.settle();
		AppHost.print(activity, System.out);
		return activity;
	}

	/** Home → the messages tab → its buddy-list button. */
	private static Activity openContacts(Activity home) {
		tapTagged(home, Integer.valueOf(NetworkLevels.MESSAGE));
		return next(tapTagged(home, "ContactsTitleAction"));
	}

	/** Taps the view whose tag is this value or, for a name, of the type of that name (an action-bar item). */
	private static Activity tapTagged(Activity activity, Object tag) {
		View view = findTagged(activity.getWindow().getDecorView(), tag);
		assertNotNull("no view tagged " + tag, view);
		view.performClick();
		AppHost.settle();
		return activity;
	}

	/** Taps the text as a person would: its list row, or the nearest clickable view holding it. */
	private static Activity tapText(Activity activity, String text) {
		tapText(activity.getWindow().getDecorView(), text);
		return activity;
	}

	private static void tapText(View root, String text) {
		View view = findText(root, text);
		assertNotNull("no text " + text, view);
		View child = view;
		for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(child);
				list.performItemClick(child, position, list.getItemIdAtPosition(position));
				AppHost.settle();
				return;
			}
			child = (View) parent;
		}
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		AppHost.settle();
	}

	private static View findTagged(View view, Object tag) {
		Object own = view.getTag();
		if (own != null && (own.equals(tag) || own.getClass().getSimpleName().equals(tag))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findTagged(((ViewGroup) view).getChildAt(i), tag);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View findText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Until SignIn reaches home: the launcher, then the app logs in with the password through its own LoginManager2; returns home. */
	private Activity signIn(int userId, String account, String password) {
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		AppConfig.chatServerAddress = "127.0.0.1:" + server.getPort();
		ServerConfigManager.getInstance().loadServerInfo();
		List<Activity> shown = AppHost.start(2, System.out);
		LoginInfo info = new LoginInfo();
		info.setAccount(account);
		info.setPassword(password);
		LoginManager2.getInstance().setSession(info);
		com.veltenex.orm.main.DatabaseHelper2.getInstance().openForUser(userId);
		TcpClient.getInstance().connect();
		AppHost.settle();
		// home: opened by the login, or at once by the splash when this JVM has signed in before
		Intent home = SignIn.lastStarted();
		Activity shownHome = home != null ? AppHost.launch(home) : shown.get(shown.size() - 1);
		AppHost.settle();
		return shownHome;
	}


	/** Another user's client: a plain socket speaking the server's framing. */
	static final class Peer {
		final Socket socket;
		final DataInputStream in;
		final OutputStream out;
		int userId;

		Peer(int port) throws IOException {
			socket = new Socket("127.0.0.1", port);
			socket.setSoTimeout(5000);
			in = new DataInputStream(socket.getInputStream());
			out = socket.getOutputStream();
		}

		static Peer register(ChatServer server, String account, String nickname) throws Exception {
			Peer peer = new Peer(server.getPort());
			OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(account).Provider("mobile")
					.Content(okio.ByteString.encodeUtf8(server.smsCode(account)));
			peer.send(4, new OAuthLogin$Builder().ClientType(2).MachineId("android").SoftwareVersion(637)
					.OAuthInfo(okio.ByteString.of(raw.build().toByteArray())).IsNew(true)
					.DeviceId(okio.ByteString.encodeUtf8(account + "-peer")).build());
			peer.userId = WIRE.parseFrom(peer.next(4), NeedFinishReg.class).UserId;
			peer.send(5, new FillFinishReg(peer.userId, nickname, 1, 0L, null, 637));
			peer.next(2);
			return peer;
		}

		void setPassword(String password) throws IOException {
			String hash = BytesFormatter.hashBytes(BytesFormatter.hash(password).getBytes());
			send(9, new ChangePassword$Builder().NewPassword(okio.ByteString.encodeUtf8(hash)).RequestId(okio.ByteString.encodeUtf8("1")).build());
			next(7);
		}

		/** Asks the other to be buddies and has the other accept. */
		void befriend(Peer other) throws IOException {
			send(101, new RequestAddBuddy$Builder().UserId(other.userId).RequestId(okio.ByteString.encodeUtf8("2")).build());
			next(10);
			other.next(114);
			other.send(102, new AddBuddyResult$Builder().UserId(userId).Action(ChatServer.ACTION_ACCEPT).build());
			other.next(103);
			RemoteAddBuddyResult result = WIRE.parseFrom(next(103), RemoteAddBuddyResult.class);
			send(140, new AddBuddyResultAck(other.userId, result.MsgId));
		}

		void send(int command, Message body) throws IOException {
			byte[] data = body.toByteArray();
			ByteArrayOutputStream packet = new ByteArrayOutputStream();
			int length = data.length + 1;
			packet.write(length);
			packet.write(length >>> 8);
			packet.write(length >>> 16);
			packet.write(length >>> 24);
			packet.write(command);
			packet.write(data, 0, data.length);
			out.write(packet.toByteArray());
			out.flush();
		}

		/** The body of the next packet, which must carry this command. */
		byte[] next(int command) throws IOException {
			int length = Integer.reverseBytes(in.readInt());
			int got = in.readUnsignedByte();
			byte[] body = new byte[length - 1];
			in.readFully(body);
			assertEquals("command", command, got);
			return body;
		}

		void close() throws IOException {
			socket.close();
		}
	}
}
