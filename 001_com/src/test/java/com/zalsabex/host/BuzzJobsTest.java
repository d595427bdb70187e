package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import com.sellevel.dailylife.CommentDetailResponse;
import com.sellevel.dailylife.CommentInfo;
import com.sellevel.dailylife.DailyAddressInfo;
import com.sellevel.dailylife.DailyBasicInfo;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItemsResponse;
import com.sellevel.dailylife.IDListResponse;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.PostComment;
import com.sellevel.dailylife.PostDailyItem;
import com.sellevel.dailylife.RequestCommentDetail;
import com.sellevel.dailylife.RequestIDList;
import com.sellevel.dailylife.UserCommentInfo;
import com.sellevel.onlinenotification.Notification;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.features.SecurityManager;
import com.zalsabex.buzz.ui.detail.BTBuzzDetailActivity;
import com.zalsabex.buzz.ui.notification.BBBuzzNotificationActivity;
import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.widget.BImageGridView;
import com.zalsabex.buzz.post.BTBuzzPostActivity;
import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;
import com.zalsabex.ui.view.buzz.BTBuzzActivity;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.buzz.circle.BTBuzzAddCircleActivity;
import com.zalsabex.ui.view.buzz.circle.BTBuzzCircleInfoActivity;
import com.zalsabex.R;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * Jobs D1 and D2: the friends' and the nearby buzz feed, posting a buzz, a buzz's detail with like
 * and comment, buzz notifications, circles. Other users are ChatJobsTest.Peer clients of the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneMicrophone.class, instrumentedPackages = "com.sellevel.jni.media")
public class BuzzJobsTest {

	private ChatServer server;
	/** the file store, for the tests that upload */
	private FileStore files;

	/** how many users the earlier tests of this class registered */
	private static int usersBefore;

