package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import Auth.Buddy.S2C.ChatInfo2;
import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo;
import com.squareup.wire.Wire;
import com.zalsabex.features.SecurityManager;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sellevel.discussion.S2C.NewDiscussionArrival;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;
import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionChatView;

import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * Chat jobs from the start against the stand-in chat server: C5 forwarding a message to another
 * buddy, C7 making a group from the app, C9 the notification that opens the chat. One server for
 * the class (user ids stay apart; the app's managers outlive a test in this JVM), each test its
 * own users, logged out after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMoreJobsTest {

	private static final Wire WIRE = new Wire();

	private static ChatServer server;
	/** where the app finds pictures (a notification's avatar) */
	private static FileStore files;

	/** Ann, who forwards, and Carol, whom she forwards to (C5) */
	private ChatJobsTest.Peer ann;
	private ChatJobsTest.Peer carol;

	@BeforeClass
	public static void startServers() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20500));
		files = new FileStore();
		files.start(AppHost.freePort(21500));
	}

	@AfterClass
	public static void stopServers() {
		server.stop();
		files.stop();
	}

	@Before
	public void phone() {
		SignIn.pointAt(files);
		// as on a new install: no codes asked for yet today (the app allows ten a day; each test signs in anew)
		SecurityManager.getInstance()._setString("updateDateList", "");
		// the folders a phone has, which the chat screen watches for screenshots
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots").mkdirs();
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Screenshots").mkdirs();
	}

	@After
	public void logOut() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
	}

	/**
	 * C5: Ann holds the text Bob sent her and picks forward; in the chat selection she starts a new
	 * chat with her buddy Carol, whose chat offers the text and sends it once Ann confirms: it
	 * shows in that chat and reaches Carol as Ann's.
	 */
	@Test
	public void receivedTextForwardedToAnotherBuddy() throws Exception {
		Activity carolChat = forwardToCarol("9226", 1301L, "dinner at eight");
		SignIn.tapText(SignIn.latestPopup(), carolChat.getString(R.string.bt_send));

		ChatInfo2 got = carol.next(130, ChatInfo2.class);
		assertEquals(ann.userId, got.FromId.intValue());
		assertEquals("dinner at eight", ChatMessageCodec.extractPlainText(got.Message.toByteArray()));
		assertTrue(AppHost.texts(carolChat).contains("dinner at eight"));
	}

	/**
	 * C5, a photo: Ann holds the photo Bob sent her and picks forward; Carol's chat shows its
	 * preview, she confirms: it reaches Carol as Ann's photo, naming Bob's photo and thumbnail.
	 */
	@Test
	public void receivedPhotoForwardedToAnotherBuddy() throws Exception {
		okio.ByteString thumb = okio.ByteString.of(new byte[] {1, 2, 3, 4});
		Activity carolChat = forwardToCarol("9228", 1401L, "img", new LocalMediaNetInfo(thumb, "bob-beach").toByteArray(),
				chat -> SignIn.find(chat.getWindow().getDecorView(), BBImageItemUIView.class) == null ? null
						: ((BBImageItemUIView) SignIn.find(chat.getWindow().getDecorView(), BBImageItemUIView.class)).getClickableView());
		SignIn.tapText(SignIn.latestPopup(), carolChat.getString(R.string.bt_ok));

		ChatInfo2 got = carol.next(130, ChatInfo2.class);
		assertEquals(ann.userId, got.FromId.intValue());
		assertEquals("img", got.MetaTag);
		LocalMediaNetInfo photo = WIRE.parseFrom(got.Message.toByteArray(), LocalMediaNetInfo.class);
		assertEquals("bob-beach", photo.Path);
		assertEquals(thumb, photo.Thumb);
	}

	/** C5, cancelled: Ann cancels the offer in Carol's chat; nothing is sent there. */
	@Test
	public void forwardCancelledSendsNothing() throws Exception {
		Activity carolChat = forwardToCarol("9227", 1201L, "lunch at one");
		SignIn.tapText(SignIn.latestPopup(), carolChat.getString(R.string.bt_cancel));

		assertFalse(AppHost.texts(carolChat).contains("lunch at one"));
		assertFalse(carol.received.stream().anyMatch(packet -> (Integer) packet[0] == 130));
	}

	/**
	 * C5 up to the confirm: Ann, Bob and Carol register (phones 65 then the given four digits,
	 * then 0001, 0002, 0003); Ann, buddies with Bob and Carol, logs in; Bob's text (a message id no
	 * other test of the class uses) shows in her messages tab, she opens his chat, holds the text
	 * and picks forward, then in the chat selection starts a new chat and picks Carol. Returns her
	 * chat with Carol, which offers the text.
	 */
	private Activity forwardToCarol(String digits, long msgId, String text) throws Exception {
		Activity carolChat = forwardToCarol(digits, msgId, null, ChatMessageCodec.createTextChat(msgId, text).getContent(),
				chat -> SignIn.findText(chat.getWindow().getDecorView(), text) == null ? null
						: (View) SignIn.findText(chat.getWindow().getDecorView(), text).getParent());
		assertTrue(AppHost.texts(SignIn.latestPopup()).contains(text));
		return carolChat;
	}

	/**
	 * C5 up to the confirm, for any message: Bob sends Ann a chat (its metatag and content), his row
	 * shows in her messages tab, and in his chat she holds the view held finds there.
	 */
	private Activity forwardToCarol(String digits, long msgId, String metaTag, byte[] content,
			java.util.function.Function<Activity, View> held) throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "65" + digits + "0002", "Bob", null);
		carol = ChatJobsTest.Peer.register(server, "65" + digits + "0003", "Carol", null);
		ann = ChatJobsTest.Peer.register(server, "65" + digits + "0001", "Ann", "secret");
		ann.befriend(bob);
		ann.befriend(carol);
		ann.close();
		Activity home = SignIn.logIn(server, digits + "0001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		bob.send(129, new Auth.Buddy.C2S.ChatInfo2(ann.userId, msgId, metaTag, okio.ByteString.of(content), 0, null, null));
		ChatJobsTest.settleUntil(() -> AppHost.texts(home).contains("Bob"));
		SignIn.tapText(home.getWindow().getDecorView(), "Bob");
		Activity chat = AppHost.launch(SignIn.lastStarted(BTChatActivity.class));
		ChatJobsTest.settleUntil(() -> held.apply(chat) != null);

		// the message's bubble takes the long press
		held.apply(chat).performLongClick();
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), chat.getString(R.string.bt_forward));
		Activity selection = AppHost.launch(SignIn.lastStarted(BTChatSelectionActivity.class));
		AppHost.settle();
		SignIn.touchTap(ChatJobsTest.actionButton(selection.getWindow().getDecorView(), "NewChatAction"));
		AppHost.settle();
		Activity create = AppHost.launch(SignIn.lastStarted(BTChatCreateActivity.class));
		Intent select = shadowOf(create).getNextStartedActivityForResult().intent;
		Activity buddies = AppHost.launch(select);
		AppHost.settle();
		BuddyJobsTest.tapText(buddies.getWindow().getDecorView(), "Carol");
		BuddyJobsTest.tapText(buddies.getWindow().getDecorView(), buddies.getString(android.R.string.ok));
		SignIn.giveResult(create, select, buddies);
		Activity carolChat = AppHost.launch(SignIn.lastStarted(BTChatActivity.class));
		AppHost.settle();
		assertEquals(carol.userId, carolChat.getIntent().getLongExtra("userid", 0));
		return carolChat;
	}

	/**
	 * C7: on the messages tab Ann taps add, then new chat, checks her buddies Bob and Carol and
	 * confirms: the server makes a discussion of the three, tells Bob, and Ann's app opens the
	 * discussion's chat, whose title opens the members popup counting the three.
	 */
	@Test
	public void newChatWithTwoBuddiesMakesGroupAndOpensItsChat() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6592230002", "Bob", null);
		ChatJobsTest.Peer carol = ChatJobsTest.Peer.register(server, "6592230003", "Carol", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6592230001", "Ann", "secret");
		ann.befriend(bob);
		ann.befriend(carol);
		ann.close();
		Activity home = SignIn.logIn(server, "92230001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();

		SignIn.touchTap(ChatJobsTest.actionButton(home.getWindow().getDecorView(), "ChatAddTitleAction"));
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), home.getString(R.string.popover_new_chat));
		Activity create = AppHost.launch(SignIn.lastStarted(BTChatCreateActivity.class));
		Intent select = shadowOf(create).getNextStartedActivityForResult().intent;
		Activity selection = AppHost.launch(select);
		AppHost.settle();
		BuddyJobsTest.tapText(selection.getWindow().getDecorView(), "Bob");
		BuddyJobsTest.tapText(selection.getWindow().getDecorView(), "Carol");
		BuddyJobsTest.tapText(selection.getWindow().getDecorView(), selection.getString(android.R.string.ok));
		SignIn.giveResult(create, select, selection);
		ChatJobsTest.settleUntil(() -> create.isFinishing());

		long discussionId = server.discussions.discussionsOf(ann.userId).get(0);
		assertEquals(Arrays.asList(ann.userId, bob.userId, carol.userId), server.discussions.members(discussionId));
		assertEquals(discussionId, bob.next(160, 1, NewDiscussionArrival.class).DiscussionId.longValue());
		Activity chat = AppHost.launch(SignIn.lastStarted(BTChatActivity.class));
		AppHost.settle();
		assertEquals(discussionId, chat.getIntent().getLongExtra("userid", 0));
		assertNotNull(SignIn.find(chat.getWindow().getDecorView(), BTDiscussionChatView.class));
		// the title's members popup counts the three
		SignIn.touchTap(chat.findViewById(R.id.actionbar_title_bg));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(SignIn.latestPopup()).contains("View all 3 members")));
	}

	/**
	 * C9: Eve has left the app (its screen paused) when Dan's text comes: a notification shows;
	 * its tap opens Eve's chat with Dan, showing the text.
	 */
	@Test
	public void textWhileAwayNotifiesAndItsTapOpensChat() throws Exception {
		ChatJobsTest.Peer dan = ChatJobsTest.Peer.register(server, "6592240002", "Dan", null);
		ChatJobsTest.Peer eve = ChatJobsTest.Peer.register(server, "6592240001", "Eve", "secret");
		eve.befriend(dan);
		eve.close();
		Activity home = SignIn.logIn(server, "92240001", "secret");
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
		AppHost.settle();

		dan.sendText(eve.userId, 1001L, "are you there?");
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		ChatJobsTest.settleUntil(() -> shadowOf(notifications).size() > 0);

		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		Activity chat = AppHost.launch(open);
		ChatJobsTest.settleUntil(() -> AppHost.texts(chat).contains("are you there?"));
		assertEquals(BTChatActivity.class, chat.getClass());
		assertTrue(AppHost.texts(chat).contains("Dan"));
	}

	/**
	 * Bob writes Ann today; she reports him from his profile's menu (Report, a reason, her words):
	 * the report the server gets carries their chat under today's date, Bob's line under his name.
	 */
	@Test
	public void reportFromProfileCarriesChatUnderToday() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6592290002", "Bob", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6592290001", "Ann", "secret");
		ann.befriend(bob);
		ann.close();
		Activity home = SignIn.logIn(server, "92290001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		bob.sendText(ann.userId, 1501L, "buy my coins");
		ChatJobsTest.settleUntil(() -> AppHost.texts(home).contains("buy my coins"));
		Activity profile = BuddyJobsTest.next(BuddyJobsTest.tapText(BuddyJobsTest.openContacts(home), "Bob"));

		BuddyJobsTest.tapTagged(profile, "ProfileMenuAction");
		SignIn.tapText(SignIn.latestPopup(), profile.getString(R.string.bt_report));
		BuzzJobsTest.tapPopupText(profile.getString(R.string.bt_report_scam));
		View input = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((android.widget.EditText) SignIn.find(input, android.widget.EditText.class)).setText("Asks for money");
		SignIn.tapText(input, profile.getString(android.R.string.ok));
		assertTrue(AppHost.settleUntil(() -> !server.clubs.reports().isEmpty()));
		String history = WIRE.parseFrom(server.clubs.reports().get(0).Content.toByteArray(), Synetia.ReportInfoContent.class).ChatHistory;
		assertTrue(history, history.contains("Bob\tbuy my coins"));
		assertTrue(history, history.contains(new java.text.SimpleDateFormat("EEE, dd/MM/yyyy").format(new java.util.Date())));
	}

	/**
	 * Bob writes Ann today; from their chat's options she exports its history: the saved file
	 * carries his text, signed with his name, under today's date.
	 */
	@Test
	public void exportedHistoryCarriesChatUnderToday() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6592310002", "Bob", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6592310001", "Ann", "secret");
		ann.befriend(bob);
		ann.close();
		Activity home = SignIn.logIn(server, "92310001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		bob.sendText(ann.userId, 1601L, "see you monday");
		ChatJobsTest.settleUntil(() -> AppHost.texts(home).contains("see you monday"));
		Activity profile = BuddyJobsTest.next(BuddyJobsTest.tapText(BuddyJobsTest.openContacts(home), "Bob"));
		SignIn.scrollTo(SignIn.findText(profile.getWindow().getDecorView(), profile.getString(R.string.buddy_profile_chat)));
		Activity chat = BuddyJobsTest.next(BuddyJobsTest.tapText(profile, profile.getString(R.string.buddy_profile_chat)));
		Activity options = BuddyJobsTest.next(BuddyJobsTest.tapTagged(chat, "ChatMenuAction"));

		SignIn.tap(options, R.id.export_btn);
		String saved = StoragePaths.getInstance().getBackupPath("Chat Bob-" + bob.userId + ".txt");
		assertTrue(AppHost.settleUntil(() -> {
			byte[] written = FileSystemManager.getInstance().readBytes(saved);
			return written != null && new String(written).contains("see you monday");
		}));
		String history = new String(FileSystemManager.getInstance().readBytes(saved));
		assertTrue(history, history.contains(new java.text.SimpleDateFormat("EEE, dd/MM/yyyy").format(new java.util.Date())));
		assertTrue(history, history.contains("Bob \tsee you monday"));
	}

	/**
	 * C5: Ann (a Malaysian number: the app offers whisper outside Singapore) opens her chat with
	 * Bob, drags the whisper slider across, picks a photo from the album: it reaches Bob as a
	 * whisper (its type and timer) naming the photo kept at the file store. Bob's whisper back
	 * shows in her chat as a whisper cell; held, it opens, and is gone after its time.
	 */
	@Test
	public void whisperPhotoReachesBuddyAsWhisper() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6592250002", "Bob", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "60192250001", "Ann", "secret");
		ann.befriend(bob);
		ann.close();
		PhonePhotos.install();
		Activity home = SignIn.logInWithPassword(server, "Malaysia", "192250001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		RecyclerView recent = (RecyclerView) home.findViewById(R.id.btRecentChatList);
		bob.sendText(ann.userId, 1101L, "show me");
		// the row of this test's Bob, not the last account's (the tab reads its rows anew after a logout)
		ChatJobsTest.settleUntil(() -> recent.getChildCount() == 1 && AppHost.texts(recent).contains("show me"));
		SignIn.touchTap(recent.getChildAt(0));
		Activity chat = AppHost.launch(SignIn.lastStarted(BTChatActivity.class));
		ChatJobsTest.settleUntil(() -> AppHost.texts(chat).contains("show me"));

		// with whisper offered, the messages have room and the input panel is inside the window
		View decor = chat.getWindow().getDecorView();
		assertTrue(chat.findViewById(R.id.buddy_chat_history).getHeight() > 0);
		Rect panel = new Rect();
		assertTrue(chat.findViewById(R.id.send_message_panel).getGlobalVisibleRect(panel));
		assertEquals(chat.findViewById(R.id.send_message_panel).getHeight(), panel.height());
		// the finger drags the slider's strip across the window
		Rect strip = new Rect();
		((ViewGroup) chat.findViewById(R.id.whisper_slider)).getChildAt(0).getGlobalVisibleRect(strip);
		int width = chat.getResources().getDisplayMetrics().widthPixels;
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, strip.centerX(), strip.centerY(), 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, width - 1, strip.centerY(), 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, width - 1, strip.centerY(), 0));
		AppHost.settle();
		ChatJobsTest.sendAlbumPhoto(chat);

		ChatInfo2 got = bob.next(130, ChatInfo2.class);
		assertEquals("img", got.MetaTag);
		assertEquals(1, got.type.intValue());
		assertEquals(10, WIRE.parseFrom(got.Options.toByteArray(), LocalMessageOptionsInfo.class).WhisperDuration.intValue());
		LocalMediaNetInfo photo = WIRE.parseFrom(got.Message.toByteArray(), LocalMediaNetInfo.class);
		assertNotNull(files.file(photo.Path));

		// Bob whispers the photo back: Ann's chat shows it locked, as a whisper cell
		bob.send(129, new Auth.Buddy.C2S.ChatInfo2(ann.userId, 1102L, "img", got.Message, 1, got.Options, null));
		ChatJobsTest.settleUntil(() -> SignIn.find(chat.getWindow().getDecorView(), BBWhisperImageItemUIView.class) != null);
		// its menu offers no forward (a whisper's menu offers delete only)
		((BBWhisperImageItemUIView) SignIn.find(chat.getWindow().getDecorView(), BBWhisperImageItemUIView.class)).getClickableView().performLongClick();
		AppHost.settle();
		assertTrue(AppHost.texts(SignIn.latestPopup()).contains(chat.getString(R.string.label_delete)));
		assertFalse(AppHost.texts(SignIn.latestPopup()).contains(chat.getString(R.string.bt_forward)));
		// held, it opens; after its ten seconds it is gone
		String hold = chat.getString(R.string.label_hold_to_view);
		ChatJobsTest.settleUntil(() -> AppHost.texts(chat).contains(hold));
		View whisper = (View) SignIn.findText(chat.getWindow().getDecorView(), hold).getParent();
		SignIn.touchTap(whisper);
		ChatJobsTest.settleUntil(() -> SignIn.find(chat.getWindow().getDecorView(), BBWhisperImageItemUIView.class) == null);
	}
}
