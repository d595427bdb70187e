package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import AccountBinding.Contact;
import AccountBinding.ContactUpdateRequest;
import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.Buddy.C2S.RequestBuddySimpleInfoList;
import Auth.Buddy.S2C.BuddySimpleInfoList;
import Auth.Buddy.S2C.BuddySimpleInfoList$BuddySimpleInfo;
import Auth.Buddy.S2C.RemoteAddBuddyResult;
import Auth.Buddy.S2C.RemoteRequestAddBuddy;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import com.veltenex.app.AppConfig;
import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.UnreadCountManager;
import com.veltenex.net.TcpClient;
import com.veltenex.ui.control.BBSearchView;
import com.veltenex.manager.account.BuddyManager;
import com.zalsabex.R;
import com.zalsabex.android.contacts.AddBuddyAction;
import com.zalsabex.host.ChatJobsTest.Peer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.ChatServer;
import stubserver.ContactDesk;
import stubserver.GameDirectory;

/**
 * Jobs B1 (buddy list), B2 (add a buddy by ID, by his QR card, a recommended one; follow a public account), B3 (accept or refuse a buddy request), B4 (delete
 * or block a buddy, the blacklist), B5 (select buddies) and B7 (a user's profile), from the start
 * against the stand-in server; the other users are plain socket clients of it (ChatJobsTest.Peer).
 */
@RunWith(RobolectricTestRunner.class)
public class BuddyJobsTest {

