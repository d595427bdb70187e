package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import AccountBinding.BindRequest;
import AccountBinding.BoundAccount;

import Auth.Buddy.C2S.RequestUserInfo$Builder;
import Auth.Buddy.S2C.RemoteRequestAddBuddy;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.UserInfo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.zalsabex.R;
import com.zalsabex.android.contacts.AddBuddyAction;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * A5, sign-up with Facebook: the sign-up profile step fills the nickname, gender and avatar from the
 * person's Facebook profile, which the Facebook SDK fetches from the Graph API (FacebookGraph). E1,
 * link Facebook from My accounts: the linked account's row shows the Facebook name from there. B2,
 * add a buddy from my Facebook friends (the Graph API's friends list). A
 * class of its own: the Graph stand-in sets the phone's HTTPS for the whole JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignUpJobsTest {

	private ChatServer server;
	private FileStore files;
	private FacebookGraph graph;

	@Before
	public void startServers() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20300));
		files = new FileStore();
		files.start(AppHost.freePort(server.getPort() + 1));
		graph = FacebookGraph.start("100200301", "Gina Facebook", "female");
	}

	@After
	public void stopServers() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		server.stop();
		files.stop();
		graph.stop();
	}

	@Test
	public void signUpWithFacebookTakesTheFacebookProfile() throws Exception {
		SignIn.pointAt(files);
		Activity registration = SignIn.toProfileStep(server, "91230007");
		SignIn.tap(registration, R.id.facebookBtn);
		FacebookLogin.logIn(registration, "100200301");
		BBAvatarControl2 avatar = (BBAvatarControl2) registration.findViewById(R.id.avatar_control);
		AppHost.settleUntil(() -> avatar.getAvatarId() > 1);
		SignIn.tap(registration, R.id.continueBtn);
		SignIn.laterToHome();

		ChatJobsTest.Peer hal = ChatJobsTest.Peer.register(server, "6591230008", "Hal", null);
		hal.send(109, new RequestUserInfo$Builder().Name("6591230007").RequestId(1).build());
		UserInfo gina = hal.next(112, RequestUserInfoResult.class).UserInfo;
		assertEquals("Gina Facebook", gina.Nickname);
		assertEquals(Integer.valueOf(1), gina.Gender);
		assertNotNull(files.file(gina.Icon + "-large"));
	}

	/** E1: My accounts, Facebook, connect and the Facebook login; returns the Facebook screen. */
	private Activity linkFacebook(String phone) throws Exception {
		Activity accounts = AccountSettingsJobsTest.accountsOf(SignIn.logIn(server, phone, "secret"));
		SignIn.tap(accounts, R.id.setting_facebook_cell);
		Activity link = AppHost.launch(SignIn.lastStarted());
		SignIn.tap(link, R.id.button);
		FacebookLogin.logIn(link, "100200301");
		return link;
	}

	/** E1 link Facebook: the server links the id to the account; the screen shows the Facebook name. */
	@Test
	public void myAccountsLinksFacebookAndShowsItsName() throws Exception {
		ChatJobsTest.Peer.register(server, "6591230011", "Ida", "secret").close();
		Activity link = linkFacebook("91230011");
		TextView name = (TextView) link.findViewById(R.id.fb_user_name);
		assertTrue(AppHost.settleUntil(() -> "Gina Facebook".equals(name.getText().toString())));
		assertEquals(Integer.valueOf(MyInfoManager.getMyUserId()), server.accounts.facebookUserId("100200301"));
	}

	/** E1: a Facebook id already linked to another account is refused with the app's message. */
	@Test
	public void facebookLinkedToAnotherAccountIsRefused() throws Exception {
		ChatJobsTest.Peer jo = ChatJobsTest.Peer.register(server, "6591230012", "Jo", "secret");
		jo.send(64, new BindRequest(new BoundAccount("facebook", "100200301", null), okio.ByteString.encodeUtf8("b1"), false));
		jo.next(64);
		jo.close();
		ChatJobsTest.Peer.register(server, "6591230013", "Kay", "secret").close();
		Activity link = linkFacebook("91230013");
		assertTrue(AppHost.settleUntil(() -> ShadowToast.showedToast(link.getString(R.string.facebook_account_conflicts))));
		assertEquals(Integer.valueOf(jo.userId), server.accounts.facebookUserId("100200301"));
	}

	/**
	 * B2 Facebook friends: the add-buddy hub's Facebook contacts and the Facebook login link my
	 * account; my Facebook friend Rob, whose account is linked to his Facebook id, is offered to add;
	 * his profile's add sends him my request.
	 */
	@Test
	public void facebookFriendWithAnAccountIsOfferedAndAdded() throws Exception {
		// the client config offers Facebook in every region
		com.zalsabex.appupdate.AppUpdateConfig.getInstance()._setString("facebook_enabled", "all");
		graph.friends.put("100200302", "Rob Facebook");
		ChatJobsTest.Peer rob = ChatJobsTest.Peer.register(server, "6591230014", "Rob", "secret");
		rob.send(64, new BindRequest(new BoundAccount("facebook", "100200302", null), okio.ByteString.encodeUtf8("b2"), false));
		rob.next(64);
		ChatJobsTest.Peer.register(server, "6591230015", "Lee", "secret").close();
		Activity contacts = BuddyJobsTest.openContacts(SignIn.logIn(server, "91230015", "secret"));
		Activity hub = BuddyJobsTest.next(BuddyJobsTest.tapTagged(contacts, AddBuddyAction.class.getSimpleName()));
		Activity friends = BuddyJobsTest.next(BuddyJobsTest.tapText(hub, hub.getString(R.string.title_facebook_contacts)));
		SignIn.tap(friends, R.id.bt_facebook_user_list_empty_view);
		FacebookLogin.logIn(friends, "100200301");

		String add = friends.getString(R.string.label_recommend_for_add);
		assertTrue(AppHost.settleUntil(() -> {
			List<String> texts = AppHost.texts(friends);
			return texts.contains("Rob Facebook") && texts.contains(add);
		}));
		BuddyJobsTest.tapText(friends, "Rob Facebook");
		Activity profile = AppHost.launch(SignIn.lastStarted(com.zalsabex.ui.view.profile.BTUserInfoActivity.class));
		AppHost.settle();
		assertEquals(rob.userId, profile.getIntent().getIntExtra("userid", 0));
		BuddyJobsTest.tapText(profile, profile.getString(R.string.bt_add));
		View greeting = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		BuddyJobsTest.tapText(greeting, profile.getString(android.R.string.ok));
		assertEquals(MyInfoManager.getMyUserId(), rob.next(114, RemoteRequestAddBuddy.class).FromId.intValue());
	}
}
