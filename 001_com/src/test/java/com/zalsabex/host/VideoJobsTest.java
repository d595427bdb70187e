package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.LogoutManager;
import com.zalsabex.R;
import com.zalsabex.android.FollowListActivity;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.features.SecurityManager;
import com.zalsabex.android.video.HashTagVideosActivity;
import com.zalsabex.android.video.MyVideosActivity;
import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.zalsabex.video.editing.BTVideoEditActivity;
import com.zalsabex.video.player.BTShortVideoPlayerActivity;
import com.zalsabex.video.recording.BTVideoRecordActivity;
import com.zalsabex.video.localvideo.BTLocalVideoActivity;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import stubserver.ChatServer;
import stubserver.VideoDesk;

/**
 * Job G1, short videos: the home screen's videos tab lists the stored videos (explore), a video
 * opens in the player with its author, is liked and its author followed. Against the stand-in
 * video service (HTTP, reached through the test-server setting's API host; it knows the user by
 * the token the chat server gave the session) and the stand-in chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

	private ChatServer server;
	private int bob;
	private int cara;
	private int gina;
	private Activity home;

	@Before
	public void startServers() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20000));
		server.videos.start();
		// as on a new install: no codes asked for yet today (the app allows ten a day; each test signs in anew)
		SecurityManager.getInstance()._setString("updateDateList", "");
		ChatJobsTest.Peer peer = ChatJobsTest.Peer.register(server, "6590000002", "Bob", null);
		bob = peer.userId;
		peer.close();
		peer = ChatJobsTest.Peer.register(server, "6590000003", "Cara", null);
		cara = peer.userId;
		peer.close();
		peer = ChatJobsTest.Peer.register(server, "6590000001", "Gina", "secret");
		gina = peer.userId;
		peer.close();
	}

	@After
	public void stopServers() {
		// the screens close, as at log-out: the app's video models outlive a test in this JVM
		AppHost.closeAll();
		server.videos.stop();
		server.stop();
	}

	@Test
	public void videosTabListsStoredVideosThenOneIsLikedAndItsAuthorFollowed() throws Exception {
		server.videos.addVideo(bob, "Sunset at the bay #beach");
		String cat = server.videos.addVideo(cara, "My cat jumps");
		signedIn();

		Activity home = openVideosTab();
		assertTrue(AppHost.texts(home).containsAll(Arrays.asList("Sunset at the bay #beach", "My cat jumps")));

		SignIn.tapText(home.getWindow().getDecorView(), "My cat jumps");
		Activity player = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		assertEquals(BTShortVideoPlayerActivity.class, player.getClass());
		assertTrue(AppHost.texts(player).containsAll(Arrays.asList("Cara", "My cat jumps")));

		SignIn.touchTap(player.findViewById(R.id.videoLike));
		AppHost.settle();
		assertEquals(1, server.videos.video(cat).likeCount());
		assertEquals("1", ((TextView) player.findViewById(R.id.videoLike)).getText().toString());

		SignIn.touchTap(player.findViewById(R.id.videoFollow));
		AppHost.settle();
		AppHost.print(player, System.out);
		assertTrue(server.videos.follows(gina, cara));

		// the video's menu, report, a reason: the report is kept with the video
		SignIn.touchTap(player.findViewById(R.id.videoMenuBtn));
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), player.getString(R.string.bt_report));
		AppHost.settle();
		SignIn.tapText(SignIn.latestPopup(), player.getString(R.string.bt_report_scam));
		AppHost.settle();
		assertEquals(1, server.videos.video(cat).reports.size());
	}

	/** The videos tab opens again after a log-out and a log-in in the same process (the earlier home still there). */
	@Test
	public void videosTabOpensAfterLogOutAndLogInAgain() throws Exception {
		server.videos.addVideo(cara, "My cat jumps");
		signedIn();
		openVideosTab();
		LogoutManager.getInstance().logout2();
		AppHost.settle();

		signedIn();
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.VIDEO_DISCOVERY));
		assertTrue(AppHost.texts(home).contains("My cat jumps"));
	}

	/** A caption's hashtag, tapped in the player, opens that hashtag's videos and no others. */
	@Test
	public void hashtagInACaptionOpensTheVideosWithThatTag() throws Exception {
		server.videos.addVideo(bob, "Sunset at the bay #beach");
		server.videos.addVideo(cara, "My cat jumps");
		server.videos.addVideo(cara, "Waves all day #beach");
		signedIn();

		Activity home = openVideosTab();
		SignIn.tapText(home.getWindow().getDecorView(), "Sunset at the bay #beach");
		Activity player = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		TextView caption = (TextView) SignIn.findText(player.getWindow().getDecorView(), "Sunset at the bay #beach");
		Spanned text = (Spanned) caption.getText();
		ClickableSpan[] tags = text.getSpans(text.toString().indexOf('#'), text.length(), ClickableSpan.class);
		tags[0].onClick(caption);
		AppHost.settle();

		Activity tagged = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		assertEquals(HashTagVideosActivity.class, tagged.getClass());
		AppHost.print(tagged, System.out);
		assertTrue(AppHost.texts(tagged).containsAll(Arrays.asList("#beach", "Sunset at the bay #beach", "Waves all day #beach")));
		assertFalse(AppHost.texts(tagged).contains("My cat jumps"));
	}

	/** My profile (me tab) shows my videos row once I have videos; it opens my videos, not others'. */
	@Test
	public void myVideosRowOfMyProfileOpensMyVideos() throws Exception {
		server.videos.addVideo(gina, "Morning run");
		server.videos.addVideo(bob, "Sunset at the bay #beach");
		server.videos.addVideo(gina, "Lunch with friends");
		// the app's configuration with videos on in every country, as the configuration the server sends
		AppUpdateConfig.getInstance()._setString("video_enabled", "all");
		signedIn();
		Activity profile = openMyProfile();
		assertTrue(profile.findViewById(R.id.user_videos_top_bar).isShown());

		SignIn.scrollTo(profile.findViewById(R.id.user_videos_top_bar));
		SignIn.tap(profile, R.id.user_videos_top_bar);
		Activity mine = AppHost.launch(SignIn.lastStarted(MyVideosActivity.class));
		AppHost.settle();
		AppHost.print(mine, System.out);
		assertTrue(AppHost.texts(mine).containsAll(Arrays.asList(mine.getString(R.string.my_videos_title),
				"Morning run", "Lunch with friends")));
		assertFalse(AppHost.texts(mine).contains("Sunset at the bay #beach"));
	}

	/**
	 * Job B6: Bob follows Gina; her profile (me tab) counts one follower, whose list shows Bob,
	 * and its follow button makes her follow him back.
	 */
	@Test
	public void followerListFromMyProfileShowsTheFollowerWhoIsFollowedBack() throws Exception {
		server.videos.follow(bob, gina);
		signedIn();
		Activity profile = openMyProfile();

		SignIn.scrollTo(profile.findViewById(R.id.followerViewGroup));
		SignIn.tap(profile, R.id.followerViewGroup);
		Activity list = AppHost.launch(SignIn.lastStarted(FollowListActivity.class));
		AppHost.settleUntil(() -> AppHost.texts(list).contains("Bob"));
		AppHost.print(list, System.out);
		assertTrue(AppHost.texts(list).contains("Bob"));

		SignIn.touchTap(list.findViewById(R.id.bt_talktalk_dj_action_button));
		AppHost.settle();
		assertTrue(server.videos.follows(gina, bob));
	}

	/** Job B6: the follower Gina doesn't follow has a follower of his own; she can still follow him back. */
	@Test
	public void followerWithFollowersOfHisOwnIsFollowedBack() throws Exception {
		server.videos.follow(bob, gina);
		server.videos.follow(cara, bob);
		signedIn();
		Activity profile = openMyProfile();
		SignIn.scrollTo(profile.findViewById(R.id.followerViewGroup));
		SignIn.tap(profile, R.id.followerViewGroup);
		Activity list = AppHost.launch(SignIn.lastStarted(FollowListActivity.class));
		AppHost.settleUntil(() -> AppHost.texts(list).contains("Bob"));
		assertTrue(AppHost.texts(list).contains(list.getString(R.string.tt_follower_s, "1")));

		SignIn.touchTap(list.findViewById(R.id.bt_talktalk_dj_action_button));
		AppHost.settle();
		assertTrue(server.videos.follows(gina, bob));
	}

	/** Job B6: Gina follows Bob and Cara; her profile counts two followings, whose list shows both. */
	@Test
	public void followingListFromMyProfileShowsBothUsersFollowed() throws Exception {
		server.videos.follow(gina, bob);
		server.videos.follow(gina, cara);
		signedIn();
		Activity profile = openMyProfile();
		assertEquals("2", ((TextView) profile.findViewById(R.id.bt_following_number)).getText().toString());

		SignIn.scrollTo(profile.findViewById(R.id.followingViewGroup));
		SignIn.tap(profile, R.id.followingViewGroup);
		Activity list = AppHost.launch(SignIn.lastStarted(FollowListActivity.class));
		List<String> shown = Arrays.asList(list.getString(R.string.bt_following), "Bob", "Cara");
		AppHost.settleUntil(() -> AppHost.texts(list).containsAll(shown));
		AppHost.print(list, System.out);
		assertTrue(AppHost.texts(list).containsAll(shown));
	}

	/** Gina follows no one: her following count reads 0 and tapping it opens no list. */
	@Test
	public void followingRowOpensNoListWhenIFollowNoOne() throws Exception {
		server.videos.follow(bob, gina);
		signedIn();
		Activity profile = openMyProfile();
		assertEquals("0", ((TextView) profile.findViewById(R.id.bt_following_number)).getText().toString());

		SignIn.scrollTo(profile.findViewById(R.id.followingViewGroup));
		SignIn.tap(profile, R.id.followingViewGroup);
		assertNull(SignIn.lastStarted());
	}

	/** The video service doesn't answer: the videos tab shows its network error instead of a list. */
	@Test
	public void videosTabShowsTheNetworkErrorWhenTheServiceFails() throws Exception {
		server.videos.addVideo(bob, "Sunset at the bay #beach");
		server.videos.stop();
		signedIn();

		Activity home = openVideosTab();
		AppHost.print(home, System.out);
		assertTrue(AppHost.texts(home).contains(home.getString(R.string.video_network_error)));
		assertFalse(AppHost.texts(home).contains("Sunset at the bay #beach"));
	}

	/**
	 * Job G2: in my videos, a new video, picked from the phone's videos on the record screen,
	 * imported on the trim screen, described on the edit screen and posted: the video is uploaded
	 * to the video service (its form, then its file) and then listed in my videos.
	 */
	@Test
	@Config(shadows = PhoneVideoDecoder.class, instrumentedPackages = "wseemann.media")
	public void videoPickedFromThePhoneIsUploadedAndThenListedInMyVideos() throws Exception {
		Activity mine = openMyVideosWithOneVideo();
		SignIn.tap(mine, R.id.newShortVideo);
		Intent recordIntent = SignIn.lastStarted(BTVideoRecordActivity.class);
		Activity record = openRecordScreen(recordIntent);
		File copy = pickFromThePhone(record, "8000");
		Intent trimIntent = SignIn.lastStarted(BTLocalVideoActivity.class);
		assertEquals(copy.getPath(), trimIntent.getStringExtra("url"));
		Activity trim = AppHost.launch(trimIntent);
		AppHost.settle();
		SignIn.tap(trim, R.id.video_confirm);
		AppHost.settleUntil(trim::isFinishing);
		SignIn.giveResult(record, trimIntent, trim);
		SignIn.giveResult(mine, recordIntent, record);

		Intent edit = SignIn.lastStarted(BTVideoEditActivity.class);
		assertTrue(new File(edit.getStringExtra("videoFile")).isFile());
		Activity editor = AppHost.launch(edit);
		AppHost.settle();
		SignIn.type(editor, R.id.video_description, "Beach day #sea");
		SignIn.tap(editor, R.id.video_confirm);
		AppHost.settleUntil(editor::isFinishing);
		SignIn.giveResult(mine, edit, editor);
		AppHost.settleUntil(() -> server.videos.videosOf(gina).size() == 2);

		assertEquals("Beach day #sea", server.videos.videosOf(gina).get(1).description);
		Activity again = openMyVideos();
		AppHost.print(again, System.out);
		assertTrue(AppHost.texts(again).containsAll(Arrays.asList("Beach day #sea", "Morning run")));
	}

	/** A video under 3 seconds picked from the phone: the record screen says so and opens no trim screen. */
	@Test
	public void videoUnderThreeSecondsPickedFromThePhoneIsRefused() throws Exception {
		Activity mine = openMyVideosWithOneVideo();
		SignIn.tap(mine, R.id.newShortVideo);
		Activity record = openRecordScreen(SignIn.lastStarted(BTVideoRecordActivity.class));
		pickFromThePhone(record, "2500");
		String tooShort = record.getString(R.string.selected_video_too_short);
		// the snackbar's text, while it shows (sliding in)
		assertTrue(AppHost.settleUntil(() -> SignIn.findText(record.getWindow().getDecorView(), tooShort) != null));
		assertNull(SignIn.lastStarted());
	}

	/** Gina signs in from the launcher (SignIn.logIn). */
	private void signedIn() {
		home = SignIn.logIn(server, "90000001", "secret");
	}

	/** The me tab, then my profile. */
	private Activity openMyProfile() {
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME));
		AppHost.settle();
		SignIn.tap(home, R.id.setting_me);
		Activity profile = AppHost.launch(SignIn.lastStarted(BTSettingProfileActivity.class));
		AppHost.settle();
		AppHost.print(profile, System.out);
		return profile;
	}

	/** My profile's my videos row (shown once I have videos), then my videos. */
	private Activity openMyVideos() {
		Activity profile = openMyProfile();
		SignIn.scrollTo(profile.findViewById(R.id.user_videos_top_bar));
		SignIn.tap(profile, R.id.user_videos_top_bar);
		Activity mine = AppHost.launch(SignIn.lastStarted(MyVideosActivity.class));
		AppHost.settle();
		return mine;
	}

	/** Gina with one video, videos on in her country: signed in, my videos. */
	private Activity openMyVideosWithOneVideo() {
		server.videos.addVideo(gina, "Morning run");
		AppUpdateConfig.getInstance()._setString("video_enabled", "all");
		signedIn();
		return openMyVideos();
	}

	/** The record screen, once its camera shows (its options, the upload among them, show then). */
	private Activity openRecordScreen(Intent intent) {
		allowTheCamera();
		Activity record = AppHost.launch(intent);
		assertTrue(AppHost.settleUntil(record.findViewById(R.id.btn_upload)::isShown));
		return record;
	}

	/**
	 * The record screen's upload: the phone's video picker answers with one of its videos, of that
	 * length (ms) to the phone's media reader; returns the file the app copies it to.
	 */
	private static File pickFromThePhone(Activity record, String durationMs) throws IOException {
		Uri picked = Uri.parse("content://media/external/video/media/1");
		shadowOf(record.getContentResolver()).registerInputStream(picked, new FileInputStream(phoneFile("VID_0001.mp4")));
		File copy = new File(record.getExternalCacheDir(), "video_local.mp4");
		ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
		SignIn.tap(record, R.id.btn_upload);
		Intent pick = SignIn.lastStarted();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(record).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		return copy;
	}

	/** A file on the phone (a few bytes). */
	private static File phoneFile(String name) throws IOException {
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
		Files.write(file.toPath(), ("content of " + name).getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private Activity openVideosTab() {
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.VIDEO_DISCOVERY));
		AppHost.settle();
		AppHost.print(home, System.out);
		return home;
	}

	/**
	 * Job G2, edit: on the edit screen of a video picked from the phone, a song from the phone's
	 * music (the music panel's own music) and a text put on the video (doodle), then posted: the
	 * video the service gets holds the song mixed in, its cover the text.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = PhoneVideoDecoder.class, instrumentedPackages = "wseemann.media")
	public void videoEditedWithASongAndATextIsPostedWithBoth() throws Exception {
		Activity editor = editScreenOfAVideoPickedFromThePhone();
		View panel = pickASong(editor, new FileInputStream(phoneFile("song.mp3")));
		assertTrue(AppHost.settleUntil(() -> panel.findViewById(R.id.backgroundSlider).isShown()));
		editor.onBackPressed();
		AppHost.settle();

		// the text button (its id says sticker): the text editor, typed, done; the text shows on the video
		SignIn.tap(editor, R.id.addStickerButton);
		View textEditor = SignIn.latestPopup();
		((EditText) textEditor.findViewById(R.id.editText)).setText("Sea!");
		AppHost.settle();
		SignIn.touchTap(textEditor.findViewById(R.id.buttonDone));
		View doodle = editor.findViewById(R.id.doodleCanvas);
		assertTrue(AppHost.settleUntil(() -> !isBlank(snapshot(doodle))));

		SignIn.tap(editor, R.id.video_confirm);
		AppHost.settleUntil(editor::isFinishing);
		SignIn.giveResult(mine, editRequest, editor);
		AppHost.settleUntil(() -> server.videos.videosOf(gina).size() == 2);

		VideoDesk.Video posted = server.videos.videosOf(gina).get(1);
		assertTrue(new String(posted.data, StandardCharsets.ISO_8859_1).contains("content of song.mp3"));
		BufferedImage cover = ImageIO.read(new ByteArrayInputStream(posted.cover));
		assertFalse(isPlain(cover));
	}

	/** A song the phone can't read: the edit screen says so. */
	@Test
	@Config(shadows = PhoneVideoDecoder.class, instrumentedPackages = "wseemann.media")
	public void songThePhoneCannotReadIsRefusedOnTheEditScreen() throws Exception {
		Activity editor = editScreenOfAVideoPickedFromThePhone();
		pickASong(editor, new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("unreadable");
			}
		});
		String error = editor.getString(R.string.bt_background_music_error);
		assertTrue(AppHost.settleUntil(() -> SignIn.findText(editor.getWindow().getDecorView(), error) != null));
	}

	private Activity mine;
	private Intent editRequest;

	/** A video picked from the phone on the record screen (as above), trimmed: the edit screen. */
	private Activity editScreenOfAVideoPickedFromThePhone() throws IOException {
		mine = openMyVideosWithOneVideo();
		SignIn.tap(mine, R.id.newShortVideo);
		Intent recordIntent = SignIn.lastStarted(BTVideoRecordActivity.class);
		Activity record = openRecordScreen(recordIntent);
		pickFromThePhone(record, "8000");
		Intent trimIntent = SignIn.lastStarted(BTLocalVideoActivity.class);
		Activity trim = AppHost.launch(trimIntent);
		AppHost.settle();
		SignIn.tap(trim, R.id.video_confirm);
		AppHost.settleUntil(trim::isFinishing);
		SignIn.giveResult(record, trimIntent, trim);
		SignIn.giveResult(mine, recordIntent, record);
		editRequest = SignIn.lastStarted(BTVideoEditActivity.class);
		Activity editor = AppHost.launch(editRequest);
		AppHost.settle();
		return editor;
	}

	/**
	 * The edit screen's music, its own music: the phone's music picker answers with a song read
	 * from this stream; the phone plays any sound file the app keeps. Returns the music panel.
	 */
	private static View pickASong(Activity editor, InputStream song) {
		Uri picked = Uri.parse("content://media/external/audio/media/7");
		shadowOf(editor.getContentResolver()).registerInputStream(picked, song);
		phonePlays(editor.getCacheDir());
		SignIn.tap(editor, R.id.btn_music);
		View panel = SignIn.latestPopup();
		SignIn.touchTap(panel.findViewById(R.id.musicLibraryLayout));
		Intent pick = SignIn.lastStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		return panel;
	}

	/** The phone plays any sound file the app keeps in that folder. */
	private static void phonePlays(File kept) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			try (Stream<Path> files = Files.walk(kept.toPath())) {
				return files.anyMatch(file -> source.equals(DataSource.toDataSource(file.toString())))
						? new ShadowMediaPlayer.MediaInfo(30000, 0) : null;
			} catch (IOException e) {
				return null;
			}
		});
	}

	/** What a view shows, drawn as the screen would. */
	private static Bitmap snapshot(View view) {
		Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		return shown;
	}

	private static boolean isBlank(Bitmap shown) {
		for (int y = 0; y < shown.getHeight(); y++) {
			for (int x = 0; x < shown.getWidth(); x++) {
				if (Color.alpha(shown.getPixel(x, y)) != 0) {
					return false;
				}
			}
		}
		return true;
	}

	/** True when every pixel is the colour of the first (the phone's frames are plain). */
	private static boolean isPlain(BufferedImage image) {
		int first = image.getRGB(0, 0);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if (image.getRGB(x, y) != first) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Job G2, recording: on the record screen, the camera and microphone allowed, a 4-second
	 * recording, then done: the edit screen opens on it, and it is posted; the video service gets
	 * the camera's clip.
	 */
	@Test
	@Config(shadows = {PhoneCamcorder.class, PhoneVideoDecoder.class}, instrumentedPackages = "wseemann.media")
	public void videoRecordedWithTheCameraIsEditedAndUploaded() throws Exception {
		Activity record = recordScreenWithTheCameraAllowed();
		recordFor(record, 4000);
		SignIn.tap(record, R.id.btn_done);
		AppHost.settleUntil(record::isFinishing);
		SignIn.giveResult(mine, recordRequest, record);

		Intent edit = SignIn.lastStarted(BTVideoEditActivity.class);
		Activity editor = AppHost.launch(edit);
		AppHost.settle();
		SignIn.type(editor, R.id.video_description, "First take");
		SignIn.tap(editor, R.id.video_confirm);
		AppHost.settleUntil(editor::isFinishing);
		SignIn.giveResult(mine, edit, editor);
		AppHost.settleUntil(() -> server.videos.videosOf(gina).size() == 2);

		VideoDesk.Video posted = server.videos.videosOf(gina).get(1);
		assertEquals("First take", posted.description);
		assertTrue(new String(posted.data, StandardCharsets.UTF_8).startsWith(PhoneCamcorder.CLIP));
	}

	/** A recording under 3 seconds: done says it is too short, and the record screen stays. */
	@Test
	@Config(shadows = PhoneCamcorder.class)
	public void recordingUnderThreeSecondsIsTooShortToGoOn() throws Exception {
		Activity record = recordScreenWithTheCameraAllowed();
		recordFor(record, 1500);
		SignIn.tap(record, R.id.btn_done);
		assertEquals(record.getString(R.string.bt_video_too_short), ShadowToast.getTextOfLatestToast());
		assertFalse(record.isFinishing());
	}

	private Intent recordRequest;

	/**
	 * The phone's back camera (and its camcorder's high quality) allowed with the microphone and
	 * storage; my videos' new video: the record screen, once its camera shows.
	 */
	private Activity recordScreenWithTheCameraAllowed() {
		allowTheCamera();
		mine = openMyVideosWithOneVideo();
		SignIn.tap(mine, R.id.newShortVideo);
		recordRequest = SignIn.lastStarted(BTVideoRecordActivity.class);
		Activity record = AppHost.launch(recordRequest);
		View button = record.findViewById(R.id.btn_record);
		assertTrue(AppHost.settleUntil(button::isShown));
		return record;
	}

	private static void allowTheCamera() {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		back.orientation = 90;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(30,
				CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30,
				640, 480, MediaRecorder.AudioEncoder.AAC, 64000, 44100, 1));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
				Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** The record button held for that long (ms): tapped, then tapped again once recording. */
	private static void recordFor(Activity record, long ms) {
		View button = record.findViewById(R.id.btn_record);
		// the touches leave the host's clock to the waits: the recording lasts for that long
		SignIn.touch(button, button.getWidth() / 2f, button.getHeight() / 2f);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppHost.settleUntil(button::isEnabled));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		SignIn.touch(button, button.getWidth() / 2f, button.getHeight() / 2f);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppHost.settleUntil(button::isEnabled));
	}

	/**
	 * Job G2, the music catalog: the edit screen's music panel, more music, lists the tracks the
	 * service keeps; one tapped is downloaded, then used, and the posted video holds it mixed in.
	 */
	@Test
	@Config(shadows = PhoneVideoDecoder.class, instrumentedPackages = "wseemann.media")
	public void songPickedFromTheMusicCatalogIsPostedWithTheVideo() throws Exception {
		server.videos.addTrack("waves.mp3", 30000, "tune of waves".getBytes(StandardCharsets.UTF_8));
		server.videos.addTrack("dunes.mp3", 20000, "tune of dunes".getBytes(StandardCharsets.UTF_8));
		Activity editor = editScreenOfAVideoPickedFromThePhone();
		phonePlays(editor.getFilesDir());
		SignIn.tap(editor, R.id.btn_music);
		View panel = SignIn.latestPopup();
		SignIn.touchTap(panel.findViewById(R.id.moreMusic));
		View list = panel.findViewById(R.id.longMusicList);
		assertTrue(AppHost.settleUntil(() -> SignIn.findText(list, "waves.mp3") != null && SignIn.findText(list, "dunes.mp3") != null));
		SignIn.tapText(list, "dunes.mp3");
		String use = editor.getString(R.string.bt_use_music);
		assertTrue(AppHost.settleUntil(() -> SignIn.findText(list, use) != null));
		SignIn.tapText(list, use);
		editor.onBackPressed();
		AppHost.settle();

		SignIn.tap(editor, R.id.video_confirm);
		AppHost.settleUntil(editor::isFinishing);
		SignIn.giveResult(mine, editRequest, editor);
		AppHost.settleUntil(() -> server.videos.videosOf(gina).size() == 2);
		assertTrue(new String(server.videos.videosOf(gina).get(1).data, StandardCharsets.UTF_8).contains("tune of dunes"));
	}
}
