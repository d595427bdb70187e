package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LocalApp.AuthCache.LocalClubExtraInfo;
import LocalApp.AuthCache.LocalClubInviteInfo;
import Auth.Buddy.S2C.ChatInfo2;
import com.squareup.wire.Wire;

import PBData.bee_club_db.Club$Builder;
import bee.club.cmd.AcceptJoinClub;
import bee.club.cmd.ClubChat;
import bee.club.cmd.ClubSysEvent;
import bee.club.cmd.ClubSysMsg;
import bee.club.cmd.CommonResponse;
import bee.club.cmd.JoinClub;
import bee.club.cmd.QuitClub;
import bee.club.cmd.RequestUserClubList;
import bee.club.cmd.ResponseSimpleClub;
import bee.club.cmd.SetAdmin;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.veltenex.app.AppConfig;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.manager.LogoutManager;
import com.veltenex.net.TcpClient;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.ServerConfigManager;
import com.zalsabex.R;
import com.zalsabex.android.contacts.ContactsActivity;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.protocol.PostBuzz;
import com.zalsabex.club.protocol.RequestBuzzList;
import com.zalsabex.club.protocol.ResponseBuzz;
import com.zalsabex.club.ui.buzz.BTClubBuzzHomeActivity;
import com.zalsabex.club.ui.buzz.ClubBuzzPostActivity;
import com.zalsabex.club.ui.chat.BTClubChatActivity;
import com.zalsabex.club.ui.widget.BTClubFloatingButton;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyActivity;
import com.zalsabex.club.ui.settings.BTClubSettingActivity;
import com.zalsabex.ui.view.chat.cell.view.BBGroupInvitationItemView;
import com.veltenex.bean.BBBuddyChat;
import com.zalsabex.club.ui.add.BTClubAddActivity;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.club.ui.lookaround.BTClubSearchActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.profile.view.BTClubProfileMembersItemView;
import com.zalsabex.host.ChatJobsTest.Peer;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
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
		AppHost.closeAll();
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
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		createClub(bob, "Dawn Swimmers", 0, 1.30, 103.85);
		Peer ann = Peer.register(server, "6590000001", "Ann", "secret");
		ann.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_JOIN, new JoinClub.Builder().ClubId(clubId).build());
		ann.next(ClubDesk.CMD_CLUB);
		ann.close();
		signedIn("6590000001", "secret");

		Activity contacts = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class));
		// the Clubs row counts her clubs once they are fetched
		String clubsRow = contacts.getString(R.string.label_clubs) + " (1)";
		AppHost.settleUntil(() -> AppHost.texts(contacts).contains(clubsRow));
		SignIn.tapText(contacts.getWindow().getDecorView(), clubsRow);
		Activity home = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		assertEquals(BTClubHomeActivity.class, home.getClass());
		assertTrue(AppHost.texts(home).contains("Sunset Runners"));
		assertTrue(server.clubs.get(clubId).members.contains(UserAccount.getInstance().getUserId()));

		// near the club, the clubs around her: the screen the look-around's club card opens
		Activity near = clubsAround(1.29, 103.84);
		assertTrue(AppHost.texts(near).contains("Sunset Runners"));
		assertTrue(AppHost.texts(near).contains("We run at dusk"));
		shows(near, "Dawn Swimmers");

		// the club seen around is not hers: her club list still lists only her own
		Activity again = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTClubHomeActivity.class));
		assertTrue(AppHost.texts(again).contains("Sunset Runners"));
		assertFalse(AppHost.texts(again).contains("Dawn Swimmers"));

		// back from her contacts, the task's only screen, opens the app's entry point
		contacts.onBackPressed();
		assertEquals(BTSplashActivity.class, AppHost.launch(SignIn.lastStarted()).getClass());
	}

	/**
	 * J1 join, then J2 and J3 (one sign-in, as the app's managers outlive a test in this JVM): Ann finds
	 * Bob's open club (it shows its member titles, opt 4, which asks no approval) among the clubs
	 * around her, opens its profile and taps Join; the server
	 * takes her in and Bob (a member, online) gets the club's system message that she joined. Her
	 * profile now offers the club's chat and lists her among the members (J2): she opens the chat and sends a text, which Bob receives; Bob's
	 * reply shows in her chat, and so do the club's lines that Carol joined and left, and that Bob made
	 * Ann an admin.
	 */
	@Test
	public void joinClubFoundNearbyThenChat() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		int clubId = createClub(bob, "Sunset Runners", 4, 1.30, 103.85);
		Peer.register(server, "6590000001", "Ann", "secret").close();
		signedIn("6590000001", "secret");

		Activity profile = openProfileFromNearby();
		assertTrue(AppHost.texts(profile).contains("We run at dusk"));
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.bt_join));
		int annId = UserAccount.getInstance().getUserId();
		ClubSysMsg joined = bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_SYS_MSG, ClubSysMsg.class);
		assertEquals(ClubDesk.MSG_JOINED, (int) joined.MsgCode);
		assertEquals(annId, (int) joined.UserIds.get(0));
		assertTrue(server.clubs.get(clubId).members.contains(annId));
		shows(profile, profile.getString(R.string.club_profile_chat));
		assertFalse(AppHost.texts(profile).contains(profile.getString(R.string.bt_join)));

		// J2: the profile's members cell opens the club's members, Bob and now Ann
		SignIn.touchTap(SignIn.find(profile.getWindow().getDecorView(), BTClubProfileMembersItemView.class));
		Activity members = AppHost.launch(SignIn.lastStarted());
		shows(members, "Bob");
		shows(members, "Ann");

		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.club_profile_chat));
		Activity chat = AppHost.launch(SignIn.lastStarted());
		assertEquals(BTClubChatActivity.class, chat.getClass());
		SignIn.type(chat, R.id.club_chat_input, "See you at six");
		SignIn.tap(chat, R.id.club_chat_send);
		ClubChat sent = bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_CHAT_OTHERS, ClubChat.class);
		assertEquals("See you at six", ChatMessageCodec.extractPlainText(sent.Msg.toByteArray()));
		assertTrue(AppHost.texts(chat).contains("See you at six"));

		byte[] reply = ChatMessageCodec.createTextChat(900L, "On my way").getContent();
		bob.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_CHAT, new ClubChat(900L, bob.userId, okio.ByteString.of(reply), 0, clubId,
				"text", null, "", null));
		shows(chat, "On my way");

		Peer carol = Peer.register(server, "6590000003", "Carol", null);
		carol.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_JOIN, new JoinClub.Builder().ClubId(clubId).build());
		shows(chat, "Carol: " + chat.getString(R.string.label_club_post_join));
		carol.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_QUIT, new QuitClub.Builder().ClubId(clubId).build());
		shows(chat, "Carol" + ClubDesk.LEFT_SUBJECT);
		assertFalse(server.clubs.get(clubId).members.contains(carol.userId));

		// Bob, the owner, makes Ann an admin: the club's line says so in her chat
		bob.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_SET_ADMIN, new SetAdmin.Builder().ClubId(clubId).UserId(annId).Status(0).build());
		shows(chat, "Bob: Ann " + chat.getString(R.string.label_club_post_admin_appoint));
		// and on her phone she is an admin of the club
		assertTrue(AppHost.settleUntil(() -> new BTClubInfo(clubId).isAdminMe()));
	}

	/**
	 * J1, a club that audits who joins: Ann's join waits as a request (her profile of the club
	 * says it is sent) until Bob, its owner, gets the request and accepts it; then she is a member
	 * and the profile offers the club's chat.
	 */
	@Test
	public void ownerAcceptsJoinRequest() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		// The app's club DatabaseManager keeps the database it opened for Ann's user id (the same in
		// each test) through the tests of this JVM, and there she may be a member of club 1 from an
		// earlier test: so this test's club is the server's second.
		createClub(bob, "Dawn Swimmers", 0, 48.85, 2.35);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		server.clubs.get(clubId).audit = true;
		Peer.register(server, "6590000001", "Ann", "secret").close();
		signedIn("6590000001", "secret");
		int annId = UserAccount.getInstance().getUserId();

		Activity profile = openProfileFromNearby();
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.bt_join));
		ClubSysEvent request = bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_SYS_EVENT, ClubSysEvent.class);
		assertEquals(ClubDesk.EVENT_JOIN_REQUEST, (int) request.EventCode);
		assertEquals(annId, (int) request.UserIds.get(0));
		assertFalse(server.clubs.get(clubId).members.contains(annId));
		shows(profile, profile.getString(R.string.bt_club_join_sent));

		bob.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_ACCEPT, new AcceptJoinClub.Builder().ClubId(clubId).UserId(annId).build());
		assertEquals(0, (int) bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_ACCEPT, CommonResponse.class).ErrorCode);
		shows(profile, profile.getString(R.string.club_profile_chat));
		assertTrue(server.clubs.get(clubId).members.contains(annId));
	}

	/**
	 * J1 invite: Bob, in two clubs, opens Dawn Swimmers from his club list, its profile's invite
	 * cell opens his buddies and he backs out (nothing is sent) to the list; then from Sunset Runners he picks
	 * Ann and confirms: the first invitation she gets is to Sunset Runners; she accepts it by
	 * joining, and Bob's member list of the club shows her.
	 */
	@Test
	public void inviteBuddyWhoJoins() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", "secret");
		Peer ann = Peer.register(server, "6590000001", "Ann", null);
		ann.befriend(bob);
		createClub(bob, "Dawn Swimmers", 0, 48.85, 2.35);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		bob.close();
		signedIn("6590000002", "secret");
		Activity home = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTClubHomeActivity.class));

		Activity[] backedOut = inviteFrom(home, "Dawn Swimmers");
		backedOut[2].finish();
		SignIn.giveResult(backedOut[0], backedOut[2].getIntent(), backedOut[2]);
		assertTrue(backedOut[0].isFinishing());
		back(backedOut[1]);

		Activity[] invite = inviteFrom(home, "Sunset Runners");
		SignIn.tapRow(invite[2].getWindow().getDecorView(), "Ann");
		SignIn.tapText(invite[2].getWindow().getDecorView(), invite[2].getString(android.R.string.ok));
		SignIn.giveResult(invite[0], invite[2].getIntent(), invite[2]);
		assertTrue(invite[0].isFinishing());

		ChatInfo2 invitation = ann.next(130, ChatInfo2.class);
		assertEquals("club.invite", invitation.MetaTag);
		int invitedTo = new Wire().parseFrom(invitation.Message.toByteArray(), LocalClubInviteInfo.class).clubId;
		assertEquals(clubId, invitedTo);
		ann.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_JOIN, new JoinClub.Builder().ClubId(invitedTo).build());
		ann.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_JOIN, CommonResponse.class);
		assertTrue(server.clubs.get(clubId).members.contains(ann.userId));

		AppHost.settle();
		SignIn.touchTap(SignIn.find(invite[1].getWindow().getDecorView(), BTClubProfileMembersItemView.class));
		shows(AppHost.launch(SignIn.lastStarted()), "Ann");
	}

	/** From the club list, the club's profile, its invite cell: the invite screen, the profile and the buddy list it opened. */
	private Activity[] inviteFrom(Activity home, String club) throws Exception {
		SignIn.tapRow(home.getWindow().getDecorView(), club);
		Activity profile = AppHost.launch(SignIn.lastStarted());
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.bt_invite));
		Activity invite = AppHost.launch(SignIn.lastStarted());
		Activity buddies = AppHost.launch(shadowOf(invite).getNextStartedActivityForResult().intent);
		SignIn.lastStarted();
		return new Activity[] {invite, profile, buddies};
	}

	/**
	 * J1, the invitee: Bob, in two clubs, sends Ann the invitation to Sunset Runners (the chat the
	 * invite screen sends); it shows in her chat with him, a tap on it opens the club's profile and
	 * she accepts by Join, which makes her a member.
	 */
	@Test
	public void invitedBuddyAcceptsFromChat() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		Peer ann = Peer.register(server, "6590000001", "Ann", "secret");
		bob.befriend(ann);
		ann.close();
		createClub(bob, "Dawn Swimmers", 0, 48.85, 2.35);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		signedIn("6590000001", "secret");
		// the folders a phone has, which the chat screen watches for screenshots
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots").mkdirs();
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Screenshots").mkdirs();

		BBBuddyChat invitation = new BBBuddyChat();
		invitation.setMsgid(700L);
		invitation.setMetatag("club.invite");
		invitation.setContent(new LocalClubInviteInfo(clubId).toByteArray());
		bob.sendChat(UserAccount.getInstance().getUserId(), invitation);
		BTChatActivity.openChat(RuntimeEnvironment.getApplication(), bob.userId);
		Activity chat = AppHost.launch(SignIn.lastStarted());
		shows(chat, chat.getString(R.string.label_club_post_invite));

		SignIn.touchTap(((BBGroupInvitationItemView) SignIn.find(chat.getWindow().getDecorView(), BBGroupInvitationItemView.class))
				.getClickableView());
		Activity profile = AppHost.launch(SignIn.lastStarted());
		shows(profile, "Sunset Runners");
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.bt_join));
		shows(profile, profile.getString(R.string.club_profile_chat));
		assertTrue(server.clubs.get(clubId).members.contains(UserAccount.getInstance().getUserId()));
	}

	/** the club opt bit that shows the club on its members' profiles (BTClubInfo.isModeVisible) */
	private static final int MODE_VISIBLE = 0x1;

	/**
	 * J1 a user's clubs: Ann, near her buddy Bob's two clubs, sees them around her; Bob's profile
	 * lists the one shown on profiles, Sunset Runners, and not Dawn Swimmers; a tap opens its profile.
	 */
	@Test
	public void buddysProfileListsHisClubs() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		Peer ann = Peer.register(server, "6590000001", "Ann", "secret");
		bob.befriend(ann);
		ann.close();
		createClub(bob, "Dawn Swimmers", 0, 1.31, 103.86);
		createClub(bob, "Sunset Runners", MODE_VISIBLE, 1.30, 103.85);
		signedIn("6590000001", "secret");
		shows(clubsAround(1.29, 103.84), "Dawn Swimmers");

		Activity profile = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTUserInfoActivity.class).putExtra("userid", bob.userId));
		shows(profile, "Sunset Runners");
		assertFalse(AppHost.texts(profile).contains("Dawn Swimmers"));
		SignIn.tapText(profile.getWindow().getDecorView(), "Sunset Runners");
		Activity club = AppHost.launch(SignIn.lastStarted());
		assertEquals(BTClubProfileActivity.class, club.getClass());
		shows(club, "We run at dusk");
	}

	/**
	 * J1 a user's clubs, kept to oneself: Ann, a member of Bob's club, switches on the privacy
	 * screen's hide-my-clubs; the server confirms and keeps it (Bob asking for her clubs gets none),
	 * and the switch stays on. Offline, switching it off again is refused.
	 */
	@Test
	public void hideMyClubsFromPrivacy() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		createClub(bob, "Sunset Runners", MODE_VISIBLE, 1.30, 103.85);
		// Carol signs up before Ann, so that Ann's user id is one whose club database (which the app
		// keeps through the tests of this JVM) no earlier test filled
		Peer.register(server, "6590000003", "Carol", null).close();
		Peer ann = Peer.register(server, "6590000001", "Ann", "secret");
		ann.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_JOIN, new JoinClub.Builder().ClubId(server.clubs.find("Sunset Runners").id).build());
		ann.next(ClubDesk.CMD_CLUB);
		ann.close();
		signedIn("6590000001", "secret");
		// the privacy screen offers the switch once the app knows her clubs
		assertTrue(AppHost.settleUntil(() -> !new BTClubList().allValidClubs().isEmpty()));

		Activity privacy = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTSettingPrivacyActivity.class));
		SignIn.tap(privacy, R.id.switch_club_stats_area);
		assertTrue(AppHost.settleUntil(() -> AppUpdateConfig.getInstance()._getBoolean("CLUB_HIDE", false)));
		assertTrue(server.clubs.hidesClubs(ann.userId));
		assertTrue(((android.widget.CheckBox) privacy.findViewById(R.id.switch_club_stats)).isChecked());

		bob.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_USER_CLUBS, new RequestUserClubList.Builder().Userid(ann.userId).build());
		assertTrue(bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_USER_CLUBS, ResponseSimpleClub.class).ClubSimpleInfo.isEmpty());

		// offline, switching it off is refused: the switch stays on, as the server has it
		server.stop();
		assertTrue(AppHost.settleUntil(() -> !TcpClient.getInstance().isConnected()));
		SignIn.tap(privacy, R.id.switch_club_stats_area);
		assertTrue(ShadowToast.showedToast(privacy.getString(R.string.hud_error_network)));
		assertTrue(((android.widget.CheckBox) privacy.findViewById(R.id.switch_club_stats)).isChecked());
		assertTrue(AppUpdateConfig.getInstance()._getBoolean("CLUB_HIDE", false));
		assertTrue(server.clubs.hidesClubs(ann.userId));
	}

	/**
	 * Waits (at most ten seconds) until the screen shows text: what other users send comes in on
	 * its own. Runs the main loop's due work meanwhile, without moving its clock on.
	 */
	private static void shows(Activity activity, String text) throws InterruptedException {
		for (int i = 0; i < 100 && !AppHost.texts(activity).contains(text); i++) {
			Thread.sleep(100);
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		assertTrue(text + " in " + AppHost.texts(activity), AppHost.texts(activity).contains(text));
	}

	/** Clubs around the phone's fix at latitude, longitude: the look-around's club screen, loaded. */
	private Activity clubsAround(double latitude, double longitude) throws Exception {
		at(latitude, longitude);
		Activity near = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTClubLookAroundActivity.class));
		shows(near, "Sunset Runners");
		return near;
	}

	/** Taps Sunset Runners among the clubs around; returns the profile it opens. */
	private Activity openProfileFromNearby() throws Exception {
		Activity near = clubsAround(1.29, 103.84);
		SignIn.tapText(near.getWindow().getDecorView(), "Sunset Runners");
		Activity profile = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		assertEquals(BTClubProfileActivity.class, profile.getClass());
		return profile;
	}

	/** Back from the screen: it closes, as the system closes it. */
	private void back(Activity activity) {
		activity.onBackPressed();
		AppHost.settle();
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

	/** Signs in with phone and password through the app's log-in screen. */
	private void signedIn(String account, String password) {
		AppUpdateConfig.getInstance()._setString("club_enabled", "all");
		SignIn.logInWithPassword(server, SignIn.COUNTRY, account.substring(2), password);
		// the clubs it fetches then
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

	/**
	 * J2 settings, a member: Ann joins Bob's club found around her; from its chat she opens the
	 * club's settings, which offer her Report and Quit (not Delete); she quits: the server drops
	 * her, Bob hears she left, and the settings close.
	 */
	@Test
	public void memberQuitsFromClubSettings() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		farClubs(bob, 5);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		Peer.register(server, "6590000001", "Ann", "secret").close();
		signedIn("6590000001", "secret");
		int annId = UserAccount.getInstance().getUserId();
		Activity profile = openProfileFromNearby();
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.bt_join));
		shows(profile, profile.getString(R.string.club_profile_chat));
		assertEquals(ClubDesk.MSG_JOINED, (int) bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_SYS_MSG, ClubSysMsg.class).MsgCode);

		Activity settings = clubSettings(profile);
		assertTrue(AppHost.texts(settings).contains(settings.getString(R.string.bt_report)));
		assertFalse(AppHost.texts(settings).contains(settings.getString(R.string.menu_delete_club)));
		SignIn.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.menu_quit_club));
		ClubSysMsg left = bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_SYS_MSG, ClubSysMsg.class);
		assertEquals(ClubDesk.MSG_LEFT, (int) left.MsgCode);
		assertEquals(annId, (int) left.UserIds.get(0));
		assertFalse(server.clubs.get(clubId).members.contains(annId));
		assertTrue(AppHost.settleUntil(() -> settings.isFinishing()));
	}

	/**
	 * J2 settings, the owner: Ann's club's settings offer her the club's switches; she turns
	 * recruiting on (the server's club is recruiting, and the switch stays on once it answers with
	 * the club) and sets her notifications to silent (the server keeps her option, the app says so).
	 */
	@Test
	public void ownerSetsRecruitingAndSilentNotifications() throws Exception {
		int clubId = ownClubSettingsSetUp(6);
		Activity settings = clubSettings(openProfileFromNearby());
		assertFalse(AppHost.texts(settings).contains(settings.getString(R.string.menu_quit_club)));

		SignIn.tap(settings, R.id.recruit_mode_setting);
		assertTrue(AppHost.settleUntil(() -> (server.clubs.get(clubId).opt & ClubDesk.OPT_RECRUITING) != 0));
		AppHost.settle();
		assertTrue(((android.widget.CheckBox) settings.findViewById(R.id.recruit_mode_switch)).isChecked());

		SignIn.touchTap(settings.findViewById(R.id.notification_mode_switch));
		SignIn.tapText(SignIn.latestPopup(), settings.getString(R.string.label_notification_silent));
		int annId = UserAccount.getInstance().getUserId();
		assertTrue(AppHost.settleUntil(() -> server.clubs.get(clubId).memberOpts.containsKey(annId)));
		assertEquals(3, server.clubs.get(clubId).memberOpts.get(annId) & 3);
		AppHost.settleUntil(() -> settings.getString(R.string.hud_notification_club_silent).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(settings.getString(R.string.hud_notification_club_silent), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * J2 members, the owner: Ann turns recruiting on (her club's info version goes up), then Carol
	 * joins; the line that she joined brings Ann's members of the club up to date: they show Carol.
	 */
	@Test
	public void ownerSeesMemberWhoJoinsAfterSettingsChange() throws Exception {
		int clubId = ownClubSettingsSetUp(14);
		Activity profile = openProfileFromNearby();
		SignIn.tap(clubSettings(profile), R.id.recruit_mode_setting);
		assertTrue(AppHost.settleUntil(() -> (server.clubs.get(clubId).opt & ClubDesk.OPT_RECRUITING) != 0));
		AppHost.settle();
		Peer carol = Peer.register(server, "6590000003", "Carol", null);
		carol.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_JOIN, new JoinClub.Builder().ClubId(clubId).build());
		AppHost.settleUntil(() -> new BTClubInfo(clubId).getMemberIds().contains(carol.userId));
		SignIn.touchTap(SignIn.find(profile.getWindow().getDecorView(), BTClubProfileMembersItemView.class));
		shows(AppHost.launch(SignIn.lastStarted()), "Carol");
	}

	/**
	 * J2 settings, a switch the server never confirms (the connection is gone): after ten seconds
	 * the app says the network failed and the switch turns back.
	 */
	@Test
	public void ownersUnconfirmedSwitchTurnsBack() throws Exception {
		ownClubSettingsSetUp(7);
		Activity settings = clubSettings(openProfileFromNearby());
		android.widget.CheckBox recruit = (android.widget.CheckBox) settings.findViewById(R.id.recruit_mode_switch);
		assertFalse(recruit.isChecked());

		server.stop();
		SignIn.touch(recruit, recruit.getWidth() / 2f, recruit.getHeight() / 2f);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(recruit.isChecked());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
		AppHost.settleUntil(() -> !recruit.isChecked());
		assertFalse(recruit.isChecked());
		assertEquals(settings.getString(R.string.hud_error_network), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * J2 settings, clear the club chat's history: Ann sends a text in her club's chat; the settings'
	 * clear row, once confirmed, says the history is cleared, and the chat opened anew shows none.
	 */
	@Test
	public void ownerClearsClubChatHistory() throws Exception {
		ownClubSettingsSetUp(8);
		Activity profile = openProfileFromNearby();
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.club_profile_chat));
		Activity chat = AppHost.launch(SignIn.lastStarted());
		SignIn.type(chat, R.id.club_chat_input, "See you at six");
		SignIn.tap(chat, R.id.club_chat_send);
		shows(chat, "See you at six");

		Activity settings = clubSettings(profile);
		SignIn.tap(settings, R.id.setting_clean_history);
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		assertTrue(AppHost.settleUntil(() -> ShadowToast.showedToast(settings.getString(R.string.hud_cleared_chat_history))));
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.club_profile_chat));
		assertFalse(AppHost.texts(AppHost.launch(SignIn.lastStarted())).contains("See you at six"));
	}

	/**
	 * J2 settings, the owner deletes the club: no Report for her; the delete row, once confirmed,
	 * closes the settings and the server has the club no more.
	 */
	@Test
	public void ownerDeletesClub() throws Exception {
		int clubId = ownClubSettingsSetUp(9);
		Activity settings = clubSettings(openProfileFromNearby());
		assertFalse(AppHost.texts(settings).contains(settings.getString(R.string.bt_report)));

		SignIn.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.menu_delete_club));
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		assertTrue(settings.isFinishing());
		assertTrue(AppHost.settleUntil(() -> server.clubs.get(clubId) == null));
	}

	/**
	 * J2 settings, the club's background: Ann taps it and picks her photo; the picture comes back
	 * to the settings and is kept as the club's background.
	 */
	@Test
	public void ownerPicksClubBackground() throws Exception {
		int clubId = ownClubSettingsSetUp(15);
		Activity settings = clubSettings(openProfileFromNearby());
		android.net.Uri photo = android.net.Uri.fromFile(PhonePhotos.install());
		SignIn.tap(settings, R.id.bg_image);
		Intent pick = SignIn.lastStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertTrue(AppHost.settleUntil(() -> !android.text.TextUtils.isEmpty(com.veltenex.config.BBSettingsConfigManager.getInstance().getClubConfig(clubId).background)));
	}

	/** J2 settings from the club's profile: its footer's settings button opens the club's settings. */
	@Test
	public void profileSettingsButtonOpensClubSettings() throws Exception {
		ownClubSettingsSetUp(14);
		Activity profile = openProfileFromNearby();
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.club_profile_settings));
		assertEquals(BTClubSettingActivity.class, AppHost.launch(SignIn.lastStarted()).getClass());
	}

	/**
	 * J2 settings, a member reports the club: Report, a reason (Cancel reports nothing), her words;
	 * the server gets the report of the club with its type, and the app says it is sent.
	 */
	@Test
	public void memberReportsClub() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		farClubs(bob, 10);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		annJoinsAndSignsIn(clubId);
		Activity settings = clubSettings(openProfileFromNearby());

		SignIn.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.bt_report));
		BuzzJobsTest.tapPopupText(settings.getString(R.string.label_cancel));
		SignIn.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.bt_report));
		BuzzJobsTest.tapPopupText(settings.getString(R.string.bt_report_scam));
		android.view.View input = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((android.widget.EditText) SignIn.find(input, android.widget.EditText.class)).setText("Asks for money");
		SignIn.tapText(input, settings.getString(android.R.string.ok));
		assertTrue(AppHost.settleUntil(() -> !server.clubs.reports().isEmpty()));
		Synetia.ReportInfo report = server.clubs.reports().get(0);
		assertEquals(1, server.clubs.reports().size());
		assertEquals(31, (int) report.ReportType);
		Synetia.ReportBuzzInfoContent content = new Wire().parseFrom(report.Content.toByteArray(), Synetia.ReportBuzzInfoContent.class);
		assertEquals(clubId, (int) content.ClubId);
		assertTrue(content.ChatHistory.contains("Asks for money"));
		assertTrue(AppHost.settleUntil(() -> ShadowToast.showedToast(settings.getString(R.string.hud_report_success))));
	}

	/**
	 * J2 settings, member titles: the server offers a title template; Ann, the owner, opens her
	 * club's member titles from its settings, picks the template, renames its last title and saves:
	 * the server keeps the titles as her club's, and the screen closes.
	 */
	@Test
	public void ownerSetsMemberTitles() throws Exception {
		server.clubs.addTitleTemplate("Runners", java.util.Arrays.asList("Captain", "Pacer", "Runner"));
		int clubId = ownClubSettingsSetUp(13);
		Activity settings = clubSettings(openProfileFromNearby());
		SignIn.touchTap(settings.findViewById(R.id.title_option));
		Activity titles = AppHost.launch(SignIn.lastStarted());
		SignIn.touchTap(SignIn.findText(titles.getWindow().getDecorView(), "Runners: Captain, Pacer, Runner"));
		android.widget.EditText input = (android.widget.EditText) titles.findViewById(R.id.club_title_input);
		assertEquals("Captain\nPacer\nRunner", input.getText().toString());
		SignIn.type(titles, R.id.club_title_input, "Captain\nPacer\nJogger");
		SignIn.touchTap(titles.findViewById(R.id.club_title_save));
		assertTrue(AppHost.settleUntil(titles::isFinishing));
		assertEquals(java.util.Arrays.asList("Captain", "Pacer", "Jogger"), new Wire().parseFrom(server.clubs.get(clubId).noAuditInfo,
				LocalApp.AuthCache.LocalClubNoAuditExtraInfo.class).rankTitles);
	}

	/**
	 * Ann owns Sunset Runners, made after the given number of Bob's clubs far away, and signs in;
	 * returns its id.
	 */
	private int ownClubSettingsSetUp(int far) throws Exception {
		farClubs(Peer.register(server, "6590000002", "Bob", null), far);
		Peer ann = Peer.register(server, "6590000001", "Ann", "secret");
		int clubId = createClub(ann, "Sunset Runners", 0, 1.30, 103.85);
		ann.close();
		signedIn("6590000001", "secret");
		return clubId;
	}

	/**
	 * Bob's clubs far from Sunset Runners, so that the next club's id is one no other test's club
	 * has: the app's club database outlives a test in this JVM (see ownerAcceptsJoinRequest).
	 */
	private void farClubs(Peer bob, int count) throws Exception {
		for (int i = 0; i < count; i++) {
			createClub(bob, "Dawn Swimmers", 0, 48.85, 2.35);
		}
	}

	/** From a club's profile, its chat, then the chat's settings button: the club's settings. */
	private Activity clubSettings(Activity profile) throws Exception {
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.club_profile_chat));
		Activity chat = AppHost.launch(SignIn.lastStarted());
		SignIn.tapText(chat.getWindow().getDecorView(), chat.getString(R.string.bt_club_settings));
		Activity settings = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		return settings;
	}

	/**
	 * J3 club buzz: Bob has posted on the board of his club, which Ann has joined; from the club's
	 * chat Ann's buzz button opens the club's buzz, listing Bob's post. Its compose menu's text item
	 * opens the composer: posting nothing is refused (nothing to post, nothing sent); her text is
	 * sent, listed on her buzz, and Bob, listing the board, gets it too; her post's menu deletes it.
	 */
	@Test
	public void clubBuzzReadAndPostFromChat() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		postRunAtSix(bob, clubId);
		// Carol and Dan sign up before Ann, so that Ann's user id is one whose club database (which
		// the app keeps through the tests of this JVM) no other test fills
		Peer.register(server, "6590000003", "Carol", null).close();
		Peer.register(server, "6590000004", "Dan", null).close();
		annJoinsAndSignsIn(clubId);

		Activity buzz = clubBuzz();
		assertTrue(AppHost.texts(buzz).toString(), AppHost.settleUntil(() -> AppHost.texts(buzz).contains("Run at six")));

		BuzzJobsTest.tapActionItem(buzz, R.drawable.new_post_icon);
		BuzzJobsTest.tapPopupText(buzz.getString(R.string.bt_compose_text));
		Activity compose = AppHost.launch(SignIn.lastStarted());
		assertEquals(ClubBuzzPostActivity.class, compose.getClass());
		SignIn.tap(compose, R.id.club_buzz_post_send);
		assertTrue(ShadowToast.showedToast(compose.getString(R.string.label_nothing_to_post)));
		assertFalse(compose.isFinishing());
		SignIn.type(compose, R.id.club_buzz_post_input, "Meet at the gate");
		SignIn.tap(compose, R.id.club_buzz_post_send);
		assertTrue(compose.isFinishing());
		assertTrue(AppHost.texts(buzz).toString(), AppHost.settleUntil(() -> AppHost.texts(buzz).contains("Meet at the gate")));
		assertEquals(2, server.clubs.get(clubId).buzz.size());

		bob.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_BUZZ_LIST, new RequestBuzzList.Builder().RequestId(okio.ByteString.encodeUtf8("2"))
				.ClubId(clubId).Count(20).build());
		ResponseBuzz board = bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_BUZZ_LIST, ResponseBuzz.class);
		assertEquals("Meet at the gate", BTClubBuzzPostCommonInfo.parseBuzzContent(board.Buzz.get(0).content.toByteArray()).memo);
		assertEquals(UserAccount.getInstance().getUserId(), (int) board.Buzz.get(0).userid);

		// her post's menu deletes it, once confirmed: off the board and off her list
		SignIn.tapText(buzz.getWindow().getDecorView(), "\u22ee");
		BuzzJobsTest.tapPopupText(buzz.getString(R.string.label_delete));
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		assertTrue(AppHost.settleUntil(() -> !AppHost.texts(buzz).contains("Meet at the gate")));
		assertEquals(1, server.clubs.get(clubId).buzz.size());
		assertTrue(AppHost.texts(buzz).contains("Run at six"));
	}

	/** Sunset Runners found around Ann, its profile, its chat, the chat's buzz button: the club's buzz. */
	private Activity clubBuzz() throws Exception {
		Activity profile = openProfileFromNearby();
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.club_profile_chat));
		Activity chat = AppHost.launch(SignIn.lastStarted());
		assertEquals(BTClubChatActivity.class, chat.getClass());
		SignIn.touchTap(SignIn.find(chat.getWindow().getDecorView(), BTClubFloatingButton.class).findViewById(R.id.container));
		Activity buzz = AppHost.launch(SignIn.lastStarted());
		assertEquals(BTClubBuzzHomeActivity.class, buzz.getClass());
		return buzz;
	}

	/**
	 * J3 club buzz, a comment: Ann, a member of Bob's club, taps the comment button of his post:
	 * the comment box opens, focused; sending it empty is refused (nothing sent); her words go to
	 * the post, and Bob, a member online, is told of her comment with them; it shows under the post.
	 */
	@Test
	public void memberCommentsOnClubBuzz() throws Exception {
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		farClubs(bob, 11);
		int clubId = createClub(bob, "Sunset Runners", 0, 1.30, 103.85);
		postRunAtSix(bob, clubId);
		annJoinsAndSignsIn(clubId);
		Activity buzz = clubBuzz();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(buzz).contains("Run at six")));

		SignIn.tapText(buzz.getWindow().getDecorView(), "...");
		android.view.View box = buzz.findViewById(R.id.dl_comment_edit);
		assertEquals(android.view.View.VISIBLE, box.getVisibility());
		assertTrue(box.findViewById(R.id.comment_content).isFocused());
		SignIn.tap(buzz, R.id.comment_btn_send);
		assertTrue(ShadowToast.showedToast(buzz.getString(R.string.label_nothing_to_post)));
		SignIn.type(buzz, R.id.comment_content, "Count me in");
		SignIn.tap(buzz, R.id.comment_btn_send);

		ClubDesk.BuzzState post = server.clubs.get(clubId).buzz.values().iterator().next();
		assertTrue(AppHost.settleUntil(() -> post.comments.size() == 1));
		bee.club.cmd.ClubBuzzSysMsg told;
		do {
			told = bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_BUZZ_SYS_MSG, bee.club.cmd.ClubBuzzSysMsg.class);
		} while (told.MsgCode != ClubDesk.BUZZ_NEW_COMMENT);
		assertEquals(UserAccount.getInstance().getUserId(), (int) told.OpId);
		assertEquals("Count me in", told.BuzzInfo.content.utf8());
		assertEquals(post.id, (long) told.Buzzid);
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(buzz).stream().anyMatch(t -> t.endsWith(": Count me in"))));
	}

	/**
	 * J3 club buzz, the cover: Ann, the owner, taps her club's buzz cover and picks a photo of her
	 * album; it goes up to the file store, the server keeps it as the club's cover, and her club has it.
	 */
	@Test
	public void ownerChangesClubBuzzCover() throws Exception {
		stubserver.FileStore files = new stubserver.FileStore();
		files.start(AppHost.freePort(port + 1));
		try {
			SignIn.pointAt(files);
			ServerConfigManager.getInstance().loadServerInfo();
			int clubId = ownClubSettingsSetUp(12);
			Activity buzz = clubBuzz();
			PhonePhotos.install();
			SignIn.touchTap(SignIn.find(buzz.getWindow().getDecorView(), com.veltenex.ui.control.BBCoverControl.class));
			SignIn.avatarFromAlbum(buzz);

			assertTrue(AppHost.settleUntil(() -> server.clubs.get(clubId).noAuditInfo != null));
			long cover = new Wire().parseFrom(server.clubs.get(clubId).noAuditInfo, LocalApp.AuthCache.LocalClubNoAuditExtraInfo.class).cover;
			assertTrue(files.file(String.valueOf(cover)) != null);
			assertTrue(AppHost.settleUntil(() -> new com.zalsabex.club.data.BTClubInfo(clubId).getBuzzCoverId() == cover));
		} finally {
			files.stop();
		}
	}

	/**
	 * J1, create a club: the add button of Ann's club list opens the add-clubs menu, whose search
	 * opens the club search; its add button opens club creation, where Ann names and describes a
	 * club; the server makes it, hers, and the screen closes once it is made.
	 */
	@Test
	public void createClubFromSearch() throws Exception {
		Peer.register(server, "6590000001", "Ann", "secret").close();
		signedIn("6590000001", "secret");
		Activity add = addClubsMenu();
		SignIn.tapRow(add.getWindow().getDecorView(), add.getString(R.string.label_search_club));
		Activity search = AppHost.launch(SignIn.lastStarted(BTClubSearchActivity.class));
		SignIn.touchTap(BarJobsTest.actionButton(search.getWindow().getDecorView(), R.drawable.add_circle_btn));
		Activity create = AppHost.launch(SignIn.lastStarted(BTClubCreateActivity.class));
		SignIn.type(create, R.id.club_name, "Night Owls");
		SignIn.type(create, R.id.club_description, "We run at night");
		SignIn.touchTap(create.findViewById(R.id.club_create_btn));
		assertTrue(AppHost.settleUntil(create::isFinishing));
		assertEquals(UserAccount.getInstance().getUserId(), server.clubs.find("Night Owls").ownerId);
	}

	/** J1, create a club: with no club around Ann, the clubs around her offer to create one, which opens club creation. */
	@Test
	public void createClubFromEmptyNearby() throws Exception {
		Peer.register(server, "6590000001", "Ann", "secret").close();
		signedIn("6590000001", "secret");
		at(1.30, 103.85);
		Activity add = addClubsMenu();
		SignIn.tapRow(add.getWindow().getDecorView(), add.getString(R.string.label_source_club_nearby));
		Activity near = AppHost.launch(SignIn.lastStarted(BTClubLookAroundActivity.class));
		View create = near.findViewById(R.id.club_create_new);
		assertTrue(AppHost.settleUntil(create::isShown));
		SignIn.touchTap(create);
		assertNotNull(SignIn.lastStarted(BTClubCreateActivity.class));
	}

	/** Ann's club list, then its add button: the add-clubs menu. */
	private Activity addClubsMenu() throws Exception {
		Activity home = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTClubHomeActivity.class));
		SignIn.touchTap(BarJobsTest.actionButton(home.getWindow().getDecorView(), R.drawable.add_circle_btn));
		return AppHost.launch(SignIn.lastStarted(BTClubAddActivity.class));
	}

	/** Ann signs up, joins the club and signs in on the phone, where her clubs are loaded. */
	private void annJoinsAndSignsIn(int clubId) throws Exception {
		Peer ann = Peer.register(server, "6590000001", "Ann", "secret");
		ann.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_JOIN, new JoinClub.Builder().ClubId(clubId).build());
		ann.next(ClubDesk.CMD_CLUB);
		ann.close();
		signedIn("6590000001", "secret");
		assertTrue(AppHost.settleUntil(() -> !new BTClubList().allValidClubs().isEmpty()));
	}

	/** Bob posts "Run at six" on his club's buzz. */
	private static void postRunAtSix(Peer bob, int clubId) throws Exception {
		bob.send(ClubDesk.CMD_CLUB, ClubDesk.SUB_BUZZ_POST, new PostBuzz.Builder().RequestId(okio.ByteString.encodeUtf8("1"))
				.Buzz(new PBData.bee_club_db.Buzz(null, clubId, bob.userId, okio.ByteString.of(buzzText("Run at six")), null, 0, null))
				.build());
		bob.next(ClubDesk.CMD_CLUB, ClubDesk.SUB_BUZZ_POST, CommonResponse.class);
	}

	/** A text post's content, as the club's composer makes it. */
	private static byte[] buzzText(String text) {
		return BTClubBuzzPostCommonInfo.encodeToBuzzContent(text, null, 0, new ArrayList<android.util.Pair<String, String>>(),
				new ArrayList<Integer>());
	}
}
