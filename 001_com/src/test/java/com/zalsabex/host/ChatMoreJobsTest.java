package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sellevel.discussion.S2C.NewDiscussionArrival;
import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.LogoutManager;
import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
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
 * Chat jobs from the start against the stand-in chat server: C7 making a group from the app, C9
 * the notification that opens the chat. One server for the class (user ids stay apart; the app's
 * managers outlive a test in this JVM), each test its own users, logged out after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMoreJobsTest {

	private static ChatServer server;
	/** where the app finds pictures (a notification's avatar) */
	private static FileStore files;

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
