package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LocalApp.AuthCache.LocalClubExtraInfo;

import PBData.bee_club_db.Club$Builder;
import bee.club.cmd.ClubSysMsg;
import bee.club.cmd.JoinClub;
import android.app.Activity;
import android.content.Intent;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.ServerConfigManager;
import com.zalsabex.R;
import com.zalsabex.android.contacts.ContactsActivity;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.auth.AuthSender;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.host.ChatJobsTest.Peer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.ChatServer;
import stubserver.ClubDesk;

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

	/** Logs out as the app does (the app's managers outlive a test in this JVM), then stops the server. */
	@After
	public void stopServer() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		server.stop();
	}

	/**
	 * J1: Bob has made the club Sunset Runners and Ann has joined it; after Ann logs in, her clubs
	 * are fetched and the Clubs row of her contacts opens the club home listing it; near it, the
	 * clubs around her show it with its description.
	 */
	@Test
	public void myClubsShowAfterLogin() throws Exception {
		int clubId = createClub(Peer.register(server, "6590000002", "Bob", null), "Sunset Runners", 0, 1.30, 103.85);
		Peer ann = Peer.register(server, "6590000001", "Ann", "secret");
		ann.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_JOIN, new JoinClub.Builder().ClubId(clubId).build());
		ann.next(ClubDesk.CMD_CLUB);
		ann.close();
		signedIn("6590000001", "secret");

		Activity contacts = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class));
		SignIn.tapText(contacts.getWindow().getDecorView(), contacts.getString(R.string.label_clubs));
		Activity home = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		assertEquals(BTClubHomeActivity.class, home.getClass());
		assertTrue(AppHost.texts(home).contains("Sunset Runners"));
		assertTrue(server.clubs.get(clubId).members.contains(UserAccount.getInstance().getUserId()));

		// near the club, the clubs around her: the screen the look-around's club card opens
		Activity near = clubsAround(1.29, 103.84);
		assertTrue(AppHost.texts(near).contains("Sunset Runners"));
		assertTrue(AppHost.texts(near).contains("We run at dusk"));
	}

	/**
	 * J1 join and J3's system message: Ann finds Bob's open club among the clubs around her, opens
	 * its profile and taps Join; the server takes her in, Bob (a member, online) gets the club's
	 * system message that she joined, and her profile of the club now offers its chat.
	 */
	@Test
	public void joinClubFoundNearby() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		Peer.register(server, "6590000001", "Ann", "secret").close();
		signedIn("6590000001", "secret");

		Activity profile = openProfileFromNearby();
		assertTrue(AppHost.texts(profile).contains("We run at dusk"));
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.bt_join));
		AppHost.settle();

		int annId = UserAccount.getInstance().getUserId();
		assertTrue(server.clubs.get(clubId).members.contains(annId));
		ClubSysMsg joined = bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_SYS_MSG, ClubSysMsg.class);
		assertEquals(ClubDesk.MSG_JOINED, (int) joined.MsgCode);
		assertEquals(annId, (int) joined.UserIds.get(0));
		assertTrue(AppHost.texts(profile).contains(profile.getString(R.string.club_profile_chat)));
		assertTrue(!AppHost.texts(profile).contains(profile.getString(R.string.bt_join)));
	}

	/** Clubs around the phone's fix at latitude, longitude: the look-around's club screen, loaded. */
	private static Activity clubsAround(double latitude, double longitude) {
		at(latitude, longitude);
		Activity near = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTClubLookAroundActivity.class));
		AppHost.settle();
		return near;
	}

	/** Taps Sunset Runners among the clubs around; returns the profile it opens. */
	private static Activity openProfileFromNearby() {
		Activity near = clubsAround(1.29, 103.84);
		SignIn.tapText(near.getWindow().getDecorView(), "Sunset Runners");
		Activity profile = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		assertEquals(BTClubProfileActivity.class, profile.getClass());
		return profile;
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

	/** Makes a club (opt: its options, e.g. the audit bit) at the server as its owner's client; returns its id. */
	private int createClub(Peer owner, String name, int opt, double latitude, double longitude) throws Exception {
		owner.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_CREATE, new Club$Builder().name(okio.ByteString.encodeUtf8(name))
				.protoinfo(okio.ByteString.of(new LocalClubExtraInfo(null, "We run at dusk").toByteArray()))
				.opt(opt).latitude(latitude).longitude(longitude).build());
		owner.next(ClubDesk.CMD_CLUB);
		return server.clubs.find(name).id;
	}
}
