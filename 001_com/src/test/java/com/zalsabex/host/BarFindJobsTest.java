package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import com.veltenex.net.TcpClient;
import com.veltenex.ui.control.BBSearchView;
import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.ui.admindelete.apply.BTBarAdminDeleteActivity;
import com.zalsabex.bars.ui.members.BTBarMemberListActivity;
import com.zalsabex.bars.ui.search.BTBarSearchActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import java.io.IOException;
import java.util.Arrays;
import okio.ByteString;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubserver.BarDesk;
import stubserver.ChatServer;

/**
 * Job I4, search: a word typed in the search screen's box lists, on its bars tab, the bars whose
 * name holds it and no other; a word no bar's name holds lists none. Its threads tab lists the
 * threads whose title holds the word, its posts tab the floors whose text holds it. (Nothing in
 * the app opens the search screen: the test starts it.)
 * Job I4, members: a bar's member list shows its members by name. (Only the bar profile, which is
 * left out, opens it: the test starts it.)
 * Job I5, links in posts: a floor carrying a link shows the link's title and site, and a tap on it
 * opens the link in the app's browser.
 * Job I2, jump to floor: the post count in a thread's footer opens its seek bar, and a drag to its
 * end shows the last floor, which the first page did not hold. Paging: a thread's list scrolled to
 * its end loads the next floors.
 * Job I2, like and bookmark: the like button of a thread's footer likes the thread on the server once
 * its send timer has run, and shows the count; the bookmark button saves the thread to the user's
 * bookmarks, and a second tap takes it out; a thread gone from the server is not saved. (Nothing in
 * the app opens the bookmark list: GetSavedThreadRequest has no caller.)
 * Job I4, moderation: the owner of a bar deletes another user's floor from its menu, with a reason
 * on the admin delete screen; the floor leaves the thread on the server and is marked deleted on the
 * phone. A floor whose thread is gone from the server is not deleted, and its thread screen closes.
 * The owner deletes another user's thread from its first floor's menu the same way: it leaves the
 * server and the bar's thread list. (No screen deletes a comment: the admin delete screen is never
 * given one, and the author's comment delete request has no caller.)
 * (Kick and ban open a screen whose form the first commit lacks; nothing opens apply-to-own.)
 * (BarJobsTest and BarMoreJobsTest have the other bar jobs.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BarFindJobsTest {

	/** the user who made the bar (not signed in here) */
	private static final int OWNER = 20001;

	private ChatServer server;
	private BarDesk.Bar cats;
	/** the signed-in user */
	private int me;

	@Before
	public void startServer() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(21000));
		cats = server.bars.createBar(OWNER, "Cats", 1);
		server.bars.startThread(cats.id, OWNER, "Hello cats", "Cats are here");
	}

	@After
	public void stopServer() {
		TcpClient.getInstance().disconnect();
		server.stop();
	}

	@Test
	public void barSearchListsTheBarsWhoseNameHoldsTheWord() throws Exception {
		server.bars.createBar(OWNER, "Dogs", 1);
		Activity home = signIn("91234573");
		Activity barsHome = BarJobsTest.openBars(home);
		assertTrue(AppHost.texts(barsHome).containsAll(Arrays.asList("Cats", "Dogs", "Birds")));

		final Activity search = AppHost.launch(new Intent(barsHome, BTBarSearchActivity.class));
		AppHost.settle();
		tap(findText(search, search.getString(R.string.bt_bar_forums)));
		ViewGroup box = (ViewGroup) SignIn.find(search.getWindow().getDecorView(), BBSearchView.class);
		SignIn.touchTap(box.getChildAt(0));
		EditText input = (EditText) SignIn.find(box, EditText.class);
		assertEquals(((View) box.getParent()).getWidth(), box.getRight()); // opened, the box reaches across the bar to its end: its input shows wide
		input.setText("cat");
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(search).contains("Cats")));
		assertFalse(AppHost.texts(search).contains("Dogs"));
		assertFalse(AppHost.texts(search).contains("Birds"));

		input.setText("fish");
		assertTrue(AppHost.settleUntil(() -> !AppHost.texts(search).contains("Cats")));
		assertFalse(AppHost.texts(search).contains("Dogs"));
	}

	@Test
	public void threadAndPostTabsListTheThreadsAndFloorsHoldingTheWord() throws Exception {
		server.bars.addPost(cats.threads.get(0), OWNER, "Dogs too");
		server.bars.startThread(cats.id, OWNER, "Hello dogs", "Dogs are here");
		Activity home = signIn("91234576");
		tap(findText(BarJobsTest.openBars(home), "Cats"));
		Activity bar = next();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(bar).contains("Hello dogs")));
		tap(findText(bar, "Hello cats"));
		Activity thread = next();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(thread).containsAll(Arrays.asList("Cats are here", "Dogs too"))));

		final Activity search = AppHost.launch(new Intent(thread, BTBarSearchActivity.class));
		AppHost.settle();
		ViewGroup box = (ViewGroup) SignIn.find(search.getWindow().getDecorView(), BBSearchView.class);
		SignIn.touchTap(box.getChildAt(0));
		((EditText) SignIn.find(box, EditText.class)).setText("cat");
		tap(findText(search, search.getString(R.string.bt_bar_threads)));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(search).contains("Hello cats")));
		assertFalse(AppHost.texts(search).contains("Hello dogs"));

		tap(findText(search, search.getString(R.string.bt_bar_posts)));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(search).contains("Cats are here")));
		assertFalse(AppHost.texts(search).contains("Dogs too"));
		assertFalse(AppHost.texts(search).contains("Dogs are here"));
	}

	@Test
	public void barMembersAreListedByName() throws Exception {
		Activity home = signIn("91234575");
		server.bars.addMember(cats.id, me);
		// registered after the signed-in user: the app may keep a user of Bob's id (ids restart with
		// each server) from the class's other tests
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591234580", "Bob", null);
		bob.close();
		server.bars.addMember(cats.id, bob.userId);

		final Activity members = AppHost.launch(new Intent(home, BTBarMemberListActivity.class).putExtra("barid", cats.id));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(members).containsAll(Arrays.asList("Alice", "Bob"))));
	}

	@Test
	public void linkInAPostOpensInTheAppsBrowser() throws Exception {
		BarDesk.Post floor = server.bars.addPost(cats.threads.get(0), OWNER, "A cat site");
		floor.attachments.add(new Attachment("url", null, ByteString.of(new AttachmentRawUrl("All about cats", null,
				"Cat facts", "link", "https://cats.example/facts").toByteArray())));
		Activity home = signIn("91234574");
		tap(findText(BarJobsTest.openBars(home), "Cats"));
		Activity bar = next();
		tap(findText(bar, "Hello cats"));
		Activity thread = next();
		assertTrue(AppHost.texts(thread).containsAll(Arrays.asList("A cat site", "Cat facts", "cats.example")));

		tap(findText(thread, "Cat facts"));
		Intent opened = SignIn.lastStarted();
		assertEquals(BTWebViewActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("https://cats.example/facts", opened.getStringExtra("b.url"));
	}

	/** The cats thread, grown to 40 floors, opened by a new user of that number. */
	private Activity openLongCatsThread(String phone) throws Exception {
		long threadId = cats.threads.get(0);
		for (int floor = 2; floor <= 40; floor++) {
			server.bars.addPost(threadId, OWNER, "Reply " + floor);
		}
		return openCatsThread(phone);
	}

	@Test
	public void seekBarJumpsToTheLastFloor() throws Exception {
		Activity thread = openLongCatsThread("91234570");
		assertFalse(AppHost.texts(thread).contains("Reply 40"));

		tap(thread.findViewById(R.id.bar_post_count));
		SeekBar seek = (SeekBar) thread.findViewById(R.id.seek_bar);
		assertEquals(View.VISIBLE, seek.getVisibility());
		SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
		drag.onStartTrackingTouch(seek);
		seek.setProgress(seek.getMax());
		drag.onStopTrackingTouch(seek);
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(thread).contains("Reply 40")));
	}

	@Test
	public void scrollingToTheThreadsEndLoadsMoreFloors() throws Exception {
		Activity thread = openLongCatsThread("91234593");
		ListView floors = (ListView) SignIn.find(thread.getWindow().getDecorView(), ListView.class);
		AbsListView.OnScrollListener scroll = shadowOf(floors).getOnScrollListener();
		int count = floors.getAdapter().getCount();
		scroll.onScroll(floors, count - 1, 1, count);
		scroll.onScrollStateChanged(floors, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppHost.settleUntil(() -> floors.getAdapter().getCount() > count));
	}

	@Test
	public void likeButtonLikesTheThread() throws Exception {
		Activity thread = openCatsThread("91234577");
		BarDesk.Thread hello = server.bars.thread(cats.threads.get(0));
		Button like = (Button) thread.findViewById(R.id.bar_post_liked);
		tap(like);
		assertEquals("1", like.getText().toString());
		assertTrue(AppHost.settleUntil(() -> hello.likers.contains(me)));
	}

	@Test
	public void bookmarkButtonSavesTheThreadAndASecondTapTakesItOut() throws Exception {
		Activity thread = openCatsThread("91234578");
		long threadId = cats.threads.get(0);
		View bookmark = thread.findViewById(R.id.bar_post_bookmark);
		tap(bookmark);
		assertTrue(AppHost.settleUntil(() -> DatabaseManager.getInstance().getBarBookmarkThreadDao().get(threadId) != null));
		assertTrue(server.bars.savedThreadsOf(me).contains(threadId));

		tap(bookmark);
		assertTrue(AppHost.settleUntil(() -> !server.bars.savedThreadsOf(me).contains(threadId)));
		assertTrue(AppHost.settleUntil(() -> DatabaseManager.getInstance().getBarBookmarkThreadDao().get(threadId) == null));
	}

	@Test
	public void aThreadGoneFromTheServerIsNotBookmarked() throws Exception {
		Activity thread = openCatsThread("91234579");
		long threadId = cats.threads.get(0);
		server.bars.removeThread(threadId);
		tap(thread.findViewById(R.id.bar_post_bookmark));
		AppHost.settle();
		assertTrue(server.bars.savedThreadsOf(me).isEmpty());
		assertEquals(null, DatabaseManager.getInstance().getBarBookmarkThreadDao().get(threadId));
	}

	/** Signs in, opens the Cats bar from the bars home and its thread "Hello cats". */
	private Activity openCatsThread(String phone) throws Exception {
		Activity home = signIn(phone);
		tap(findText(BarJobsTest.openBars(home), "Cats"));
		Activity bar = next();
		tap(findText(bar, "Hello cats"));
		Activity thread = next();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(thread).contains("Cats are here")));
		return thread;
	}

	/**
	 * A user the server has, who owns another bar (so the bars open on their home), logs in from
	 * the launcher with bars turned on; returns the home screen.
	 */
	private Activity signIn(String phone) throws Exception {
		AppUpdateConfig.getInstance()._setString("bar_enabled", "all");
		ChatJobsTest.Peer peer = ChatJobsTest.Peer.register(server, "65" + phone, "Alice", null);
		peer.close();
		me = peer.userId;
		server.bars.createBar(me, "Birds", 1);
		return SignIn.logIn(server, phone, "secret");
	}

	private static Activity next() {
		return BarJobsTest.next();
	}

	private static void tap(View view) {
		BarJobsTest.tap(view);
	}

	private static View findText(Activity activity, String text) {
		return BarJobsTest.findText(activity, text);
	}

	@Test
	public void ownerDeletesAnotherUsersFloorWithAReason() throws Exception {
		Activity home = signIn("91234581");
		BarDesk.Thread hello = server.bars.startThread(server.bars.barNamed("Birds").id, OWNER, "Hello birds", "Birds are here");
		BarDesk.Post reply = server.bars.addPost(hello.id, OWNER, "Buy cheap seeds");
		Activity delete = adminDeleteOf(home, "Buy cheap seeds");
		tap(delete.findViewById(R.id.delete_button));
		assertTrue(AppHost.settleUntil(() -> delete.isFinishing()));
		assertEquals(delete.getString(R.string.bt_bar_delete_post_success), ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(hello.posts.get(0)), hello.posts);
		assertTrue(DatabaseManager.getInstance().getBarPostDao().get(reply.id).isDeleted());
	}

	@Test
	public void deletingAFloorOfAThreadGoneFromTheServerClosesTheThread() throws Exception {
		Activity home = signIn("91234582");
		BarDesk.Thread hello = server.bars.startThread(server.bars.barNamed("Birds").id, OWNER, "Hello birds", "Birds are here");
		BarDesk.Post reply = server.bars.addPost(hello.id, OWNER, "Buy cheap seeds");
		Activity delete = adminDeleteOf(home, "Buy cheap seeds");
		server.bars.removeThread(hello.id);
		tap(delete.findViewById(R.id.delete_button));
		assertTrue(AppHost.settleUntil(() -> threadScreen.isFinishing()));
		assertEquals(1, DatabaseManager.getInstance().getBarThreadDao().get(hello.id).getStatus());
		assertFalse(DatabaseManager.getInstance().getBarPostDao().get(reply.id).isDeleted());
	}

	@Test
	public void ownerDeletesAnotherUsersThreadWithAReason() throws Exception {
		Activity home = signIn("91234583");
		BarDesk.Thread hello = server.bars.startThread(server.bars.barNamed("Birds").id, OWNER, "Hello birds", "Birds are here");
		Activity delete = adminDeleteOf(home, "Birds are here");
		tap(delete.findViewById(R.id.delete_button));
		assertTrue(AppHost.settleUntil(() -> delete.isFinishing()));
		assertTrue(ShadowToast.showedToast(delete.getString(R.string.bt_bar_delete_thread_success)));
		assertEquals(null, server.bars.thread(hello.id));
		assertTrue(AppHost.settleUntil(() -> !AppHost.texts(barScreen).contains("Hello birds")));
		assertTrue(AppHost.settleUntil(() -> threadScreen.isFinishing()));
	}

	/** the bar and thread screens adminDeleteOf opened */
	private Activity barScreen, threadScreen;

	/**
	 * Opens the signed-in user's bar Birds and its thread "Hello birds", and from the menu of the
	 * floor showing the text, Delete; returns the admin delete screen with a reason typed.
	 */
	private Activity adminDeleteOf(Activity home, String floorText) {
		tap(findText(BarJobsTest.openBars(home), "Birds"));
		Activity bar = barScreen = next();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(bar).contains("Hello birds")));
		tap(findText(bar, "Hello birds"));
		Activity thread = threadScreen = next();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(thread).contains(floorText)));
		View floor = findText(thread, floorText);
		while (!floor.isLongClickable()) {
			floor = (View) floor.getParent();
		}
		floor.performLongClick();
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), thread.getString(R.string.label_delete));
		Activity delete = next();
		assertEquals(BTBarAdminDeleteActivity.class, delete.getClass());
		((EditText) delete.findViewById(R.id.delete_reason)).setText("Spam");
		return delete;
	}
}
