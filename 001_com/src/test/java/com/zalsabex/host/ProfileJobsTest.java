package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Auth.Buddy.C2S.ChangeUserInfo$Builder;
import Auth.Buddy.C2S.RequestUserInfo$Builder;
import Auth.Buddy.S2C.MyInfoChanged;
import Auth.Buddy.S2C.RequestUserInfoResult;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import com.veltenex.app.NetworkLevels;
import com.veltenex.ui.control.profile.image.BBDraggableGridViewWithAdd;
import com.zalsabex.R;
import com.zalsabex.ui.view.settings.profile.BTChangeIDActivity;
import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.zalsabex.ui.view.settings.qrcode.BTSettingQRActivity;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * Job B8, my profile edited from the Me tab: its profile row opens my profile, where I change my
 * name, signature and avatar (album, crop, upload to the file store); the server keeps them and a
 * buddy reads the new name. My QR code screen shows. My ID changed on its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

	private ChatServer server;
	private FileStore files;

	@Before
	public void startServers() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(20000));
		files = new FileStore();
		files.start(AppHost.freePort(server.getPort() + 1));
	}

	@After
	public void stopServers() {
		server.stop();
		files.stop();
	}

	@Test
	public void profileEditedFromTheMeTab() throws Exception {
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6591234567", "Ann", "secret1");
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6598765432", "Bob", null);
		bob.befriend(ann);
		ann.close();
		SignIn.pointAt(files);
		Activity profile = AppHost.launch(myProfile(SignIn.logIn(server, "91234567", "secret1")));
		AppHost.print(profile, System.out);
		// my profile shows my ID and name
		assertTrue(AppHost.texts(profile).containsAll(java.util.Arrays.asList(String.valueOf(ann.userId), "Ann")));

		// the name row: the new name typed in the box it opens, OK
		SignIn.tap(profile, R.id.userNameUI);
		edit("Annie");
		// the signature row likewise
		SignIn.tap(profile, R.id.profile_signature);
		edit("Out sailing");
		AppHost.print(profile, System.out);

		assertTrue(AppHost.texts(profile).contains("Annie"));
		assertTrue(AppHost.texts(profile).contains("Out sailing"));
		assertEquals("Out sailing", server.settings.signatureOf(ann.userId));

		// the avatar: a tap on it, the album, its photo, the crop and the filter
		PhonePhotos.install();
		View grid = SignIn.find(profile.getWindow().getDecorView(), BBDraggableGridViewWithAdd.class);
		View first = ((ViewGroup) grid).getChildAt(0);
		touch(MotionEvent.ACTION_DOWN, first);
		touch(MotionEvent.ACTION_UP, first);
		AppHost.settle();
		SignIn.avatarFromAlbum(profile);

		// her buddy reads her new name and avatar from the server; the avatar is kept at the file
		// store. The upload runs in the background: meanwhile the host's clock runs no faster than
		// the real one, as the upload's timeout expects.
		Auth.Buddy.S2C.UserInfo info = null;
		for (int i = 0; i < 600 && (info == null || info.Icon == 0L); i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(100);
			bob.send(109, new RequestUserInfo$Builder().Name("6591234567").RequestId(i).build());
			info = bob.next(112, RequestUserInfoResult.class).UserInfo;
		}
		assertEquals("Annie", info.Nickname);
		assertNotNull(files.file(info.Icon + "-large"));

		// my QR code: its row opens the screen showing the code made for me
		SignIn.tap(profile, R.id.user_setting_qr);
		Activity qr = AppHost.launch(SignIn.lastStarted(BTSettingQRActivity.class));
		AppHost.settle();
		AppHost.print(qr, System.out);

		assertTrue(AppHost.texts(qr).contains(qr.getString(R.string.caption_my_qr_code)));
		assertNotNull(((ImageView) qr.findViewById(R.id.my_qr_code)).getDrawable());
	}

	/**
	 * Change my ID: the ID row of my profile opens the change-ID screen; an ID another user holds is
	 * refused with a toast, a free one is kept by the server (a user found by it is me) and my
	 * profile shows it.
	 */
	@Test
	public void myIdChangedOnTheChangeIdScreen() throws Exception {
		ChatJobsTest.Peer.register(server, "6591234567", "Ann", "secret1").close();
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6598765432", "Bob", null);
		bob.send(111, new ChangeUserInfo$Builder().NewUniqueId("bobby1").build());
		bob.next(117, MyInfoChanged.class);
		ActivityController<BTSettingProfileActivity> profile = Robolectric.buildActivity(BTSettingProfileActivity.class,
				myProfile(SignIn.logIn(server, "91234567", "secret1"))).setup();
		SignIn.tap(profile.get(), R.id.user_setting_id_cell);
		profile.pause();
		Activity change = AppHost.launch(SignIn.lastStarted(BTChangeIDActivity.class));

		chooseId(change, "bobby1");
		assertTrue(AppHost.settleUntil(() -> ShadowToast.showedToast(change.getString(R.string.hud_zalsabex_id_in_used))));
		assertFalse(change.isFinishing());

		chooseId(change, "annie1");
		assertTrue(AppHost.settleUntil(change::isFinishing));
		profile.resume();
		AppHost.settle();
		assertTrue(AppHost.texts(profile.get()).contains("annie1"));
		bob.send(109, new RequestUserInfo$Builder().UniqueId("annie1").RequestId(1).build());
		assertEquals("Ann", bob.next(112, RequestUserInfoResult.class).UserInfo.Nickname);
	}

	/** The Me tab's profile row: the screen of my profile it starts. */
	private static Intent myProfile(Activity home) {
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME));
		AppHost.settle();
		SignIn.tap(home, R.id.setting_me);
		return SignIn.lastStarted(BTSettingProfileActivity.class);
	}

	/** Types the ID on the change-ID screen, taps done and confirms it. */
	private static void chooseId(Activity change, String id) {
		SignIn.type(change, R.id.user_id_edittext, id);
		SignIn.touchTap(BarJobsTest.actionButton(change.getWindow().getDecorView(), R.drawable.titlebar_ic_done_a));
		AppHost.settle();
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
	}

	/** A finger down or up on the middle of a view. */
	private static void touch(int action, View at) {
		SignIn.touch(at, action, at.getWidth() / 2f, at.getHeight() / 2f, 0);
	}

	/** Types the text in the input box shown last and confirms it. */
	private static void edit(String text) {
		View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) SignIn.find(box, EditText.class)).setText(text);
		SignIn.tapText(box, RuntimeEnvironment.getApplication().getString(android.R.string.ok));
	}
}