	@Before
	public void startServer() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(20000));
		// as in a new process: no buzz tab has loaded yet (the app's statics outlive a test in this JVM)
		BTBuzzView.tabLoaded[0] = false;
		BTBuzzView.tabLoaded[1] = false;
		// as on a new install: no codes asked for yet today (the app allows ten a day; each test signs in anew)
		SecurityManager.getInstance()._setString("updateDateList", "");
	}

	/**
	 * The app's managers and per-user databases outlive a test in this JVM, and each test's server
	 * counts user ids from the same start: the users of earlier tests are registered first, so the
	 * count users this test registers get ids no earlier test used (as ChatJobsTest does).
	 */
	private void newUsers(int count) throws Exception {
		for (int i = 0; i < usersBefore; i++) {
			ChatJobsTest.Peer.register(server, "65920" + (10000 + i), "Other" + i, null).close();
		}
		usersBefore += count;
	}

	/** Logs out as the app does (the app's managers outlive a test in this JVM), then stops the server. */
	@After
	public void stopServer() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		server.stop();
		if (files != null) {
			files.stop();
		}
	}

	/**
	 * D1: a buzz posted from the buzz tab's compose menu shows in the friends' feed; with nothing
	 * written it is refused, the screen says so and stays.
	 */
	@Test
	public void postedBuzzShowsInFeed() throws Exception {
		newUsers(1);
		ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret").close();
		Activity home = composeAsAlice(R.string.bt_compose_text);
		Activity post = AppHost.launch(SignIn.lastStarted(BTBuzzPostActivity.class));
		tapActionItem(post, R.drawable.titlebar_ic_send_a);
		assertEquals(post.getString(R.string.label_nothing_to_post), ShadowToast.getTextOfLatestToast());
		assertFalse(post.isFinishing());

		SignIn.type(post, R.id.dlp_item_message, "Hello from the park");
		tapActionItem(post, R.drawable.titlebar_ic_send_a);

		assertTrue(post.isFinishing());
		assertTrue(waitForText(home, "Hello from the park"));
	}

	/**
	 * D1, Back on a post not sent: the screen asks first; Cancel keeps it open with its draft, Ok
	 * closes it.
	 */
	@Test
	public void backOnUnsentPostAsksBeforeClosing() throws Exception {
		newUsers(1);
		ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret").close();
		composeAsAlice(R.string.bt_compose_text);
		Activity post = AppHost.launch(SignIn.lastStarted(BTBuzzPostActivity.class));
		SignIn.type(post, R.id.dlp_item_message, "Half a thought");
		post.onBackPressed();
		AppHost.settle();
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.cancel_btn));
		assertFalse(post.isFinishing());
		assertTrue(AppHost.texts(post).contains("Half a thought"));

		post.onBackPressed();
		AppHost.settle();
		// a collection in between: the popup's buttons still answer
		Runtime.getRuntime().gc();
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		assertTrue(post.isFinishing());
	}

	/**
	 * D1, a mention: Alice's compose screen's mention option opens her buddies to tag; she picks
	 * Bob and posts: the buzz at the server names him.
	 */
	@Test
	public void buddyTaggedInABuzzIsPostedWithIt() throws Exception {
		ChatJobsTest.Peer[] aliceAndBob = aliceAndBuddyBob();
		ChatJobsTest.Peer alice = aliceAndBob[0], bob = aliceAndBob[1];
		composeAsAlice(R.string.bt_compose_text);
		Activity post = AppHost.launch(SignIn.lastStarted(BTBuzzPostActivity.class));
		SignIn.touchTap(post.findViewById(R.id.dlp_mention_option));
		Intent pick = SignIn.lastStarted();
		Activity tag = AppHost.launch(pick);
		AppHost.settle();
		BuddyJobsTest.tapText(tag.getWindow().getDecorView(), "Bob");
		BuddyJobsTest.tapText(tag.getWindow().getDecorView(), tag.getString(android.R.string.ok));
		SignIn.giveResult(post, pick, tag);
		SignIn.type(post, R.id.dlp_item_message, "Run with me");
		tapActionItem(post, R.drawable.titlebar_ic_send_a);

		assertTrue(AppHost.settleUntil(() -> server.buzzPostedBy(alice.userId).size() == 1));
		assertEquals(Arrays.asList(bob.userId), server.buzzPostedBy(alice.userId).get(0).mention_user_ids);
	}

	/**
	 * D1, the latest photo: with a photo on the phone, the compose menu offers it ("Share photo");
	 * a tap on it opens an image post of that photo.
	 */
	@Test
	public void composeMenuOffersTheLatestPhoto() throws Exception {
		newUsers(1);
		ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret").close();
		java.io.File photo = PhonePhotos.install();
		Activity home = composeMenuAsAlice();
		View shortcut = SignIn.latestPopup();
		assertTrue(AppHost.texts(shortcut).contains(home.getString(R.string.label_share_photo)));
		SignIn.touchTap(shortcut.findViewById(R.id.thumb_img));
		assertEquals(photo.getAbsolutePath(), SignIn.lastStarted(BTBuzzPostActivity.class).getStringExtra("image_path"));
	}

	/**
	 * D1, a photo: Alice posts a buzz with a photo from her album; the photo goes up to the file
	 * store and the buzz at the server names it; her buddy Bob, signed in after her, sees the buzz
	 * with that photo in his friends' feed.
	 */
	@Test
	public void postedPhotoBuzzShowsInBuddysFeed() throws Exception {
		ChatJobsTest.Peer alice = aliceAndBuddyBob()[0];
		files = new FileStore();
		files.start(AppHost.freePort(21100));
		SignIn.pointAt(files);
		composeAsAlice(R.string.bt_compose_image);
		PhonePhotos.install();
		Activity post = AppHost.launch(SignIn.lastStarted(BTBuzzPostActivity.class));
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), post.getString(R.string.label_album));
		ChatJobsTest.albumPhoto(post);
		BTBuzzImageGridView grid = (BTBuzzImageGridView) post.findViewById(R.id.dlp_item_images);
		assertTrue(AppHost.settleUntil(() -> grid.getImages().size() == 1));
		SignIn.type(post, R.id.dlp_item_message, "My blue sky");
		// the phone does not allow location (composeAsAlice allowed it): the buzz still goes up
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		tapActionItem(post, R.drawable.titlebar_ic_send_a);

		assertTrue(AppHost.settleUntil(() -> server.buzzPostedBy(alice.userId).size() == 1));
		String photo = server.buzzPostedBy(alice.userId).get(0).photo_info.get(0).name.utf8();
		byte[] picked = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getBuzzImagePath(photo));
		assertTrue(picked.length > 0);
		assertTrue(Arrays.equals(picked, files.file(photo)));
		assertTrue(files.file(photo + "_tn").length > 0);

		// Bob signs in on the same phone with his number and password
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		SignIn.lastStarted(); // Alice's screens are closed: what they started is past
		Activity login = SignIn.startLogIn(server);
		SignIn.chooseCountry(login, SignIn.COUNTRY);
		SignIn.type(login, R.id.bt_edit_phone_number_field, "91230002");
		SignIn.type(login, R.id.bt_edit_password_field, "secret");
		SignIn.tap(login, R.id.continueBtn);
		Activity contacts = AppHost.launch(SignIn.lastStarted(BTRegistrationImportContactActivity.class));
		SignIn.tap(contacts, R.id.later_btn);
		Activity bobHome = AppHost.launch(SignIn.lastStarted(BTHomeMenuActivity.class));
		tapText(bobHome, bobHome.getString(R.string.bt_buzz));
		tapText(bobHome, bobHome.getString(R.string.title_friends));
		assertTrue(waitForText(bobHome, "My blue sky"));
		BImageGridView photos = (BImageGridView) SignIn.find(bobHome.getWindow().getDecorView(), BImageGridView.class);
		// the photo as downloaded from the file store (a load that fails shows the error shape)
		assertTrue(AppHost.settleUntil(() -> photos.getChildCount() == 1
				&& ((ImageView) photos.getChildAt(0)).getDrawable() instanceof BitmapDrawable));
	}

	/**
	 * D1, a voice note: Alice picks voice in the compose menu, holds the record button for over a
	 * second (the phone's microphone records) and lets go; on the voice post screen she sends it:
	 * the note goes up to the file store and the buzz at the server names it. A mere tap (under a
	 * second) keeps nothing.
	 */
	@Test
	public void recordedVoiceBuzzReachesServer() throws Exception {
		newUsers(1);
		ChatJobsTest.Peer alice = ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret");
		alice.close();
		files = new FileStore();
		// a port no other test's store has: the app keeps its connections to a file store (statics outlive a test)
		files.start(AppHost.freePort(21200));
		SignIn.pointAt(files);
		composeAsAlice(R.string.bt_compose_voice);
		Activity record = AppHost.launch(SignIn.lastStarted(BTBuzzVoiceNoteRecordActivity.class));
		View hold = record.findViewById(R.id.btn_record);
		// a tap records less than a second: nothing is kept and the screen stays
		SignIn.touch(hold, MotionEvent.ACTION_DOWN, 1, 1, 0);
		SignIn.touch(hold, MotionEvent.ACTION_UP, 1, 1, 0);
		AppHost.settle();
		assertEquals(null, SignIn.lastStarted());
		assertFalse(record.isFinishing());

		SignIn.touch(hold, MotionEvent.ACTION_DOWN, 1, 1, 0);
		// the note is as long as the button is held: over a second, or the recorder drops it
		Thread.sleep(1200);
		SignIn.touch(hold, MotionEvent.ACTION_UP, 1, 1, 0);
		AppHost.settle();
		Activity post = AppHost.launch(SignIn.lastStarted(BTBuzzPostActivity.class));
		tapActionItem(post, R.drawable.titlebar_ic_send_a);

		assertTrue(AppHost.settleUntil(() -> server.buzzPostedBy(alice.userId).size() == 1));
		PhotoInfo voice = server.buzzPostedBy(alice.userId).get(0).photo_info.get(0);
		assertEquals("voice", voice.meta_tag);
		String note = voice.name.utf8();
		byte[] recorded = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getVoiceNotePath(note));
		assertTrue(recorded.length > 0);
		assertTrue(Arrays.equals(recorded, files.file(note)));
	}

	/**
	 * D1, a doodle: Alice picks doodle in the compose menu, draws a stroke and taps done; on the
	 * post screen she sends it: the drawing goes up to the file store and the buzz at the server
	 * names it as a doodle.
	 */
	@Test
	public void drawnDoodleBuzzReachesServer() throws Exception {
		newUsers(1);
		ChatJobsTest.Peer alice = ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret");
		alice.close();
		files = new FileStore();
		files.start(AppHost.freePort(21300));
		SignIn.pointAt(files);
		Activity home = composeAsAlice(R.string.bt_compose_doodle);
		Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
		Activity doodle = AppHost.launch(open);
		// the drawing lies under the tool buttons' row
		View board = ((android.view.ViewGroup) doodle.findViewById(R.id.btn_doodle_done).getParent().getParent()).getChildAt(0);
		SignIn.touch(board, MotionEvent.ACTION_DOWN, 10, 10, 0);
		SignIn.touch(board, MotionEvent.ACTION_MOVE, 60, 80, 10);
		SignIn.touch(board, MotionEvent.ACTION_UP, 60, 80, 20);
		SignIn.tap(doodle, R.id.btn_doodle_done);
		SignIn.giveResult(home, open, doodle);
		Activity post = AppHost.launch(SignIn.lastStarted(BTBuzzPostActivity.class));
		AppHost.settle();
		tapActionItem(post, R.drawable.titlebar_ic_send_a);

		assertTrue(AppHost.settleUntil(() -> server.buzzPostedBy(alice.userId).size() == 1));
		PhotoInfo drawing = server.buzzPostedBy(alice.userId).get(0).photo_info.get(0);
		assertEquals("doodle", drawing.sub_meta_tag);
		String name = drawing.name.utf8();
		byte[] drawn = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getBuzzImagePath(name));
		assertTrue(drawn.length > 0);
		assertTrue(Arrays.equals(drawn, files.file(name)));
	}

	/**
	 * D1: Alice opens her buddy Bob's buzz from the friends' feed, likes it and comments on it; the
	 * detail shows her like and her comment, and both reach the server, which tells Bob.
	 */
	@Test
	public void likeAndCommentOnBuddysBuzz() throws Exception {
		newUsers(2);
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		ChatJobsTest.Peer alice = ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret");
		alice.befriend(bob);
		alice.close();
		long itemId = post(bob, "Sunset at the bay");

		Activity home = SignIn.logIn(server, "91230001", "secret");
		tapText(home, home.getString(R.string.bt_buzz));
		tapText(home, home.getString(R.string.title_friends));
		assertTrue(waitForText(home, "Sunset at the bay"));
		tapText(home, "Sunset at the bay");
		Activity detail = AppHost.launch(SignIn.lastStarted(BTBuzzDetailActivity.class));
		tapText(detail, detail.getString(R.string.label_buzz_like));
		tapPopupText(detail.getString(R.string.label_buzz_like_heart));
		tapText(detail, detail.getString(R.string.label_buzz_comment));
		SignIn.type(detail, R.id.comment_content, "Lovely view");
		SignIn.tap(detail, R.id.comment_btn_send);

		assertTrue(waitForText(detail, "Alice: Lovely view"));
		assertTrue(AppHost.texts(detail).contains("Alice"));
		Notification told = bob.next(165, 0x03, Notification.class);
		assertEquals("a_comment", told.action);
		bob.send(165, 0x0e, new RequestCommentDetail(itemId, okio.ByteString.encodeUtf8("b2"), 0, null));
		List<UserCommentInfo> atServer = bob.next(165, 0x0e, CommentDetailResponse.class).comments;
		assertEquals(2, atServer.size());
		assertEquals("like", atServer.get(0).comment.action);
		assertEquals("Lovely view", atServer.get(1).comment.content.utf8());
		bob.close();
	}

	/** D1: the nearby tab lists a buzz a stranger posted close by, under the stranger's name. */
	@Test
	public void nearbyFeedListsBuzzPostedClose() throws Exception {
		newUsers(2);
		ChatJobsTest.Peer carl = ChatJobsTest.Peer.register(server, "6591230003", "Carl", null);
		ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret").close();
		carl.send(165, 0x0f, new PostDailyItem(new DailyItem(0L, new DailyBasicInfo(new DailyAddressInfo(1.3009f, 103.8f, null, null, null, null, null, null, null),
				(int) (System.currentTimeMillis() / 1000), null, null), null, "Coffee by the river", 0, null, null),
				okio.ByteString.encodeUtf8("c1"), null, null, null));
		carl.next(165, 0x0f, DailyItemsResponse.class);
		carl.close();
		deviceAt(1.3f, 103.8f);

		Activity home = SignIn.logIn(server, "91230001", "secret");
		tapText(home, home.getString(R.string.bt_buzz));
		// the list's timers (its reload 15 s after the request) run on the host's clock: from the
		// tap on, that clock runs at the real one's pace, as the server's answer comes in real time
		View nearby = clickable(find(home.getWindow().getDecorView(), home.getString(R.string.label_nearby)));
		SignIn.touch(nearby, nearby.getWidth() / 2f, nearby.getHeight() / 2f);

		assertTrue(AppHost.settleUntil(() -> AppHost.texts(home).contains("Coffee by the river")));
		assertTrue(AppHost.texts(home).contains("Carl"));
	}

	/**
	 * D2: while Alice is on her friends' feed, her buddy Bob likes and comments on her buzz; the
	 * feed's header shows her 2 new buzz notifications, and tapping it lists Bob's comment.
	 */
	@Test
	public void buddysLikeAndCommentShowInMyBuzzNotifications() throws Exception {
		newUsers(2);
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		ChatJobsTest.Peer alice = ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret");
		alice.befriend(bob);
		long itemId = post(alice, "Morning run");
		alice.close();

		Activity home = SignIn.logIn(server, "91230001", "secret");
		tapText(home, home.getString(R.string.bt_buzz));
		tapText(home, home.getString(R.string.title_friends));
		assertTrue(waitForText(home, "Morning run"));
		int now = (int) (System.currentTimeMillis() / 1000);
		bob.send(165, 0x10, new PostComment(itemId, new CommentInfo("like", okio.ByteString.encodeUtf8("1"), now, null),
				okio.ByteString.encodeUtf8("b3")));
		bob.send(165, 0x10, new PostComment(itemId, new CommentInfo("", okio.ByteString.encodeUtf8("Nice pace"), now, null),
				okio.ByteString.encodeUtf8("b4")));

		String twoNew = home.getString(R.string.bt_num_new_message, 2);
		assertTrue(waitForText(home, twoNew));
		tapText(home, twoNew);
		Activity notifications = AppHost.launch(SignIn.lastStarted(BBBuzzNotificationActivity.class));
		assertTrue(waitForText(notifications, "Nice pace"));
		assertTrue(AppHost.texts(notifications).contains("Bob"));
		bob.close();
	}

	/**
	 * D2: Alice opens her buddy Bob's profile from her buddy list; its buzz row shows the newest of
	 * his two buzzes, and tapping it opens his timeline, which lists both, newest first.
	 */
	@Test
	public void buddysProfileShowsHisLatestBuzzAndOpensHisTimeline() throws Exception {
		newUsers(2);
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		ChatJobsTest.Peer alice = ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret");
		alice.befriend(bob);
		alice.close();
		int now = (int) (System.currentTimeMillis() / 1000);
		post(bob, "First light", now - 60);
		post(bob, "Evening tide", now);
		bob.close();
		// the app's configuration with buzz on in every country, as the configuration the server sends
		AppUpdateConfig.getInstance()._setString("buzz_enabled", "all");

		Activity contacts = BuddyJobsTest.openContacts(SignIn.logIn(server, "91230001", "secret"));
		BuddyJobsTest.tapText(contacts.getWindow().getDecorView(), "Bob");
		Activity profile = AppHost.launch(SignIn.lastStarted(BTUserInfoActivity.class));
		assertTrue(waitForText(profile, "Evening tide"));
		assertFalse(AppHost.texts(profile).contains("First light"));
		tapText(profile, "Evening tide");

		Activity timeline = AppHost.launch(SignIn.lastStarted(BTBuzzTimeLineActivity.class));
		assertEquals(bob.userId, timeline.getIntent().getIntExtra("b.user.id", 0));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(timeline).contains("First light")));
		List<String> shown = AppHost.texts(timeline);
		assertTrue(shown.indexOf("Evening tide") >= 0 && shown.indexOf("Evening tide") < shown.indexOf("First light"));
	}

	/**
	 * D1, the buzz link: with bars on, a link to buzz opens the buzz screen, its loading spinner
	 * showing while the feed first loads.
	 */
	@Test
	public void buzzLinkShowsLoadingWhileTheFeedLoads() throws Exception {
		newUsers(1);
		ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret").close();
		AppUpdateConfig.getInstance()._setString("bar_enabled", "all");
		SignIn.logIn(server, "91230001", "secret");
		AppHost.launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("zalsabex://applink/buzz/home"))
				.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
		BTBuzzActivity buzz = (BTBuzzActivity) AppHost.launch(SignIn.lastStarted(BTBuzzActivity.class));
		assertTrue(buzz._isOpDisplayed());
	}

	/** Alice and her buddy Bob, both with a password, registered after the users of earlier tests; Alice first. */
	private ChatJobsTest.Peer[] aliceAndBuddyBob() throws Exception {
		newUsers(2);
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", "secret");
		ChatJobsTest.Peer alice = ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret");
		alice.befriend(bob);
		alice.close();
		bob.close();
		return new ChatJobsTest.Peer[] {alice, bob};
	}

	/**
	 * Alice (91230001, password "secret") signs in where deviceAt(1.3, 103.8) puts the phone, opens
	 * the buzz tab's friends' feed and picks this entry of its compose menu; returns her home screen.
	 */
	private Activity composeAsAlice(int entry) {
		Activity home = composeMenuAsAlice();
		tapPopupText(home.getString(entry));
		return home;
	}

	/** Alice signs in as composeAsAlice does and opens the compose menu; returns her home screen. */
	private Activity composeMenuAsAlice() {
		deviceAt(1.3f, 103.8f);
		Activity home = SignIn.logIn(server, "91230001", "secret");
		tapText(home, home.getString(R.string.bt_buzz));
		tapText(home, home.getString(R.string.title_friends));
		tapActionItem(home, R.drawable.titlebar_ic_edit_a);
		return home;
	}

	/**
	 * D2, circles: Ann makes the circles Family (Bob) and Work (Cat) from her post's circle option,
	 * picks Family and posts: Bob's timeline at the server lists the buzz, Cat's does not.
	 */
	@Test
	public void buzzToOneCircleReachesItsMembersOnly() throws Exception {
		newUsers(3);
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		ChatJobsTest.Peer cat = ChatJobsTest.Peer.register(server, "6591230003", "Cat", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6591230001", "Ann", "secret");
		ann.befriend(bob);
		ann.befriend(cat);
		ann.close();
		deviceAt(1.3f, 103.8f);
		Activity home = SignIn.logIn(server, "91230001", "secret");
		SignIn.touchTap(clickable(find(home.getWindow().getDecorView(), home.getString(R.string.bt_buzz))));
		SignIn.touchTap(clickable(find(home.getWindow().getDecorView(), home.getString(R.string.title_friends))));
		SignIn.touchTap(findTagged(home.getWindow().getDecorView(), R.drawable.titlebar_ic_edit_a));
		SignIn.touchTap(clickable(find(SignIn.latestPopup(), home.getString(R.string.bt_compose_text))));
		Activity post = AppHost.launch(SignIn.lastStarted(BTBuzzPostActivity.class));

		SignIn.touchTap(post.findViewById(R.id.dlp_circle_option));
		Intent choose = shadowOf(post).getNextStartedActivityForResult().intent;
		Activity chooser = AppHost.launch(choose);
		newCircle(chooser, "Family", "Bob");
		newCircle(chooser, "Work", "Cat");
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(chooser).contains("Work")));
		SignIn.touchTap(clickable(find(chooser.getWindow().getDecorView(), "Family")));
		SignIn.touchTap(findTagged(chooser.getWindow().getDecorView(), R.drawable.titlebar_ic_done_a));
		SignIn.giveResult(post, choose, chooser);
		SignIn.type(post, R.id.dlp_item_message, "Family dinner at seven");
		SignIn.touchTap(findTagged(post.getWindow().getDecorView(), R.drawable.titlebar_ic_send_a));

		assertTrue(AppHost.settleUntil(() -> server.buzzPostedBy(ann.userId).size() == 1));
		long item = server.buzzPostedBy(ann.userId).get(0).item_id;
		assertEquals(Integer.valueOf(2), server.buzzPostedBy(ann.userId).get(0).share_mode);
		assertTrue(timeline(bob).contains(item));
		assertFalse(timeline(cat).contains(item));
	}

	/**
	 * D2, a circle's info: from the picker's row Ann renames her circle Family to Home, then deletes
	 * it (confirmed); the picker lists what the server keeps.
	 */
	@Test
	public void circleRenamedThenDeleted() throws Exception {
		newUsers(2);
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6591230001", "Ann", "secret");
		ann.befriend(bob);
		ann.close();
		Activity home = composeAsAlice(R.string.bt_compose_text);
		Activity post = AppHost.launch(SignIn.lastStarted(BTBuzzPostActivity.class));
		SignIn.touchTap(post.findViewById(R.id.dlp_circle_option));
		Activity chooser = AppHost.launch(shadowOf(post).getNextStartedActivityForResult().intent);
		newCircle(chooser, "Family", "Bob");

		SignIn.touchTap(clickable(find(chooser.getWindow().getDecorView(), home.getString(R.string.label_circle_info))));
		Activity info = AppHost.launch(SignIn.lastStarted(BTBuzzCircleInfoActivity.class));
		assertTrue(AppHost.texts(info).contains("Family"));
		SignIn.type(info, R.id.dl_circle_name, "Home");
		SignIn.touchTap(findTagged(info.getWindow().getDecorView(), R.drawable.titlebar_ic_done_a));
		assertTrue(AppHost.settleUntil(info::isFinishing));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(chooser).contains("Home")));
		assertFalse(AppHost.texts(chooser).contains("Family"));
		// the picker's rows, made anew, are laid out on its next frame
		AppHost.settle();

		SignIn.touchTap(clickable(find(chooser.getWindow().getDecorView(), home.getString(R.string.label_circle_info))));
		Activity again = AppHost.launch(SignIn.lastStarted(BTBuzzCircleInfoActivity.class));
		SignIn.touchTap(again.findViewById(R.id.delete_circle));
		SignIn.touchTap(clickable(find(SignIn.latestPopup(), "Ok")));
		assertTrue(AppHost.settleUntil(again::isFinishing));
		assertTrue(AppHost.settleUntil(() -> !AppHost.texts(chooser).contains("Home")));
	}

	/** On the picker: add circle, check the buddy, done; on the info screen the name, done. */
	private static void newCircle(Activity chooser, String name, String buddy) {
		SignIn.touchTap(findTagged(chooser.getWindow().getDecorView(), R.drawable.add_circle_btn));
		Activity add = AppHost.launch(SignIn.lastStarted(BTBuzzAddCircleActivity.class));
		SignIn.touchTap(clickable(find(add.getWindow().getDecorView(), buddy)));
		SignIn.touchTap(findTagged(add.getWindow().getDecorView(), R.drawable.titlebar_ic_done_a));
		Activity info = AppHost.launch(SignIn.lastStarted(BTBuzzCircleInfoActivity.class));
		assertTrue(AppHost.texts(info).contains(buddy));
		SignIn.type(info, R.id.dl_circle_name, name);
		SignIn.touchTap(findTagged(info.getWindow().getDecorView(), R.drawable.titlebar_ic_done_a));
		assertTrue(AppHost.settleUntil(info::isFinishing));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(chooser).contains(name)));
		AppHost.settle();
	}

	/** The ids of the friends' timeline the user gets from the server (165/0x04). */
	private static List<Long> timeline(ChatJobsTest.Peer user) throws Exception {
		user.send(165, 0x04, new RequestIDList(okio.ByteString.encodeUtf8("t1"), null, 20, null, null, null));
		return user.next(165, 0x04, IDListResponse.class).ids;
	}

	/** A finger's tap on the view: down, then up. */

	/** The user posts a text buzz over the socket, as the app's post does (165/0x0f); returns its id at the server. */
	private static long post(ChatJobsTest.Peer user, String text) throws Exception {
		return post(user, text, (int) (System.currentTimeMillis() / 1000));
	}

	/** As post(user, text), posted at this time (unix seconds). */
	private static long post(ChatJobsTest.Peer user, String text, int time) throws Exception {
		user.send(165, 0x0f, new PostDailyItem(new DailyItem(0L, new DailyBasicInfo(null, time,
				null, null), null, text, 0, null, null), okio.ByteString.encodeUtf8("p1"), null, null, null));
		return user.next(165, 0x0f, DailyItemsResponse.class).items.get(0).daily_item.get(0).item_id;
	}

	/** The device's location, as its location manager reports it, with location allowed. */
	static void deviceAt(float latitude, float longitude) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			Location location = new Location(provider);
			location.setLatitude(latitude);
			location.setLongitude(longitude);
			location.setTime(System.currentTimeMillis());
			shadowOf(manager).setProviderEnabled(provider, true);
			shadowOf(manager).setLastKnownLocation(provider, location);
		}
	}

	/** Lets the app run until the screen shows the text (at most about 20 s); false if it never does. */
	static boolean waitForText(Activity activity, String text) {
		for (int i = 0; i < 20 && !AppHost.texts(activity).contains(text); i++) {
			AppHost.settle();
		}
		AppHost.print(activity, System.out);
		return AppHost.texts(activity).contains(text);
	}

	/** Taps an action bar item by its icon, as a person taps the pencil or send icon. */
	static void tapActionItem(Activity activity, int drawable) {
		View item = findTagged(activity.getWindow().getDecorView(), drawable);
		if (item == null) {
			throw new AssertionError("no action item " + drawable + " on " + AppHost.texts(activity));
		}
		SignIn.touchTap(item);
	}


	private static View findTagged(View view, int drawable) {
		if (view.getTag() instanceof BadgeItem && ((BadgeItem) view.getTag()).getDrawable() == drawable) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findTagged(group.getChildAt(i), drawable);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the entry with this text in the popup menu shown last. */
	static void tapPopupText(String text) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View entry = find(popup.getContentView(), text);
		if (entry == null) {
			throw new AssertionError("no \"" + text + "\" in the popup");
		}
		SignIn.touchTap(clickable(entry));
		AppHost.settle();
	}

	/** Taps the visible view showing this text, as a person taps a tab or a button by its label. */
	static void tapText(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" on " + AppHost.texts(activity));
		}
		SignIn.touchTap(clickable(view));
		AppHost.settle();
	}

	/** The view a tap on this one reaches: itself or the nearest parent that listens for clicks. */
	private static View clickable(View view) {
		View target = view;
		while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
			target = (View) target.getParent();
		}
		return target.hasOnClickListeners() ? target : view;
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}


}