	private ChatServer server;
	/** how many users the earlier tests of this class registered */
	private static int usersBefore;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20100));
	}

	/** Logs out as the app does (the app's managers outlive a test in this JVM), then stops the server. */
	@After
	public void stopServer() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		TcpClient.getInstance().disconnect();
		server.stop();
	}

	/** B1: the buddy list shows the friend-request entry and each buddy the server holds; its search, typed with capitals, keeps Bob. */
	@Test
	public void buddyListShowsServerBuddies() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.befriend(bob);
		me.close();
		Activity home = SignIn.logIn(server, "91238001", "secret1");

		Activity contacts = openContacts(home);
		List<String> texts = AppHost.texts(contacts);
		assertTrue(texts.contains(contacts.getString(R.string.label_friend_requests)));
		assertTrue(texts.contains("Bob"));
		assertTrue(BuddyManager.getInstance().isBuddy(bob.userId));

		// the search box, tapped open and typed in: once the search runs, the entry goes and Bob stays
		ViewGroup box = (ViewGroup) SignIn.find(contacts.getWindow().getDecorView(), BBSearchView.class);
		SignIn.touchTap(box.getChildAt(0));
		((EditText) SignIn.find(box, EditText.class)).setText("Bob");
		View list = contacts.findViewById(R.id.listContact);
		assertTrue(AppHost.settleUntil(() -> !AppHost.texts(list).contains(contacts.getString(R.string.label_friend_requests))));
		assertTrue(AppHost.texts(list).contains("Bob"));
	}

	/** B2 and B7: from the buddy list, add a buddy by ID: the hub, the ID search, the profile, the request. */
	@Test
	public void addBuddyById() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.close();
		Activity contacts = openContacts(SignIn.logIn(server, "91238001", "secret1"));
		Activity hub = next(tapTagged(contacts, AddBuddyAction.class.getSimpleName()));
		Activity byId = next(tapText(hub, hub.getString(R.string.label_source_zalsabex_id)));
		EditText idField = (EditText) SignIn.find(byId.getWindow().getDecorView(), EditText.class);
		idField.setText(String.valueOf(bob.userId));
		Activity profile = next(tapText(byId, byId.getString(android.R.string.search_go)));
		assertEquals(bob.userId, profile.getIntent().getIntExtra("userid", 0));
		tapText(profile, profile.getString(R.string.bt_add));
		View greeting = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) SignIn.find(greeting, EditText.class)).setText("Hi Bob");
		tapText(greeting, profile.getString(android.R.string.ok));

		RemoteRequestAddBuddy request = bob.next(114, RemoteRequestAddBuddy.class);
		assertEquals(me.userId, request.FromId.intValue());
		assertEquals("Hi Bob", request.Message);
	}

	/**
	 * B2 public accounts: the hub's entry lists the server's public accounts (its recommend list,
	 * beside the test server's app info); tapping News follows it: the server keeps me subscribed,
	 * and my buddy list's public accounts hold it.
	 */
	@Test
	public void followPublicAccountFromHub() throws Exception {
		Peer me = meAndBob()[0];
		me.close();
		Peer news = Peer.register(server, "+6580000003", "News", null);
		usersBefore++;
		server.myLists.addService(news.userId);
		GameDirectory cdn = new GameDirectory();
		AppConfig.testAppInfoUrl = "http://127.0.0.1:" + cdn.start(AppHost.freePort(21000));
		cdn.recommendPublicAccounts(server);
		try {
			Activity home = SignIn.logIn(server, "91238001", "secret1");
			Activity hub = next(tapTagged(openContacts(home), AddBuddyAction.class.getSimpleName()));
			Activity accounts = next(tapText(hub, hub.getString(R.string.label_public_account)));
			assertTrue(AppHost.settleUntil(() -> AppHost.texts(accounts).contains("News")));
			tapText(accounts, "News");
			assertTrue(AppHost.settleUntil(() -> BuddyManager.getInstance().isService(news.userId)));
			assertTrue(server.myLists.follows(me.userId, news.userId));
			Activity contacts = openContacts(home);
			assertTrue(AppHost.texts(next(tapText(contacts, contacts.getString(R.string.label_public_accounts)))).contains("News"));
		} finally {
			cdn.stop();
		}
	}

	/**
	 * B2 recommendations: Bob uploads his phone contacts, my number among them, while I am online:
	 * the server recommends him to me; my buddy list's recommended friends show him, and their add
	 * sends him my request.
	 */
	@Test
	public void addRecommendedBuddy() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.close();
		Activity home = SignIn.logIn(server, "91238001", "secret1");
		bob.send(ContactDesk.CMD_CONTACT_UPDATE, new ContactUpdateRequest(okio.ByteString.encodeUtf8("c1"), 0,
				java.util.Arrays.asList(new Contact(ME, "Alice")), null, "mobile"));
		ChatJobsTest.settleUntil(() -> UnreadCountManager.getInstance().hasUnread("buddy_recommend" + bob.userId));

		Activity contacts = openContacts(home);
		Activity recommended = next(tapText(contacts, contacts.getString(R.string.label_recommended_friends)));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(recommended).contains("Bob")));
		SignIn.tapText(recommended.getWindow().getDecorView(), recommended.getString(R.string.bt_add).toUpperCase());
		View greeting = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) SignIn.find(greeting, EditText.class)).setText("Hi Bob");
		tapText(greeting, recommended.getString(android.R.string.ok));

		RemoteRequestAddBuddy request = bob.next(114, RemoteRequestAddBuddy.class);
		assertEquals(me.userId, request.FromId.intValue());
		assertEquals("Hi Bob", request.Message);
	}

	/**
	 * B2 QR scan: the hub's QR code opens the scanner; a code that is no card is passed over; its
	 * camera sees Bob's card (the code the QR screen draws for his id): his profile opens, and its
	 * add sends him my request.
	 */
	@Test
	public void addBuddyByQrCard() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.close();
		Activity contacts = openContacts(SignIn.logIn(server, "91238001", "secret1"));
		Activity hub = next(tapTagged(contacts, AddBuddyAction.class.getSimpleName()));
		Activity scan = next(tapText(hub, hub.getString(R.string.option_qr_code)));

		// Bob's card as BTSettingQRView and QRBitmapGenerator make it
		String card = "http://card.messenger.example/u"
				+ com.veltenex.log.SecureCodec.encodeWithKey("sXELfqOKPUThZcZO+7vjyA==", bob.userId).replaceAll("[=]+$", "").replaceAll("(\\r|\\n)", "");
		// a code that is no user card opens nothing: scanning goes on
		showToCamera(scan, "http://example.com/u" + bob.userId);
		assertFalse(scan.isFinishing());
		showToCamera(scan, card);
		Activity profile = AppHost.launch(SignIn.lastStarted(com.zalsabex.ui.view.profile.BTUserInfoActivity.class));
		AppHost.settle();
		assertEquals(bob.userId, profile.getIntent().getIntExtra("userid", 0));
		tapText(profile, profile.getString(R.string.bt_add));
		View greeting = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		tapText(greeting, profile.getString(android.R.string.ok));
		assertEquals(me.userId, bob.next(114, RemoteRequestAddBuddy.class).FromId.intValue());
	}

	/**
	 * The phone's camera (a device) under the scan screen: its preview surface is made (once), and
	 * the camera hands on one preview frame (luminance first, as NV21) of the QR code of this text.
	 */
	private static void showToCamera(Activity scan, String text) throws Exception {
		java.lang.reflect.Field field = scan.getClass().getDeclaredField("camera");
		field.setAccessible(true);
		if (field.get(scan) == null) {
			android.view.SurfaceView preview = (android.view.SurfaceView) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
			android.view.SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
			for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
				callback.surfaceCreated(holder);
			}
		}
		android.hardware.Camera camera = (android.hardware.Camera) field.get(scan);
		android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
		com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
				.encode(text, com.google.zxing.BarcodeFormat.QR_CODE, Math.min(size.width, size.height), Math.min(size.width, size.height));
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 0xff);
		for (int y = 0; y < code.getHeight(); y++) {
			for (int x = 0; x < code.getWidth(); x++) {
				if (code.get(x, y)) {
					frame[y * size.width + x] = 0;
				}
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		AppHost.settle();
	}

	/** B7: a buddy's profile, opened from the buddy list, shows the user the server holds and the chat entry. */
	@Test
	public void buddyProfileFromList() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.befriend(bob);
		me.close();
		Activity contacts = openContacts(SignIn.logIn(server, "91238001", "secret1"));

		Activity profile = next(tapText(contacts, "Bob"));
		assertEquals(bob.userId, profile.getIntent().getIntExtra("userid", 0));
		List<String> texts = AppHost.texts(profile);
		assertTrue(texts.contains("Bob"));
		assertTrue(texts.contains(String.valueOf(bob.userId)));
		assertTrue(texts.contains(profile.getString(R.string.buddy_profile_chat)));
	}

	/**
	 * B3: Bob's request is pushed to me while I am on my buddy list; its friend requests show him
	 * with his greeting; I accept: the server makes us buddies (Bob is told, his buddy list at the
	 * server holds me) and Bob shows in my buddy list.
	 */
	@Test
	public void acceptBuddyRequest() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.close();
		Activity home = SignIn.logIn(server, "91238001", "secret1");
		Activity requests = requestFrom(bob, me, openContacts(home));

		SignIn.tap(requests, R.id.action_btn);

		assertEquals(me.userId, bob.next(103, RemoteAddBuddyResult.class).FromId.intValue());
		assertTrue(buddiesAtServer(bob).contains(me.userId));
		ChatJobsTest.settleUntil(() -> BuddyManager.getInstance().isBuddy(bob.userId));
		assertTrue(AppHost.texts(openContacts(home)).contains("Bob"));
	}

	/** B3: a request I refuse (and confirm) leaves the friend requests; Bob is no buddy of mine. */
	@Test
	public void refuseBuddyRequest() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.close();
		Activity contacts = openContacts(SignIn.logIn(server, "91238001", "secret1"));
		Activity requests = requestFrom(bob, me, contacts);

		SignIn.tap(requests, R.id.action_btn_decline);
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.bt_base_popup_btn_confirm));
		AppHost.settle();

		assertFalse(AppHost.texts(requests).contains("Bob"));
		assertFalse(buddiesAtServer(bob).contains(me.userId));
		assertFalse(BuddyManager.getInstance().isBuddy(bob.userId));
	}

	/**
	 * B4: I block my buddy Bob from his profile's menu: the server records him in my blacklist; my
	 * blacklist (Me, Settings, Privacy) shows him; I take him off it and save: the server's
	 * blacklist of mine is empty again.
	 */
	@Test
	public void blockBuddyThenUnblock() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.befriend(bob);
		me.close();
		Activity home = SignIn.logIn(server, "91238001", "secret1");
		Activity profile = next(tapText(openContacts(home), "Bob"));

		tapTagged(profile, "ProfileMenuAction");
		tapText(SignIn.latestPopup(), profile.getString(R.string.label_black_list_add));
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		AppHost.settle();
		ChatJobsTest.settleUntil(() -> server.blacklists.blacklistOf(me.userId).contains(bob.userId));

		Activity privacy = openPrivacy(home);
		Intent open = blacklist(privacy);
		Activity blacklist = AppHost.launch(open);
		AppHost.settle();
		assertTrue(AppHost.texts(blacklist).contains("Bob"));
		tapDrawable(blacklist, R.drawable.zalsabex_delete_btn_small);
		tapText(blacklist, "Bob");
		SignIn.tap(blacklist, R.id.btn_save);
		SignIn.giveResult(privacy, open, blacklist);
		ChatJobsTest.settleUntil(() -> server.blacklists.blacklistOf(me.userId).isEmpty());
	}

	/**
	 * B5 (and B4): my blacklist's plus opens the buddy selection, which lists my buddy Bob; I check
	 * him and confirm: the blacklist shows him, and once saved the server records him blocked.
	 */
	@Test
	public void blockBuddiesSelectedFromBlacklist() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.befriend(bob);
		me.close();
		Activity privacy = openPrivacy(SignIn.logIn(server, "91238001", "secret1"));
		Intent open = blacklist(privacy);
		Activity blacklist = AppHost.launch(open);
		AppHost.settle();

		tapDrawable(blacklist, R.drawable.zalsabex_plus_btn_bg);
		Intent select = SignIn.lastStarted();
		Activity selection = AppHost.launch(select);
		AppHost.settle();
		tapText(selection, "Bob");
		tapText(selection, selection.getString(android.R.string.ok));
		SignIn.giveResult(blacklist, select, selection);
		assertTrue(AppHost.texts(blacklist).contains("Bob"));

		SignIn.tap(blacklist, R.id.btn_save);
		SignIn.giveResult(privacy, open, blacklist);
		ChatJobsTest.settleUntil(() -> server.blacklists.blacklistOf(me.userId).contains(bob.userId));
	}

	/**
	 * B5: the group-contact screen (BTGroupContactActivity; nothing in the app starts it, so it is
	 * started for a result from home) lists my buddies Bob and Carol under their letters; a letter
	 * row picks nobody; tapping Carol ends the screen with her user id.
	 */
	@Test
	public void pickBuddyOnGroupContacts() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		Peer carol = Peer.register(server, "+6580000003", "Carol", null);
		usersBefore++;
		me.befriend(bob);
		me.befriend(carol);
		me.close();
		Activity home = SignIn.logIn(server, "91238001", "secret1");
		home.startActivityForResult(new Intent(home, com.zalsabex.ui.view.contact.BTGroupContactActivity.class), 1);
		Activity group = next(home);
		assertTrue(AppHost.texts(group).containsAll(java.util.Arrays.asList("B", "Bob", "C", "Carol")));

		tapText(group, "C");
		assertFalse(group.isFinishing());
		tapText(group, "Carol");
		assertTrue(group.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(group).getResultCode());
		assertEquals(carol.userId, shadowOf(group).getResultIntent().getIntExtra("selection_result", 0));
	}

	/** Home, its "me" tab, Settings, Privacy. */
	private static Activity openPrivacy(Activity home) {
		tapTagged(home, Integer.valueOf(NetworkLevels.SETTING_ME));
		Activity settings = next(tapText(home, home.getString(R.string.title_settings)));
		return next(tapText(settings, settings.getString(R.string.label_privacy)));
	}

	/** Taps the privacy screen's blocked users; returns what that started (for a result). */
	private static Intent blacklist(Activity privacy) {
		SignIn.tap(privacy, R.id.txt_black_list);
		return SignIn.lastStarted();
	}

	/**
	 * B4: from the chat with my buddy Bob, its options delete him: the server drops us as buddies,
	 * the options close and Bob leaves my buddy list.
	 */
	@Test
	public void deleteBuddyFromChatOptions() throws Exception {
		Peer[] meAndBob = meAndBob();
		Peer me = meAndBob[0], bob = meAndBob[1];
		me.befriend(bob);
		me.close();
		// the folders a phone has, which the chat screen watches for screenshots
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots").mkdirs();
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Screenshots").mkdirs();
		Activity home = SignIn.logIn(server, "91238001", "secret1");
		Activity profile = next(tapText(openContacts(home), "Bob"));
		// the footer lies below the screen, at the foot of the profile's column
		SignIn.scrollTo(SignIn.findText(profile.getWindow().getDecorView(), profile.getString(R.string.buddy_profile_chat)));
		Activity chat = next(tapText(profile, profile.getString(R.string.buddy_profile_chat)));
		Activity options = next(tapTagged(chat, "ChatMenuAction"));

		SignIn.tap(options, R.id.delete_buddy);
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		ChatJobsTest.settleUntil(() -> options.isFinishing());

		assertFalse(buddiesAtServer(bob).contains(me.userId));
		assertFalse(BuddyManager.getInstance().isBuddy(bob.userId));
		assertFalse(AppHost.texts(openContacts(home)).contains("Bob"));
	}

	/** my account; its password is "secret1" */
	private static final String ME = "6591238001";

	/**
	 * Registers me and Bob at the server; returns both. The app's managers outlive a test in this
	 * JVM and each test's server counts user ids from the same start, so the users of earlier
	 * tests are registered first: this test's users get ids no earlier test used.
	 */
	private Peer[] meAndBob() throws Exception {
		for (int i = 0; i < usersBefore; i++) {
			Peer.register(server, "+6581" + (100000 + i), "Other" + i, null).close();
		}
		usersBefore += 2;
		Peer bob = Peer.register(server, "+6580000002", "Bob", null);
		Peer me = Peer.register(server, ME, "Alice", "secret1");
		return new Peer[] {me, bob};
	}

	/** Bob asks me to be buddies while my buddy list shows; its friend-requests entry opens them, with his. */
	private static Activity requestFrom(Peer bob, Peer me, Activity contacts) throws Exception {
		bob.send(ChatServer.CMD_ADD_BUDDY, new RequestAddBuddy(me.userId, "Hi, I am Bob", 1, null, null, 8));
		ChatJobsTest.settleUntil(() -> UnreadCountManager.getInstance().hasUnread("buddy_req" + bob.userId));
		Activity requests = next(tapText(contacts, contacts.getString(R.string.label_friend_requests)));
		List<String> texts = AppHost.texts(requests);
		assertTrue(texts.contains("Bob"));
		assertTrue(texts.contains("Hi, I am Bob"));
		return requests;
	}

	/** The user ids in this user's buddy list at the server. */
	private static List<Integer> buddiesAtServer(Peer user) throws Exception {
		user.send(ChatServer.CMD_BUDDY_LIST, new RequestBuddySimpleInfoList(1));
		List<Integer> ids = new ArrayList<Integer>();
		for (BuddySimpleInfoList$BuddySimpleInfo buddy : user.next(ChatServer.CMD_BUDDY_LIST_RESULT, BuddySimpleInfoList.class).Buddies) {
			ids.add(buddy.UserId);
		}
		return ids;
	}

	/** Launches the Activity the app started last, and lets it settle. */
	static Activity next(Activity from) {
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
	static Activity openContacts(Activity home) {
		tapTagged(home, Integer.valueOf(NetworkLevels.MESSAGE));
		return next(tapTagged(home, "ContactsTitleAction"));
	}

	/** Taps the view whose tag is this value or, for a name, of the type of that name (an action-bar item). */
	static Activity tapTagged(Activity activity, Object tag) {
		View view = findTagged(activity.getWindow().getDecorView(), tag);
		assertNotNull("no view tagged " + tag, view);
		SignIn.touchTap(view);
		AppHost.settle();
		return activity;
	}

	/** Taps the text as a person would: its list row, or the nearest clickable view holding it. */
	static Activity tapText(Activity activity, String text) {
		tapText(activity.getWindow().getDecorView(), text);
		return activity;
	}

	static void tapText(View root, String text) {
		View view = SignIn.findText(root, text);
		assertNotNull("no text " + text, view);
		View child = view;
		for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				SignIn.touchRow((android.widget.AbsListView) list, list.getPositionForView(child));
				return;
			}
			child = (View) parent;
		}
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		SignIn.touchTap(view);
		AppHost.settle();
	}

	/** Taps the image button showing this drawable (a button with no text). */
	private static void tapDrawable(Activity activity, int drawable) {
		View button = findDrawable(activity.getWindow().getDecorView(), drawable);
		assertNotNull("no button showing " + drawable, button);
		SignIn.touchTap(button);
		AppHost.settle();
	}

	private static View findDrawable(View view, int drawable) {
		if (view instanceof ImageButton && ((ImageButton) view).getDrawable() != null
				&& shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId() == drawable) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findDrawable(((ViewGroup) view).getChildAt(i), drawable);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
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
	}}
