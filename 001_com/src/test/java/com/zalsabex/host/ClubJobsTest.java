package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.C2S.ChangePassword;
import Auth.C2S.FillFinishReg;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.NeedFinishReg;
import LocalApp.AuthCache.LocalClubExtraInfo;

import PBData.bee_club_db.Club$Builder;
import bee.club.cmd.JoinClub;
import android.app.Activity;
import android.content.Intent;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.veltenex.log.BytesFormatter;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.ServerConfigManager;
import com.zalsabex.R;
import com.zalsabex.android.contacts.ContactsActivity;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.auth.AuthSender;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {

	private ChatServer server;
	private int port;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		port = server.start(AppHost.freePort(20300));
		AppConfig.chatServerAddress = "127.0.0.1:" + port;
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		ServerConfigManager.getInstance().loadServerInfo();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * J1: Bob has made the club Sunset Runners and Ann has joined it; after Ann logs in, her clubs
	 * are fetched and the Clubs row of her contacts opens the club home listing it; near it, the
	 * clubs around her show it with its description.
	 */
	@Test
	public void myClubsShowAfterLogin() throws Exception {
		int clubId = createClub(register("6590000002", "Bob", "secret2"), "Sunset Runners", 1.30, 103.85);
		Socket ann = register("6590000001", "Ann", "secret");
		sendClub(ann, 9, new JoinClub.Builder().ClubId(clubId).build());
		next(ann, 162);
		ann.close();
		signedIn("6590000001", "secret");

		Activity contacts = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class));
		tapText(contacts, contacts.getString(R.string.label_clubs));
		Activity home = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		assertEquals(BTClubHomeActivity.class, home.getClass());
		assertTrue(AppHost.texts(home).contains("Sunset Runners"));
		assertTrue(server.clubs.get(clubId).members.contains(UserAccount.getInstance().getUserId()));

		// near the club, the clubs around her: the screen the look-around's club card opens
		at(1.29, 103.84);
		Activity near = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTClubLookAroundActivity.class));
		AppHost.settle();
		assertTrue(AppHost.texts(near).contains("Sunset Runners"));
		assertTrue(AppHost.texts(near).contains("We run at dusk"));
	}

	/** The phone's location: granted to the app, a fresh fix. */
	private static void at(double latitude, double longitude) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION);
		android.location.Location here = new android.location.Location("gps");
		here.setLatitude(latitude);
		here.setLongitude(longitude);
		here.setTime(System.currentTimeMillis());
		android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation("gps", here);
	}

	/** Signs in with phone and password through the app's login, as the log-in screen calls it. */
	private static void signedIn(String account, String password) {
		AppUpdateConfig.getInstance()._setString("club_enabled", "all");
		AppHost.start(2, System.out);
		AuthSender.loginWithPassword(account, password);
		AppHost.settle();
		AppHost.settle();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// the screens the login opens are not looked at here
		}
	}

	/** Makes a club at the server as its owner's client; returns its id. */
	private int createClub(Socket owner, String name, double latitude, double longitude) throws IOException {
		sendClub(owner, 1, new Club$Builder().name(okio.ByteString.encodeUtf8(name))
				.protoinfo(okio.ByteString.of(new LocalClubExtraInfo(null, "We run at dusk").toByteArray()))
				.latitude(latitude).longitude(longitude).build());
		next(owner, 162);
		return server.clubs.find(name).id;
	}

	/** Taps the row that shows text: the nearest view holding it that takes a tap. */
	private static void tapText(Activity activity, String text) {
		android.view.View view = find(activity.getWindow().getDecorView(), text);
		while (view != null && !view.hasOnClickListeners()) {
			view = (android.view.View) view.getParent();
		}
		view.performClick();
		AppHost.settle();
	}

	private static android.view.View find(android.view.View view, String text) {
		if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				android.view.View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void sendClub(Socket socket, int sub, Message body) throws IOException {
		byte[] data = body.toByteArray();
		int length = data.length + 2;
		OutputStream out = socket.getOutputStream();
		out.write(new byte[] {(byte) length, (byte) (length >>> 8), (byte) (length >>> 16), (byte) (length >>> 24),
				(byte) 162, (byte) sub});
		out.write(data);
		out.flush();
	}

	private Socket register(String account, String nickname, String password) throws Exception {
		Socket socket = new Socket("127.0.0.1", port);
		OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(account).Provider("mobile")
				.Content(okio.ByteString.of(server.smsCode(account).getBytes()));
		send(socket, 4, new OAuthLogin$Builder().ClientType(2).MachineId("android").SoftwareVersion(637)
				.OAuthInfo(okio.ByteString.of(raw.build().toByteArray()))
				.DeviceId(okio.ByteString.encodeUtf8(account + "-peer")).IsNew(true).build());
		int userId = new Wire().parseFrom(next(socket, 4), NeedFinishReg.class).UserId;
		send(socket, 5, new FillFinishReg(userId, nickname, 1, 0L, null, 637));
		next(socket, 2);
		String hash = BytesFormatter.hashBytes(BytesFormatter.hash(password).getBytes());
		send(socket, 9, new ChangePassword(okio.ByteString.encodeUtf8("r1"), okio.ByteString.EMPTY,
				okio.ByteString.of(hash.getBytes())));
		next(socket, 7);
		return socket;
	}

	private static void send(Socket socket, int command, Message body) throws IOException {
		byte[] data = body.toByteArray();
		int length = data.length + 1;
		OutputStream out = socket.getOutputStream();
		out.write(new byte[] {(byte) length, (byte) (length >>> 8), (byte) (length >>> 16), (byte) (length >>> 24),
				(byte) command});
		out.write(data);
		out.flush();
	}

	private static byte[] next(Socket socket, int command) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		while (true) {
			int length = in.read() | in.read() << 8 | in.read() << 16 | in.read() << 24;
			byte[] packet = new byte[length];
			in.readFully(packet);
			if ((packet[0] & 0xff) == command) {
				byte[] body = new byte[length - 1];
				System.arraycopy(packet, 1, body, 0, body.length);
				return body;
			}
		}
	}

}
