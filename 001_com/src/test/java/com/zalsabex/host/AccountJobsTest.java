package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.Buddy.C2S.RequestUserInfo$Builder;
import Auth.Buddy.S2C.RequestUserInfoResult;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.file.FileSystemManager;
import com.zalsabex.R;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import java.io.IOException;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * Job A3, sign-up with a phone number in three steps: number, code, then nickname and a photo as
 * avatar; the avatar goes to the file store, the profile to the server, and the app opens home.
 * A wrong code is refused on the code step. Job A10, the home screen's tabs and connection banner;
 * L1, the network-change receiver the app registers, seen on that banner.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	private ChatServer server;
	private FileStore files;

	@Before
	public void startServers() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(20000));
		files = new FileStore();
		files.start(AppHost.freePort(server.getPort() + 1));
	}

	@After
	public void stopServers() {
		server.stop();
		files.stop();
	}

	@Test
	public void signUpInThreeStepsReachesHomeWithTheProfileAtTheServer() throws Exception {
		Activity home = SignIn.signUp(server, files, "91234567", "Alice");

		assertTrue(home instanceof BTHomeMenuActivity);
		assertTrue(AppHost.texts(home).contains(home.getString(R.string.label_me)));
		// the profile as another user reads it from the server
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6598765432", "Bob", null);
		bob.send(109, new RequestUserInfo$Builder().Name("6591234567").RequestId(1).build());
		RequestUserInfoResult alice = bob.next(112, RequestUserInfoResult.class);
		assertEquals("Alice", alice.UserInfo.Nickname);
		// its avatar is the photo picked, kept at the file store
		long avatar = alice.UserInfo.Icon;
		byte[] picked = FileSystemManager.getInstance().readBytes(AvatarCache.getLargePath(avatar));
		assertNotNull(files.file(avatar + "-large"));
		assertTrue(Arrays.equals(picked, files.file(avatar + "-large")));
	}

	/**
	 * Job A10: on the home screen each tab of the bar shows its page; the banner says the app is
	 * connecting while the server is away, and goes once the app is signed in again.
	 */
	@Test
	public void homeTabsShowTheirPagesAndTheBannerFollowsTheConnection() throws Exception {
		ChatJobsTest.Peer.register(server, "6591234567", "Alice", null).close();
		Activity home = SignIn.logIn(server, "91234567", "secret1");
		View content = home.findViewById(R.id.tab_menu_root_content);
		int[][] pages = {{NetworkLevels.MESSAGE, R.string.title_chats}, {NetworkLevels.VIDEO_DISCOVERY, R.string.following},
				{NetworkLevels.BUZZ, R.string.label_nearby}, {NetworkLevels.HIVE, R.string.title_hive},
				{NetworkLevels.SETTING_ME, R.string.label_my_profile}, {NetworkLevels.LOOK_AROUND, R.string.label_turn_on_location_tips}};
		for (int[] page : pages) {
			SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(page[0]));
			AppHost.settle();

			assertTrue(AppHost.texts(content).contains(home.getString(page[1])));
		}

		TextView banner = (TextView) home.findViewById(R.id.tab_menu_status_view);
		int port = server.getPort();
		server.stop();
		// the app notices the connection is gone; its reconnect waits (the clock doesn't move)
		for (int i = 0; i < 400 && banner.getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}

		assertEquals(home.getString(R.string.label_connecting), banner.getText().toString());

		server.start(port);
		AppHost.settle();

		assertEquals(View.GONE, banner.getVisibility());
	}

	/**
	 * L1: the network-change receiver the app registers once signed in drives the banner: while the
	 * server is away it says connecting; the phone losing its network (Android's connectivity
	 * broadcast) hides it, the network back shows it again.
	 */
	@Test
	public void networkChangeReceiverHidesAndShowsTheBanner() throws Exception {
		ChatJobsTest.Peer.register(server, "6591234567", "Alice", null).close();
		Activity home = SignIn.logIn(server, "91234567", "secret1");
		TextView banner = (TextView) home.findViewById(R.id.tab_menu_status_view);
		server.stop();
		for (int i = 0; i < 400 && banner.getVisibility() != View.VISIBLE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
		NetworkInfo wifi = connectivity.getActiveNetworkInfo();
		assertEquals(View.VISIBLE, banner.getVisibility());

		shadowOf(connectivity).setActiveNetworkInfo(null);
		home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.GONE, banner.getVisibility());

		shadowOf(connectivity).setActiveNetworkInfo(wifi);
		home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(home.getString(R.string.label_connecting), banner.getText().toString());
	}

	@Test
	public void wrongCodeIsRefusedOnTheCodeStep() {
		Activity registration = SignIn.startSignUp(server);
		SignIn.enterNumber(registration, "91234567");
		SignIn.type(registration, R.id.sms_code, "123456");
		SignIn.tap(registration, R.id.continueBtn);

		assertNotNull(SignIn.latestPopup().findViewById(R.id.ok_btn));
		assertTrue(AppHost.texts(registration).contains(registration.getString(R.string.bt_boarding_step_2_4)));
	}

}
