package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;
import com.veltenex.net.TcpClient;
import com.veltenex.widget.BImageGridView;
import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.protocol.noti.WarningType;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.image.BTBarImageBrowserActivity;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.notification.BTBarNotificationActivity;
import com.zalsabex.bars.ui.posts.cells.BTBarPostInfoBaseItemView;
import com.zalsabex.bars.ui.threads.BarEditBG;
import com.zalsabex.bars.ui.widgets.BTBarImageGridView;
import com.zalsabex.ui.view.gallery.BBGalleryActivity;
import com.zalsabex.ui.view.gallery.BBGalleryImageView;
import com.zalsabex.ui.view.gallery.album.BBGalleryAlbumActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import com.squareup.wire.Wire;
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
import stubserver.FileStore;

/**
 * Job I3, a new thread: from a bar's "new thread" bar, the app asks for a photo or a link and
 * sends nothing without one; with a photo from the album, the photo goes up to the file store, the
 * thread reaches the server and the bar lists it. (BarJobsTest has I1, I2 and the rest of I3.)
 * Job I4, notifications: a reply in the user's own thread is a notification the bars home fetches
 * and acks, and its notification button lists it; a reply in another's thread is not the user's.
 * Job I4, admins: the bar's owner makes a member an admin from the member's floor; kick and ban:
 * the owner kicks one member and bans another from their floors; the bar's cover: the owner
 * changes it from its thread list.
 * Job I5, full-size thread images: a floor's photo tapped opens the image browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BarMoreJobsTest {

	/** the user who made the bar the signed-in user posts in (not signed in here) */
	private static final int OWNER = 20001;
	/** a member of the signed-in user's bar (not signed in here) */
	private static final int BOB = 20002;
	/** another member of the signed-in user's bar (not signed in here) */
	private static final int CAROL = 20003;

	private ChatServer server;
	private FileStore files;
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
		if (files != null) {
			files.stop();
		}
	}

	@Test
	public void newThreadWithAnAlbumPhotoIsListedInTheBar() throws Exception {
		files = new FileStore();
		files.start(AppHost.freePort(21100));
		SignIn.pointAt(files);
		PhonePhotos.install();
		Activity home = signIn("91234571");
		Activity barsHome = BarJobsTest.openBars(home);
		tap(findText(barsHome, "Cats"));
		Activity bar = next();
		tap(findText(bar, bar.getString(R.string.bt_bar_create_new_thread)));
		Activity compose = next();
		assertEquals(BTBarComposeActivity.class, compose.getClass());
		((EditText) compose.findViewById(R.id.bar_title_post)).setText("Sleepy cat");
		((EditText) compose.findViewById(R.id.bars_content_post)).setText("Look at him");

		// without a photo or a link the app asks for one and sends nothing
		SignIn.touchTap(sendButton(compose.getWindow().getDecorView()));
		AppHost.settle();
		assertNotNull(SignIn.findText(SignIn.latestPopup(), compose.getString(R.string.bt_bar_at_least_one_image_url)));
		assertEquals(1, cats.threads.size());
		SignIn.tapText(SignIn.latestPopup(), compose.getString(R.string.bt_ok));

		View grid = SignIn.find(compose.getWindow().getDecorView(), BTBarImageGridView.class);
		SignIn.touchTap(SignIn.find(grid, ImageButton.class));
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), compose.getString(R.string.label_album));
		Intent galleryIntent = nextForResult(compose, BBGalleryActivity.class);
		Activity gallery = AppHost.launch(galleryIntent);
		AppHost.settle();
		SignIn.tapText(gallery.getWindow().getDecorView(), PhonePhotos.ALBUM);
		Intent albumIntent = nextForResult(gallery, BBGalleryAlbumActivity.class);
		Activity album = AppHost.launch(albumIntent);
		AppHost.settle();
		SignIn.touchTap(SignIn.find(album.getWindow().getDecorView(), BBGalleryImageView.class));
		AppHost.settle();
		SignIn.touchTap(actionButton(album.getWindow().getDecorView(), R.drawable.titlebar_ic_done_a));
		AppHost.settle();
		SignIn.giveResult(gallery, albumIntent, album);
		SignIn.giveResult(compose, galleryIntent, gallery);
		assertEquals(1, ((BTBarImageGridView) grid).getLocalImages().size());

		SignIn.touchTap(sendButton(compose.getWindow().getDecorView()));
		AppHost.settle();
		AppHost.runStartedServices(20);
		AppHost.settle();

		assertEquals(2, cats.threads.size());
		BarDesk.Thread sent = server.bars.thread(cats.threads.get(1));
		assertEquals(me, sent.userId);
		assertEquals("Sleepy cat", sent.title);
		assertTrue(AppHost.texts(bar).contains("Sleepy cat"));
	}

	/**
	 * Job I3, drafts: a new thread left with Back is kept as the bar's draft; the bar's "new thread"
	 * then offers it, and the draft recovered opens the compose screen with it.
	 */
	@Test
	public void newThreadLeftWithBackReopensAsItsDraft() throws Exception {
		Activity home = signIn("91234574");
		tap(findText(BarJobsTest.openBars(home), "Cats"));
		Activity bar = next();
		tap(findText(bar, bar.getString(R.string.bt_bar_create_new_thread)));
		Activity compose = next();
		((EditText) compose.findViewById(R.id.bar_title_post)).setText("Sleepy cat");
		compose.onBackPressed();
		AppHost.settle();
		assertTrue(compose.isFinishing());
		assertTrue(ShadowToast.showedToast(compose.getString(R.string.hud_bar_your_thread_is_saved_as_draft)));

		tap(findText(bar, bar.getString(R.string.bt_bar_create_new_thread)));
		SignIn.tapText(SignIn.latestPopup(), bar.getString(R.string.label_recovery_previous_draft));
		// (the first compose screen asked for the location permission too, so its request is started as well)
		Activity again = AppHost.launch(SignIn.lastStarted(BTBarComposeActivity.class));
		assertEquals("Sleepy cat", ((EditText) again.findViewById(R.id.bar_title_post)).getText().toString());
	}

	@Test
	public void replyInMyThreadIsListedInMyNotifications() throws Exception {
		Activity home = signIn("91234572");
		BarDesk.Thread mine = server.bars.startThread(server.bars.barNamed("Birds").id, me, "Birds hello", "Tweet");
		server.bars.addPost(mine.id, OWNER, "Nice birds");
		server.bars.addPost(cats.threads.get(0), OWNER + 1, "Woof");
		Activity barsHome = BarJobsTest.openBars(home);
		assertEquals(BTBarHomeActivity.class, barsHome.getClass());
		assertTrue(server.bars.notificationsOf(me).isEmpty());

		SignIn.touchTap(actionButton(barsHome.getWindow().getDecorView(), R.drawable.titlebar_ic_messages_a));
		AppHost.settle();
		Activity notifications = next();
		assertEquals(BTBarNotificationActivity.class, notifications.getClass());
		assertTrue(AppHost.texts(notifications).contains("Nice birds"));
		assertFalse(AppHost.texts(notifications).contains("Woof"));
		assertEquals(1, server.bars.notificationsOf(OWNER).size());

		// the notification tapped opens the thread it tells of
		// a finger on the post's text, which starts the row's text, through the window
		int[] at = new int[2];
		findText(notifications, "Nice birds").getLocationInWindow(at);
		SignIn.touchTap(notifications.getWindow().getDecorView(), at[0] + 2, at[1] + 2);
		Activity thread = next();
		assertEquals(BTBarCommentsActivity.class, thread.getClass());
		assertTrue(AppHost.texts(thread).contains("Nice birds"));
	}

	@Test
	public void ownerMakesAMemberAnAdminFromHisFloor() throws Exception {
		Activity home = signIn("91234592");
		BarDesk.Bar birds = server.bars.barNamed("Birds");
		server.bars.addMember(birds.id, BOB);
		server.bars.startThread(birds.id, BOB, "Bird feeder", "Seeds for all");
		tap(findText(BarJobsTest.openBars(home), "Birds"));
		Activity bar = next();
		tap(findText(bar, "Bird feeder"));
		Activity thread = next();

		View floor = findText(thread, "Seeds for all");
		while (!(floor instanceof BTBarPostInfoBaseItemView)) {
			floor = (View) floor.getParent();
		}
		tap(floor.findViewById(R.id.bars_post_avatar));
		SignIn.tapText(SignIn.latestPopup(), thread.getString(R.string.bt_bar_promote_to_admin));
		// the toast names the member promoted
		String promoted = thread.getString(R.string.bt_bar_promote_admin_successfully, "");
		assertTrue(AppHost.settleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(promoted)));
		assertEquals(BarDesk.ROLE_ADMIN, birds.members.get(BOB).role);
	}

	/**
	 * Job I4, kick and ban: from a member's floor the owner kicks Bob for the first duration offered
	 * (a day) and bans Carol for the last (a week), each with a reason; each screen closes on the
	 * server's answer, and the member has left the bar until then and is told by a warning.
	 */
	@Test
	public void ownerKicksOneMemberAndBansAnother() throws Exception {
		Activity home = signIn("91234593");
		BarDesk.Bar birds = server.bars.barNamed("Birds");
		server.bars.addMember(birds.id, BOB);
		server.bars.addMember(birds.id, CAROL);
		long feeder = server.bars.startThread(birds.id, BOB, "Bird feeder", "Seeds for all").id;
		server.bars.addPost(feeder, CAROL, "Crumbs too");
		tap(findText(BarJobsTest.openBars(home), "Birds"));
		tap(findText(next(), "Bird feeder"));
		Activity thread = next();

		long start = System.currentTimeMillis() / 1000;
		kickOrBan(thread, "Seeds for all", R.string.bt_bar_kick, 0, "Spam");
		kickOrBan(thread, "Crumbs too", R.string.bt_bar_ban, 2, "Rude");
		assertFalse(birds.members.containsKey(BOB));
		assertFalse(birds.members.containsKey(CAROL));
		assertEquals(BarDesk.STATUS_KICKED, birds.away.get(BOB).status);
		assertEquals(BarDesk.STATUS_BANNED, birds.away.get(CAROL).status);
		// a day from the kick, a week from the ban (the phone's clock runs on while the app settles)
		long bobAway = birds.away.get(BOB).recoverytime - start;
		long carolAway = birds.away.get(CAROL).recoverytime - start;
		assertTrue(bobAway >= 86400 - 5 && bobAway < 2 * 86400);
		assertTrue(carolAway >= 7 * 86400 - 5 && carolAway < 8 * 86400);
		WarningNotification warning = server.bars.warningsOf(BOB).get(0);
		assertEquals(WarningType.Kick, warning.type);
		assertEquals("Spam", new Wire().parseFrom(warning.protoinfo.toByteArray(), UpdateMemberExtraInfo.class).reason);
		assertEquals(WarningType.Ban, server.bars.warningsOf(CAROL).get(0).type);
	}

	/**
	 * Job I4, the bar's cover: the owner taps his bar's cover in its thread list, picks a photo from
	 * the album and saves; the photo goes up to the file store, the server keeps it as the bar's
	 * cover and the thread list shows it.
	 */
	@Test
	public void ownerChangesTheBarCoverFromItsThreadList() throws Exception {
		files = new FileStore();
		files.start(AppHost.freePort(21300));
		SignIn.pointAt(files);
		PhonePhotos.install();
		Activity home = signIn("91234594");
		BarDesk.Bar birds = server.bars.barNamed("Birds");
		tap(findText(BarJobsTest.openBars(home), "Birds"));
		Activity bar = next();
		ImageView cover = (ImageView) bar.findViewById(R.id.bars_thread_list_header_image);
		SignIn.touchTap(cover);
		Activity edit = next();
		assertEquals(BarEditBG.class, edit.getClass());
		SignIn.touchTap(edit.findViewById(R.id.bar_cover));
		SignIn.avatarFromAlbum(edit);
		SignIn.touchTap(edit.findViewById(R.id.save));
		assertTrue(AppHost.settleUntil(edit::isFinishing));

		String coverId = birds.extra.coverIconIds.get(0);
		assertNotNull(files.file(coverId));
		assertTrue(AppHost.settleUntil(() -> cover.getDrawable() instanceof TransitionDrawable));
	}

	/** Opens the floor author's menu, its kick or ban item, and sends it with that duration and reason. */
	private static void kickOrBan(Activity thread, String floorText, int item, int duration, String reason) {
		View floor = findText(thread, floorText);
		while (!(floor instanceof BTBarPostInfoBaseItemView)) {
			floor = (View) floor.getParent();
		}
		tap(floor.findViewById(R.id.bars_post_avatar));
		SignIn.tapText(SignIn.latestPopup(), thread.getString(item));
		Activity screen = next();
		SignIn.touchTap(((RadioGroup) screen.findViewById(R.id.kick_ban_duration)).getChildAt(duration));
		((EditText) screen.findViewById(R.id.kick_ban_reason)).setText(reason);
		SignIn.touchTap(screen.findViewById(R.id.kick_ban_button));
		assertTrue(AppHost.settleUntil(screen::isFinishing));
	}

	/** A finger's tap on the view, or the nearest view holding it that takes taps: down, then up. */

	/**
	 * Job I5, full-size thread images: a thread whose first floor holds a photo (kept at the file
	 * store) shows it as a thumbnail; a tap opens the image browser with the photo full size and the
	 * floor's text, and a tap on the photo closes the browser.
	 */
	@Test
	public void threadPhotoTappedShowsFullSize() throws Exception {
		files = new FileStore();
		files.start(AppHost.freePort(21200));
		SignIn.pointAt(files);
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		files.keep("7301", jpeg.toByteArray());
		BarDesk.Thread shown = server.bars.startThread(cats.id, OWNER, "Cat photo", "See him");
		server.bars.post(shown.posts.get(0)).attachments.add(new Attachment("image", "jpg",
				ByteString.of(new AttachmentRawImage("7301", 30, 40).toByteArray())));
		Activity home = signIn("91234573");
		Activity barsHome = BarJobsTest.openBars(home);
		tap(findText(barsHome, "Cats"));
		Activity bar = next();
		tap(findText(bar, "Cat photo"));
		Activity thread = next();

		BImageGridView thumbs = (BImageGridView) SignIn.find(thread.getWindow().getDecorView(), BImageGridView.class);
		assertTrue(AppHost.settleUntil(() -> thumbs.getChildCount() == 1));
		tap(thumbs.getChildAt(0));
		Activity browser = next();
		assertEquals(BTBarImageBrowserActivity.class, browser.getClass());
		GTouchImageLoadingView full = (GTouchImageLoadingView) SignIn.find(browser.getWindow().getDecorView(), GTouchImageLoadingView.class);
		// the photo as downloaded from the file store, at its own size
		assertTrue(AppHost.settleUntil(() -> full.getActualImageView().getDrawable() instanceof BitmapDrawable));
		assertEquals(40, ((BitmapDrawable) full.getActualImageView().getDrawable()).getBitmap().getWidth());
		assertTrue(AppHost.texts(browser).containsAll(Arrays.asList("1/1", "See him")));

		SignIn.touchTap(full.getActualImageView());
		AppHost.settle();
		assertTrue(browser.isFinishing());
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

	/** The next Activity of this type the app started for a result (those started before it passed). */
	private static Intent nextForResult(Activity activity, Class<? extends Activity> type) {
		Intent intent;
		do {
			intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		} while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName()));
		return intent;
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

	private static View sendButton(View view) {
		return BarJobsTest.sendButton(view);
	}

	private static View actionButton(View view, int icon) {
		return BarJobsTest.actionButton(view, icon);
	}
}
