package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.veltenex.app.NetworkLevels;
import com.veltenex.net.TcpClient;
import com.veltenex.ui.control.BadgeItem;
import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.bars.ui.category.BTBarCategoryActivity;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.create.BTBarCreateActivity;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.welcome.BTBarWelcomeActivity;
import com.zalsabex.ui.view.hive.BTHiveView;
import com.zalsabex.ui.view.hive.cell.BTHiveForumRowItemView;
import java.io.IOException;
import java.util.Arrays;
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
 * Job I1: from the home's hive tab into the bars (welcome, then home), a topic picked on the
 * welcome page joins its bar (and picked again leaves it: job I2's leave), a bar created from the
 * bars home is the server's; the bars home's category browser lists the categories with their bar
 * counts and names, and a category its bars.
 * Job I2: a bar opened from the bars home lists its threads; join and check-in reach the server
 * and show; a thread opened from the list shows its posts, and only its author's on "author only".
 * Job I3: a comment written on a post's comments screen reaches the server and shows; a reply
 * written from the first floor's menu is sent by the app's delivery service, reaches the server, and
 * the app tells it was sent, and the open thread lists it; the user's own floor edited from its
 * menu keeps the new text at the server and shows it. (A new thread: BarMoreJobsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BarJobsTest {

	/** the user who made the bars the signed-in user finds (not signed in here) */
	private static final int OWNER = 20001;

	private ChatServer server;
	/** the home screen the sign-in ends on */
	private Activity home;
	private BarDesk.Bar cats;
	private BarDesk.Thread hello;

	@Before
	public void startServer() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(21000));
		cats = server.bars.createBar(OWNER, "Cats", 1);
		hello = server.bars.startThread(cats.id, OWNER, "Hello cats", "Cats are here");
	}

	@After
	public void stopServer() {
		TcpClient.getInstance().disconnect();
		server.stop();
	}

	@Test
	public void welcomeTopicJoinsOrLeavesAndCreatedBarIsTheServers() throws Exception {
		int me = signIn("91234567");
		Activity welcome = openBars();
		assertEquals(BTBarWelcomeActivity.class, welcome.getClass());
		assertTrue(AppHost.texts(welcome).contains("Cats"));

		tap(findText(welcome, "Cats"));
		assertTrue(cats.members.containsKey(me));
		tap(findText(welcome, "Cats"));
		assertTrue(AppHost.settleUntil(() -> !cats.members.containsKey(me)));
		SignIn.touchTap(welcome.findViewById(R.id.welcome_start_button));
		AppHost.settle();
		Activity barsHome = next();
		assertEquals(BTBarHomeActivity.class, barsHome.getClass());
		assertTrue(AppHost.texts(barsHome).contains("Cats"));

		SignIn.touchTap(barsHome.findViewById(R.id.bar_create_bar));
		Activity create = next();
		assertEquals(BTBarCreateActivity.class, create.getClass());
		((EditText) create.findViewById(R.id.bar_create_name)).setText("Dogs");
		SignIn.touchTap(create.findViewById(R.id.submit_button));
		AppHost.settle();
		assertTrue(create.isFinishing());
		BarDesk.Bar dogs = server.bars.barNamed("Dogs");
		assertNotNull(dogs);
		assertEquals(me, dogs.ownerId);
		assertEquals(BarDesk.ROLE_OWNER, dogs.members.get(me).role);
	}

	@Test
	public void barThreadsJoinCheckInAndThreadPosts() throws Exception {
		server.bars.addPost(hello.id, OWNER + 1, "Woof");
		server.bars.addPost(hello.id, OWNER, "Meow");
		int me = signIn("91234568");
		Activity bar = openCats(me);
		assertEquals(BTBarThreadsActivity.class, bar.getClass());
		assertTrue(AppHost.texts(bar).contains("Hello cats"));

		tap(findText(bar, bar.getString(R.string.bt_join)));
		assertTrue(cats.members.containsKey(me));
		tap(findText(bar, bar.getString(R.string.bt_bar_check_in)));
		assertEquals(1, cats.members.get(me).checkins);
		assertEquals(BarDesk.CHECK_IN_SCORE, cats.members.get(me).score);
		assertNotNull(findText(bar, bar.getString(R.string.bt_bar_checkin_days, 1)));

		tap(findText(bar, "Hello cats"));
		Activity thread = next();
		assertEquals(BTBarPostsActivity.class, thread.getClass());
		assertTrue(AppHost.texts(thread).contains("Cats are here"));
		assertTrue(AppHost.texts(thread).containsAll(Arrays.asList("Meow", "Woof")));

		tap(findText(thread, thread.getString(R.string.bt_author_only)));
		assertTrue(AppHost.texts(thread).containsAll(Arrays.asList("Cats are here", "Meow")));
		assertFalse(AppHost.texts(thread).contains("Woof"));
	}

	@Test
	public void commentOnAPostReachesServerAndShows() throws Exception {
		BarDesk.Post meow = server.bars.addPost(hello.id, OWNER, "Meow");
		int me = signIn("91234569");
		Activity bar = openCats(me);
		tap(findText(bar, "Hello cats"));
		Activity thread = next();

		tap(findText(thread, "Meow"));
		Activity comments = next();
		assertEquals(BTBarCommentsActivity.class, comments.getClass());
		((EditText) comments.findViewById(R.id.bar_comment_emoji_edit)).setText("Nice cat");
		SignIn.touchTap(comments.findViewById(R.id.bar_comment_detail_btn_send));
		AppHost.settle();

		assertEquals(1, meow.comments.size());
		BarDesk.Comment comment = server.bars.comment(meow.comments.get(0));
		assertEquals(me, comment.userId);
		assertEquals("Nice cat", comment.content);
		assertTrue(showsTextContaining(comments, "Nice cat"));
	}

	@Test
	public void replyToAThreadIsSentToServer() throws Exception {
		int me = signIn("91234570");
		Activity bar = openCats(me);
		tap(findText(bar, "Hello cats"));
		Activity thread = next();

		View firstFloor = findText(thread, "Cats are here");
		while (!firstFloor.isLongClickable()) {
			firstFloor = (View) firstFloor.getParent();
		}
		firstFloor.performLongClick();
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), thread.getString(R.string.label_reply));
		Activity compose = next();
		assertEquals(BTBarComposeActivity.class, compose.getClass());
		((EditText) compose.findViewById(R.id.bars_content_post)).setText("Purr purr");
		SignIn.touchTap(sendButton(compose.getWindow().getDecorView()));
		AppHost.settle();
		AppHost.runStartedServices(20);

		assertEquals(2, hello.posts.size());
		BarDesk.Post reply = server.bars.post(hello.posts.get(1));
		assertEquals(me, reply.userId);
		assertEquals("Purr purr", reply.content);
		assertTrue(compose.isFinishing());
		assertEquals(compose.getString(R.string.bt_bar_post_sent_successfully), ShadowToast.getTextOfLatestToast());
		assertTrue(AppHost.texts(thread).contains("Purr purr"));
	}

	@Test
	public void myPostEditedFromItsMenuKeepsTheNewText() throws Exception {
		int me = signIn("91234591");
		BarDesk.Post meow = server.bars.addPost(hello.id, me, "Meow");
		Activity bar = openCats(me);
		tap(findText(bar, "Hello cats"));
		Activity thread = next();

		View floor = findText(thread, "Meow");
		while (!floor.isLongClickable()) {
			floor = (View) floor.getParent();
		}
		floor.performLongClick();
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), thread.getString(R.string.bt_edit));
		Activity compose = next();
		EditText content = (EditText) compose.findViewById(R.id.bars_content_post);
		assertEquals("Meow", content.getText().toString());
		content.setText("Meow meow");
		SignIn.touchTap(sendButton(compose.getWindow().getDecorView()));
		AppHost.settle();
		AppHost.runStartedServices(20);

		assertEquals("Meow meow", meow.content);
		assertEquals(compose.getString(R.string.bt_bar_post_update_sucessfully), ShadowToast.getTextOfLatestToast());
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(thread).contains("Meow meow")));
	}

	@Test
	public void categoryListsTheBarsOfTheCategory() throws Exception {
		server.bars.createBar(OWNER, "Goals", 3);
		int me = signIn("91234590");
		server.bars.createBar(me, "Birds", 1);
		Activity barsHome = openBars();
		tap(barsHome.findViewById(R.id.bar_browser_by_category));
		Activity categories = next();
		assertEquals(BTBarCategoryActivity.class, categories.getClass());
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(categories).containsAll(Arrays.asList("Sports(1)", "Cats, Birds"))));

		SignIn.tapRow(categories.getWindow().getDecorView(), "General(2)");
		Activity list = next();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(list).containsAll(Arrays.asList("Cats", "Birds"))));
		assertFalse(AppHost.texts(list).contains("Goals"));
	}

	/** The compose screen's send button: the action-bar button whose BadgeItem shows the send icon. */
	static View sendButton(View view) {
		return actionButton(view, R.drawable.titlebar_ic_send_a);
	}

	/** The action-bar button whose BadgeItem shows the icon. */
	static View actionButton(View view, int icon) {
		if (view.getTag() instanceof BadgeItem && ((BadgeItem) view.getTag()).getDrawable() == icon) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = actionButton(((ViewGroup) view).getChildAt(i), icon);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Signed in as a user who owns another bar (so the bars open on their home), the bars home,
	 * then the Cats bar from its rows.
	 */
	private Activity openCats(int me) {
		server.bars.createBar(me, "Birds", 1);
		Activity barsHome = openBars();
		assertEquals(BTBarHomeActivity.class, barsHome.getClass());
		tap(findText(barsHome, "Cats"));
		return next();
	}

	private static boolean showsTextContaining(Activity activity, String part) {
		for (String text : AppHost.texts(activity)) {
			if (text.contains(part)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A user the server has logs in from the launcher (SignIn.logIn); the app config the config
	 * server hands out turns bars on. Returns the user's id; home is the screen the log-in ends on.
	 */
	private int signIn(String phone) throws Exception {
		AppUpdateConfig.getInstance()._setString("bar_enabled", "all");
		ChatJobsTest.Peer me = ChatJobsTest.Peer.register(server, "65" + phone, "Alice", null);
		me.close();
		home = SignIn.logIn(server, phone, "secret");
		return me.userId;
	}

	/** The home screen's hive tab, then its forum row. */
	private Activity openBars() {
		return openBars(home);
	}

	/** The home screen's hive tab, then its forum row. */
	static Activity openBars(Activity home) {
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.HIVE));
		AppHost.settle();
		ListView hive = (ListView) SignIn.find(SignIn.find(home.getWindow().getDecorView(), BTHiveView.class), ListView.class);
		for (int i = 0; i < hive.getAdapter().getCount(); i++) {
			View row = hive.getAdapter().getView(i, null, hive);
			if (row instanceof BTHiveForumRowItemView) {
				SignIn.touchRow(hive, i);
			}
		}
		return next();
	}

	/** The Activity the app started last, launched. */
	static Activity next() {
		Activity activity = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		return activity;
	}

	/** Taps a view, or the nearest view holding it that takes taps. */
	static void tap(View view) {
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		SignIn.touchTap(view);
		AppHost.settle();
	}

	static View findText(Activity activity, String text) {
		return SignIn.findText(activity.getWindow().getDecorView(), text);
	}

}
