package com.zalsabex.host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import Auth.C2S.ChangePassword;
import Auth.C2S.FillFinishReg;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.NeedFinishReg;
import LocalApp.AuthCache.LocalClubExtraInfo;

import bee.club.cmd.JoinClub;
import android.app.Activity;
import android.content.Intent;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.veltenex.log.BytesFormatter;
import com.veltenex.manager.ServerConfigManager;
import com.zalsabex.appupdate.AppUpdateConfig;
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
import stubserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {

	private ChatServer server;
	private int port;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		port = server.start(freePort());
		AppConfig.chatServerAddress = "127.0.0.1:" + port;
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		ServerConfigManager.getInstance().loadServerInfo();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void myClubsShowAfterLogin() throws Exception {
		Socket bob = register("6590000002", "Bob", "secret2");
		PBData.bee_club_db.Club sent = new PBData.bee_club_db.Club$Builder().name(okio.ByteString.encodeUtf8("Sunset Runners"))
				.protoinfo(okio.ByteString.of(new LocalClubExtraInfo(null, "We run at dusk").toByteArray()))
				.latitude(1.30).longitude(103.85).build();
		sendClub(bob, 1, sent);
		next(bob, 162);
		Socket ann = register("6590000001", "Ann", "secret");
		sendClub(ann, 9, new JoinClub.Builder().ClubId(server.clubs.find("Sunset Runners").id).build());
		next(ann, 162);
		ann.close();
		System.out.println("MEMBERS " + server.clubs.find("Sunset Runners").members);

		AppUpdateConfig.getInstance()._setString("club_enabled", "all");
		org.robolectric.shadows.ShadowLog.stream = System.out;
		List<Activity> shown = AppHost.start(2, System.out);
		android.content.pm.ApplicationInfo ai = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
		if (ai.metaData == null) ai.metaData = new android.os.Bundle();
		ai.metaData.putInt("com.google.android.gms.version", com.google.android.gms.common.GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		com.veltenex.net.TcpClient.getInstance().getDispatcher().registerHandler(new com.zalsabex.chat.processor2.TcpConnectedHandler());
		com.veltenex.net.TcpClient.getInstance().getDispatcher().registerHandler(new com.zalsabex.chat.processor2.LoginResponseHandler());
		com.zalsabex.auth.AuthSender.loginWithPassword("6590000001", "secret");
		AppHost.settle();
		AppHost.settle();
		System.out.println("betaMode " + AppConfig.betaMode + " user " + com.veltenex.manager.UserAccount.getInstance().getUserId());
		if (!AppConfig.betaMode) {
			AppUpdateConfig.refreshCachedFlags();
			new com.zalsabex.club.ClubAPI().refreshOnAuth();
			AppHost.settle();
		}
		System.out.println("CLUBIDS " + new com.zalsabex.club.ClubAPI().getAllClubIds());
		new com.zalsabex.club.ClubAPI().navigateToActivity(RuntimeEnvironment.getApplication(), 0);
		Activity home = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		AppHost.print(home, System.out);
		org.junit.Assert.assertTrue(AppHost.texts(home).contains("Sunset Runners"));
		org.junit.Assert.assertTrue(server.clubs.find("Sunset Runners").members.contains(com.veltenex.manager.UserAccount.getInstance().getUserId()));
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
				.Content(okio.ByteString.of(ChatServer.SMS_CODE.getBytes()));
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

	private static int freePort() {
		for (int candidate = 20300;; candidate++) {
			try (ServerSocket probe = new ServerSocket(candidate, 1, InetAddress.getByName("127.0.0.1"))) {
				return candidate;
			} catch (IOException busy) {
				// taken: try the next one
			}
		}
	}
}
