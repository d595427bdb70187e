package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.Buddy.C2S.AddBuddyResult$Builder;
import Auth.Buddy.C2S.RequestAddBuddy;
import Auth.C2S.ChangePassword;
import Auth.C2S.FillFinishReg;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.NeedFinishReg;

import Auth.Buddy.S2C.ChatInfo2;
import LocalApp.AuthCache.LocalLocationRawInfo;
import LocalApp.AuthCache.LocalMediaNetInfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chatcodec.ChatMessageCodec;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.net.TcpClient;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.BadgeItem;
import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBMapItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBStickerItemUIView;
import com.zalsabex.ui.view.gallery.BBGalleryImageView;
import com.veltenex.app.NetworkLevels;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.app.AppConfig;
import com.veltenex.log.BytesFormatter;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.ServerConfigManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * Chat jobs from the start against the stand-in chat server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneMicrophone.class, instrumentedPackages = "com.sellevel.jni.media")
public class ChatJobsTest {

	private static final Wire WIRE = new Wire();

	private ChatServer server;
	/** one file store for the class: the app's file client keeps its connections to it from test to test */
	private static FileStore files;
	private int port;
	private int annId;
	/** how many users the earlier tests of this class registered */
	private static int usersBefore;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		port = server.start(AppHost.freePort(20100));
		if (files == null) {
			files = new FileStore();
			files.start(AppHost.freePort(21100));
		}
		SignIn.pointAt(files);
		AppConfig.chatServerAddress = "127.0.0.1:" + port;
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		ServerConfigManager.getInstance().loadServerInfo();
		// the folders a phone has, which the chat screen watches for screenshots
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots").mkdirs();
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Screenshots").mkdirs();
	}

	/** Logs out as the app does (the app's managers outlive a test in this JVM), then stops the server. */
	@After
	public void stopServer() {
		LogoutManager.getInstance().logout2();
		AppHost.closeAll();
		AppHost.settle();
		server.stop();
	}

	@AfterClass
	public static void stopFileStore() {
		files.stop();
		files = null;
	}

	/**
	 * C1 and C2 (one sign-in, as the app's managers outlive a test in this JVM): a text Bob sends
	 * while Ann is on the home screen shows in her messages tab as Bob's row with an unread count;
	 * she taps the row, the chat shows his text, she types and sends a reply, which shows in her
	 * chat and reaches Bob.
	 */
	@Test
	public void receivedTextInRecentChatsThenReplyReachesBuddy() throws Exception {
		Peer bob = annAndBuddyBob();
		Activity home = signedInHome("6590000001", "secret");
		RecyclerView recent = messagesTab(home);
		bob.sendText(annId, 501L, "hi Ann");
		settleUntil(() -> recent.getChildCount() == 1
				&& recent.getChildAt(0).findViewById(R.id.tvUnread).getVisibility() == View.VISIBLE);

		View row = recent.getChildAt(0);
		assertEquals("Bob", text(row, R.id.tvDisplayName));
		assertTrue(Integer.parseInt(text(row, R.id.tvUnread)) >= 1);

		SignIn.touchTap(row);
		Activity chat = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		settleUntil(() -> AppHost.texts(chat).contains("hi Ann"));
		assertEquals(BTChatActivity.class, chat.getClass());
		assertTrue(AppHost.texts(chat).contains("Bob"));

		((EditText) chat.findViewById(R.id.buddy_chat_content)).setText("hello Bob");
		SignIn.touchTap(chat.findViewById(R.id.buddy_chat_btn_send));
		AppHost.settle();

		assertTrue(AppHost.texts(chat).contains("hello Bob"));
		ChatInfo2 got = bob.next(130, ChatInfo2.class);
		assertEquals(annId, got.FromId.intValue());
		assertEquals("hello Bob", ChatMessageCodec.extractPlainText(got.Message.toByteArray()));
	}

	/**
	 * C3: a sticker Bob sends shows in Ann's chat as a sticker cell; Ann opens the attach menu,
	 * picks a photo from the album, and it shows in her chat and reaches Bob as a photo message.
	 */
	@Test
	public void receivedStickerShowsThenPhotoFromAlbumReachesBuddy() throws Exception {
		Peer bob = annAndBuddyBob();
		PhonePhotos.install();
		Activity home = signedInHome("6590000001", "secret");
		RecyclerView recent = messagesTab(home);
		bob.sendChat(annId, ChatMessageCodec.createStickerChat(601L, "http://127.0.0.1/stickers/cat.png"));
		settleUntil(() -> recent.getChildCount() == 1);
		SignIn.touchTap(recent.getChildAt(0));
		Activity chat = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		settleUntil(() -> SignIn.find(chat.getWindow().getDecorView(), BBStickerItemUIView.class) != null);

		sendAlbumPhoto(chat);
		settleUntil(() -> bob.received.stream().anyMatch(packet -> (Integer) packet[0] == 130));

		assertNotNull(SignIn.find(chat.getWindow().getDecorView(), BBImageItemUIView.class));
		ChatInfo2 got = bob.next(130, ChatInfo2.class);
		assertEquals("img", got.MetaTag);
		// the photo it names is the one picked, kept at the file store
		LocalMediaNetInfo photo = WIRE.parseFrom(got.Message.toByteArray(), LocalMediaNetInfo.class);
		byte[] sent = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getImagePath(photo.Path));
		assertTrue(Arrays.equals(sent, files.file(photo.Path)));
	}

	/**
	 * C3, a doodle: Ann picks doodle in her chat's attach menu, draws a stroke and taps done: the
	 * drawing goes up to the file store and reaches Bob as a photo naming it.
	 */
	@Test
	public void drawnDoodleReachesBuddyAsPhoto() throws Exception {
		Peer bob = annAndBuddyBob();
		Activity chat = chatOpenedOnText(bob, 621L, "draw me");

		SignIn.touchTap(chat.findViewById(R.id.buddy_chat_media));
		AppHost.settle();
		SignIn.tapText(chat.getWindow().getDecorView(), chat.getString(R.string.bt_compose_doodle));
		Intent draw = shadowOf(chat).getNextStartedActivityForResult().intent;
		Activity doodle = AppHost.launch(draw);
		View board = ((android.view.ViewGroup) doodle.findViewById(R.id.btn_doodle_done).getParent().getParent()).getChildAt(0);
		SignIn.touch(board, MotionEvent.ACTION_DOWN, 10, 10, 0);
		SignIn.touch(board, MotionEvent.ACTION_MOVE, 60, 80, 10);
		SignIn.tap(doodle, R.id.btn_doodle_done);
		SignIn.giveResult(chat, draw, doodle);
		settleUntil(() -> bob.received.stream().anyMatch(packet -> (Integer) packet[0] == 130));

		ChatInfo2 got = bob.next(130, ChatInfo2.class);
		assertEquals("img", got.MetaTag);
		LocalMediaNetInfo photo = WIRE.parseFrom(got.Message.toByteArray(), LocalMediaNetInfo.class);
		byte[] sent = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getImagePath(photo.Path));
		assertTrue(sent.length > 0);
		assertTrue(Arrays.equals(sent, files.file(photo.Path)));
	}

	/**
	 * C3, a photo as small as a chat thumbnail (160 x 160): its thumbnail is the photo itself, and
	 * it still shows in Ann's chat and reaches Bob as a photo.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void thumbnailSizedPhotoFromAlbumReachesBuddy() throws Exception {
		Peer bob = annAndBuddyBob();
		PhonePhotos.install(160);
		Activity chat = chatOpenedOnText(bob, 631L, "a small one?");

		sendAlbumPhoto(chat);
		settleUntil(() -> bob.received.stream().anyMatch(packet -> (Integer) packet[0] == 130));

		assertNotNull(SignIn.find(chat.getWindow().getDecorView(), BBImageItemUIView.class));
		assertEquals("img", bob.next(130, ChatInfo2.class).MetaTag);
	}

	/**
	 * C3, a GIF: in her chat with Bob, Ann picks a GIF from the album: it goes up whole to the
	 * file store and reaches Bob as a photo marked "gif"; her chat shows it bare, without a bubble.
	 */
	@Test
	@Config(shadows = PhoneGifDecoder.class, instrumentedPackages = "pl.droidsonroids.gif")
	public void gifFromAlbumReachesBuddyAsGif() throws Exception {
		Peer bob = annAndBuddyBob();
		File gif = PhonePhotos.installGif();
		Activity chat = chatOpenedOnText(bob, 611L, "show me");

		sendAlbumPhoto(chat);
		settleUntil(() -> bob.received.stream().anyMatch(packet -> (Integer) packet[0] == 130));

		ChatInfo2 got = bob.next(130, ChatInfo2.class);
		assertEquals("img", got.MetaTag);
		assertEquals("gif", got.SubMetaTag);
		LocalMediaNetInfo sent = WIRE.parseFrom(got.Message.toByteArray(), LocalMediaNetInfo.class);
		assertTrue(Arrays.equals(FileSystemManager.getInstance().readBytes(gif.getPath()), files.file(sent.Path)));
		BBImageItemUIView cell = (BBImageItemUIView) SignIn.find(chat.getWindow().getDecorView(), BBImageItemUIView.class);
		assertNull(cell.getBubbleView().getBackground());
	}

	/**
	 * C3, a voice note: Ann switches the chat to voice, holds the talk button for over a second
	 * (the phone's microphone records) and lets go on it, a few px below its top: the note goes up
	 * to the file store and reaches Bob as a voice-note message naming it.
	 */
	@Test
	public void heldVoiceNoteReachesBuddy() throws Exception {
		Peer bob = annAndBuddyBob();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
				android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
		Activity chat = chatOpenedOnText(bob, 801L, "call me?");

		SignIn.tap(chat, R.id.buddy_chat_voice_note);
		View talk = chat.findViewById(R.id.buddy_chat_voice_note_hold);
		// the chat takes a voice note two seconds after it opened at the earliest
		Thread.sleep(2000);
		// a finger held on the button a few px below its top
		SignIn.touch(talk, MotionEvent.ACTION_DOWN, talk.getWidth() / 2f, 8, 0);
		AppHost.settle();
		Thread.sleep(1200);
		SignIn.touch(talk, MotionEvent.ACTION_UP, talk.getWidth() / 2f, 8, 1200);
		settleUntil(() -> bob.received.stream().anyMatch(packet -> (Integer) packet[0] == 130));

		ChatInfo2 got = bob.next(130, ChatInfo2.class);
		assertEquals("vn", got.MetaTag);
		String note = ChatMessageCodec.parseVoiceNoteName(got.Message.toByteArray());
		byte[] recorded = FileSystemManager.getInstance().readBytes(StoragePaths.getInstance().getVoiceNotePath(note));
		assertTrue(recorded.length > 0);
		assertTrue(Arrays.equals(recorded, files.file(note)));
	}

	/**
	 * C6: from the chat's menu button Ann opens its settings, turns Bob's notifications off and
	 * clears the history (confirmed): back in the chat his text is gone; the settings opened
	 * again show notifications off, which the server keeps.
	 */
	@Test
	public void chatSettingsClearHistoryAndKeepNotificationsOff() throws Exception {
		Peer bob = annAndBuddyBob();
		Activity chat = chatOpenedOnText(bob, 701L, "see you at 8");

		SignIn.touchTap(actionButton(chat.getWindow().getDecorView()));
		Activity settings = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		AppHost.settle();
		SignIn.touchTap(settings.findViewById(R.id.notification_setting));
		SignIn.tapText(SignIn.latestPopup(), settings.getString(R.string.option_off));
		SignIn.tap(settings, R.id.clear_history);
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		AppHost.settle();
		settings.finish();
		AppHost.settle();

		assertFalse(AppHost.texts(chat).contains("see you at 8"));
		Activity again = AppHost.launch(new Intent(settings.getIntent()));
		AppHost.settle();
		assertEquals(settings.getString(R.string.option_off),
				((BBSpinnerControl) again.findViewById(R.id.notification_setting)).getText().toString());
		assertTrue(server.chatSettings.notificationsOff(annId, bob.userId));
	}

	/**
	 * C4: a place Bob shares shows in Ann's chat as a location cell with its address, and a tap
	 * opens it on the map (the bundled page, directions to the place by its name); Ann opens the attach menu, picks location, the map screen takes the
	 * phone's fix and its street address, she sends it, and it reaches Bob as a location message.
	 */
	@Test
	public void receivedLocationOpensMapThenSharedLocationReachesBuddy() throws Exception {
		Peer bob = annAndBuddyBob();
		PhoneLocation.install();
		Activity home = signedInHome("6590000001", "secret");
		RecyclerView recent = messagesTab(home);
		bob.sendChat(annId, ChatMessageCodec.createLocationChat(901L, "Pier 7", 1.25f, 103.75f));
		settleUntil(() -> recent.getChildCount() == 1);
		SignIn.touchTap(recent.getChildAt(0));
		Activity chat = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		settleUntil(() -> SignIn.find(chat.getWindow().getDecorView(), BBMapItemUIView.class) != null);

		SignIn.tapText(SignIn.find(chat.getWindow().getDecorView(), BBMapItemUIView.class), "Pier 7");
		Intent map = shadowOf(chat).getNextStartedActivity();
		assertEquals(BBMapLocationDetailActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(1.25f, map.getFloatExtra("latitude", 0), 0f);
		// without Play services the map screen shows the place on the bundled map page
		Activity mapScreen = AppHost.launch(map);
		android.webkit.WebView page = (android.webkit.WebView) SignIn.find(mapScreen.getWindow().getDecorView(), android.webkit.WebView.class);
		assertEquals("file:///android_asset/location.html", shadowOf(page).getLastLoadedUrl());
		assertTrue(new String(mapScreen.getAssets().open("location.html").readAllBytes(), "UTF-8").contains("function centerAt(lat, lng)"));
		// the walking directions lead to the place by its name
		SignIn.touchTap(actionButton(mapScreen.getWindow().getDecorView(), "CompatDirectionsAction"));
		assertTrue(shadowOf(mapScreen).getNextStartedActivity().getDataString().endsWith("(Pier 7)"));

		SignIn.touchTap(chat.findViewById(R.id.buddy_chat_media));
		AppHost.settle();
		SignIn.tapText(chat.getWindow().getDecorView(), chat.getString(R.string.label_location));
		Intent pickIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
		Activity picker = AppHost.launch(pickIntent);
		// the phone's fix comes before the picker gives up waiting for one (six seconds)
		PhoneLocation.fix(1.5, 103.5);
		settleUntil(() -> AppHost.texts(picker).stream().anyMatch(text -> text.startsWith("Harbour Road")));
		SignIn.touchTap(actionButton(picker.getWindow().getDecorView(), "SelectCompatSendAction"));
		AppHost.settle();
		SignIn.giveResult(chat, pickIntent, picker);
		settleUntil(() -> bob.received.stream().anyMatch(packet -> (Integer) packet[0] == 130));

		ChatInfo2 got = bob.next(130, ChatInfo2.class);
		assertEquals("loc", got.MetaTag);
		LocalLocationRawInfo place = ChatMessageCodec.parseLocationInfo(got.Message.toByteArray());
		assertEquals(PhoneLocation.address("1.500000,103.500000"), place.Title);
		assertEquals(1.5f, place.Latitude, 0.001f);
	}

	/**
	 * C8: Ann follows the public account News (made one at the server); after she signs in, a text
	 * News sends shows in her messages tab as a public account's row (with its badge), which opens
	 * its chat with the text.
	 */
	@Test
	public void publicAccountTextOpensItsChat() throws Exception {
		annAndBuddyBob().close();
		Peer news = Peer.register(server, "6590000003", "News", null);
		usersBefore++;
		server.myLists.addService(news.userId);
		server.myLists.follow(annId, news.userId);
		Activity home = signedInHome("6590000001", "secret");
		RecyclerView recent = messagesTab(home);
		assertTrue(AppHost.settleUntil(() -> com.veltenex.manager.account.BuddyManager.getInstance().isService(news.userId)));
		news.sendText(annId, 1001L, "News for Ann");
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(recent).contains("News")));

		View row = (View) SignIn.findText(recent, "News").getParent();
		while (row.getParent() != recent) {
			row = (View) row.getParent();
		}
		assertEquals(View.VISIBLE, row.findViewById(R.id.badge).getVisibility());
		SignIn.touchTap(row);
		Activity chat = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		settleUntil(() -> AppHost.texts(chat).contains("News for Ann"));
	}

	/** The action-bar button whose action (its tag) is of the named class, or null. */
	static View actionButton(View view, String action) {
		if (view.getTag() instanceof BadgeItem && view.getTag().getClass().getSimpleName().equals(action)) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = actionButton(((android.view.ViewGroup) view).getChildAt(i), action);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first action-bar button in the view tree (its tag is the action's BadgeItem), or null. */
	static View actionButton(View view) {
		if (view.getTag() instanceof BadgeItem) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = actionButton(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Ann signs in; Bob's text (under the message id) shows in her messages tab, and a tap on its
	 * row opens their chat, which shows it.
	 */
	private Activity chatOpenedOnText(Peer bob, long messageId, String text) throws Exception {
		RecyclerView recent = messagesTab(signedInHome("6590000001", "secret"));
		bob.sendText(annId, messageId, text);
		settleUntil(() -> recent.getChildCount() == 1);
		SignIn.touchTap(recent.getChildAt(0));
		Activity chat = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		settleUntil(() -> AppHost.texts(chat).contains(text));
		return chat;
	}

	/** Taps the home screen's messages tab; returns its list of recent chats. */
	private static RecyclerView messagesTab(Activity home) {
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		return (RecyclerView) home.findViewById(R.id.btRecentChatList);
	}

	/** The chat's attach menu, its album, the album's photo and done: the photo is sent. */
	static void sendAlbumPhoto(Activity chat) {
		SignIn.touchTap(chat.findViewById(R.id.buddy_chat_media));
		AppHost.settle();
		SignIn.tapText(chat.getWindow().getDecorView(), chat.getString(R.string.label_album));
		albumPhoto(chat);
	}

	/** The gallery a screen opened for its album: the one album, its photo and done, each result handed back. */
	static void albumPhoto(Activity picker) {
		Intent galleryIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
		Activity gallery = AppHost.launch(galleryIntent);
		AppHost.settle();
		SignIn.tapText(gallery.getWindow().getDecorView(), PhonePhotos.ALBUM);
		Intent albumIntent = shadowOf(gallery).getNextStartedActivityForResult().intent;
		Activity album = AppHost.launch(albumIntent);
		AppHost.settle();
		SignIn.touchTap(SignIn.find(album.getWindow().getDecorView(), BBGalleryImageView.class));
		AppHost.settle();
		SignIn.touchTap(actionButton(album.getWindow().getDecorView()));
		AppHost.settle();
		SignIn.giveResult(gallery, albumIntent, album);
		SignIn.giveResult(picker, galleryIntent, gallery);
	}

	/**
	 * Lets the app run until the condition holds (background work and the server take real time):
	 * 20 settles, then on a busy machine up to 30 seconds more at the real clock's pace.
	 */
	static void settleUntil(java.util.function.BooleanSupplier condition) {
		for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
			AppHost.settle();
		}
		assertTrue("not reached", condition.getAsBoolean() || AppHost.settleUntil(condition));
	}

	/**
	 * Registers Bob and Ann (password "secret") at the server and makes them buddies; returns Bob.
	 * The app's managers outlive a test in this JVM and each test's server counts user ids from
	 * the same start, so the users of earlier tests are registered first: this test's Ann and Bob
	 * get user ids no earlier test used.
	 */
	private Peer annAndBuddyBob() throws Exception {
		for (int i = 0; i < usersBefore; i++) {
			Peer.register(server, "65910" + (10000 + i), "Other" + i, null).close();
		}
		usersBefore += 2;
		Peer bob = Peer.register(server, "6590000002", "Bob", null);
		Peer ann = Peer.register(server, "6590000001", "Ann", "secret");
		ann.befriend(bob);
		ann.close();
		annId = ann.userId;
		return bob;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Signs the user (a Singapore account) in with phone and password through the app's log-in screen; returns home. */
	private Activity signedInHome(String account, String password) throws Exception {
		return SignIn.logInWithPassword(server, SignIn.COUNTRY, account.substring(2), password);
	}


	/** The other party: a plain socket client speaking the server's framing. */
	static final class Peer {
		final Socket socket;
		final BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
		int userId;

		Peer(int port) throws IOException {
			socket = new Socket("127.0.0.1", port);
			Thread reader = new Thread(() -> {
				try {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					while (true) {
						int length = in.read() | in.read() << 8 | in.read() << 16 | in.read() << 24;
						if (length < 1) {
							return;
						}
						byte[] packet = new byte[length];
						in.readFully(packet);
						byte[] body = new byte[length - 1];
						System.arraycopy(packet, 1, body, 0, body.length);
						received.add(new Object[] {packet[0] & 0xff, body});
					}
				} catch (IOException closed) {
					// done
				}
			});
			reader.setDaemon(true);
			reader.start();
		}

		static Peer register(ChatServer server, String account, String nickname, String password) throws Exception {
			Peer peer = new Peer(server.getPort());
			OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(account).Provider("mobile")
					.Content(okio.ByteString.of(server.smsCode(account).getBytes()));
			peer.send(4, new OAuthLogin$Builder().ClientType(2).MachineId("android").SoftwareVersion(637)
					.OAuthInfo(okio.ByteString.of(raw.build().toByteArray()))
					.DeviceId(okio.ByteString.encodeUtf8(account + "-peer")).IsNew(true).build());
			peer.userId = peer.next(4, NeedFinishReg.class).UserId;
			peer.send(5, new FillFinishReg(peer.userId, nickname, 1, 0L, null, 637));
			peer.next(2);
			if (password != null) {
				String hash = BytesFormatter.hashBytes(BytesFormatter.hash(password).getBytes());
				peer.send(9, new ChangePassword(okio.ByteString.encodeUtf8("r1"), okio.ByteString.EMPTY,
						okio.ByteString.of(hash.getBytes())));
				peer.next(7);
			}
			return peer;
		}

		/** Logs in again, on a new connection, to an account registered before (with the SMS code). */
		static Peer logIn(ChatServer server, String account, int userId) throws Exception {
			Peer peer = new Peer(server.getPort());
			OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account(account).Provider("mobile")
					.Content(okio.ByteString.of(server.smsCode(account).getBytes()));
			peer.send(4, new OAuthLogin$Builder().ClientType(2).MachineId("android").SoftwareVersion(637)
					.OAuthInfo(okio.ByteString.of(raw.build().toByteArray()))
					.DeviceId(okio.ByteString.encodeUtf8(account + "-peer")).IsNew(false).build());
			peer.next(2);
			peer.userId = userId;
			return peer;
		}

		/** Makes this user and the other buddies, through the server's add-buddy commands. */
		void befriend(Peer other) throws Exception {
			send(101, new RequestAddBuddy(other.userId, null, 1, null, null, 8));
			other.next(114);
			other.send(102, new AddBuddyResult$Builder().UserId(userId).Action(3).build());
			next(103);
			other.next(103);
		}

		/** Sends a chat the app's codec made (its metatag and content), e.g. ChatMessageCodec.createStickerChat. */
		void sendChat(int to, BBBuddyChat chat) throws IOException {
			send(129, new Auth.Buddy.C2S.ChatInfo2(to, chat.getMsgid(), chat.getMetatag(),
					okio.ByteString.of(chat.getContent()), 0, null, null));
		}

		/** Sends a text as the app encodes one (ChatMessageCodec.createTextChat). */
		void sendText(int to, long msgId, String text) throws IOException {
			byte[] content = ChatMessageCodec.createTextChat(msgId, text).getContent();
			send(129, new Auth.Buddy.C2S.ChatInfo2(to, msgId, null, okio.ByteString.of(content), 0, null, null));
		}

		synchronized void send(int command, Message body) throws IOException {
			byte[] data = body.toByteArray();
			int length = data.length + 1;
			OutputStream out = socket.getOutputStream();
			out.write(new byte[] {(byte) length, (byte) (length >>> 8), (byte) (length >>> 16), (byte) (length >>> 24),
					(byte) command});
			out.write(data);
			out.flush();
		}

		/** A routed command (clubs 162, bars 163, ...): [length][command][sub-command][Wire body]. */
		synchronized void send(int command, int sub, Message body) throws IOException {
			byte[] data = body.toByteArray();
			int length = data.length + 2;
			OutputStream out = socket.getOutputStream();
			out.write(new byte[] {(byte) length, (byte) (length >>> 8), (byte) (length >>> 16), (byte) (length >>> 24),
					(byte) command, (byte) sub});
			out.write(data);
			out.flush();
		}

		byte[] next(int command) throws InterruptedException {
			while (true) {
				Object[] packet = received.poll(10, TimeUnit.SECONDS);
				assertNotNull("nothing received, expected " + command, packet);
				if ((Integer) packet[0] == command) {
					return (byte[]) packet[1];
				}
			}
		}

		<T extends Message> T next(int command, Class<T> type) throws Exception {
			return WIRE.parseFrom(next(command), type);
		}

		/** The body of the next routed packet with this command and sub-command; others before it are skipped. */
		<T extends Message> T next(int command, int sub, Class<T> type) throws Exception {
			while (true) {
				byte[] body = next(command);
				if (body.length > 0 && (body[0] & 0xff) == sub) {
					return WIRE.parseFrom(java.util.Arrays.copyOfRange(body, 1, body.length), type);
				}
			}
		}

		void close() throws IOException {
			socket.close();
		}
	}

	/**
	 * C9 chat heads: away from the app (home paused) Ann gets only a notification for Bob's text;
	 * once she has opened the forums (which turn chat heads on; the phone lets the app draw over
	 * other apps) and left them, his next text also puts up his chat head over other screens, and
	 * its tap opens her chat with him.
	 */
	@Test
	public void buddyTextAfterForumsShowsChatHeadThatOpensChat() throws Exception {
		Peer bob = annAndBuddyBob();
		android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
		java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
		photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
		files.keep("7001", jpeg.toByteArray());
		bob.send(5, new FillFinishReg(bob.userId, "Bob", 1, 7001L, null, 637));
		bob.next(2);
		org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
		com.zalsabex.appupdate.AppUpdateConfig.getInstance()._setString("bar_enabled", "all");
		server.bars.createBar(annId, "Birds", 1);
		Activity home = signedInHome("6590000001", "secret");
		android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
		android.app.NotificationManager notifications = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

		phone.callActivityOnPause(home);
		bob.sendText(annId, 1201L, "still up?");
		settleUntil(() -> shadowOf(notifications).size() > 0);
		assertFalse(chatHeadStarted());

		phone.callActivityOnPause(BarJobsTest.openBars(home));
		bob.sendText(annId, 1202L, "forums later?");
		settleUntil(ChatJobsTest::chatHeadStarted);
		AppHost.runStartedServices(10);
		View head = overlays().stream().filter(view -> ((android.view.WindowManager.LayoutParams) view.getLayoutParams()).type
				== android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY).findFirst().get();
		assertEquals(View.VISIBLE, head.getVisibility());

		SignIn.touchTap(head);
		Activity chat = AppHost.launch(SignIn.lastStarted(BTChatActivity.class));
		settleUntil(() -> AppHost.texts(chat).contains("forums later?"));
		assertTrue(AppHost.texts(chat).contains("Bob"));
		assertFalse(overlays().contains(head));
	}

	/** The views shown in windows of their own (popups, and what the app draws over other apps). */
	private static List<View> overlays() {
		return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
				RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews();
	}

	/** Whether the app has asked its chat head service to show a new message. */
	private static boolean chatHeadStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
				.anyMatch(start -> "cmd_show_new_msg".equals(start.getStringExtra("cmd")));
	}
}
