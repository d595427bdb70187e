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
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import Auth.Buddy.S2C.ChatInfo2;

import com.sellevel.discussion.S2C.NewDiscussionArrival;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.LogoutManager;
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
		Activity carolChat = forwardToCarol("9226", 1101L, "dinner at eight");
		SignIn.tapText(SignIn.latestPopup(), carolChat.getString(R.string.bt_send));

		ChatInfo2 got = carol.next(130, ChatInfo2.class);
		assertEquals(ann.userId, got.FromId.intValue());
		assertEquals("dinner at eight", ChatMessageCodec.extractPlainText(got.Message.toByteArray()));
		assertTrue(AppHost.texts(carolChat).contains("dinner at eight"));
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
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "65" + digits + "0002", "Bob", null);
		carol = ChatJobsTest.Peer.register(server, "65" + digits + "0003", "Carol", null);
		ann = ChatJobsTest.Peer.register(server, "65" + digits + "0001", "Ann", "secret");
		ann.befriend(bob);
		ann.befriend(carol);
		ann.close();
		Activity home = SignIn.logIn(server, digits + "0001", "secret");
		home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE).performClick();
		AppHost.settle();
		bob.sendText(ann.userId, msgId, text);
		ChatJobsTest.settleUntil(() -> AppHost.texts(home).contains(text));
		SignIn.tapText(home.getWindow().getDecorView(), "Bob");
		Activity chat = AppHost.launch(SignIn.lastStarted(BTChatActivity.class));
		ChatJobsTest.settleUntil(() -> AppHost.texts(chat).contains(text));

		// the text's bubble takes the long press
		((View) SignIn.findText(chat.getWindow().getDecorView(), text).getParent()).performLongClick();
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), chat.getString(R.string.bt_forward));
		Activity selection = AppHost.launch(SignIn.lastStarted(BTChatSelectionActivity.class));
		AppHost.settle();
		ChatJobsTest.actionButton(selection.getWindow().getDecorView(), "NewChatAction").performClick();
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
		assertTrue(AppHost.texts(SignIn.latestPopup()).contains(text));
		return carolChat;
	}

	/**
	 * C7: on the messages tab Ann taps add, then new chat, checks her buddies Bob and Carol and
	 * confirms: the server makes a discussion of the three, tells Bob, and Ann's app opens the
	 * discussion's chat.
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
		home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE).performClick();
		AppHost.settle();

		ChatJobsTest.actionButton(home.getWindow().getDecorView(), "ChatAddTitleAction").performClick();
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
}
