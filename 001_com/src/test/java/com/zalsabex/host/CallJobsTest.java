package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.Buddy.C2S.P2PRequest;
import Auth.Buddy.C2S.P2PResponse;
import Auth.Buddy.S2C.RemoteP2PRequest;
import Auth.Buddy.S2C.RemoteP2PResponse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.account.BuddyManager;
import com.zalsabex.R;
import com.zalsabex.ui.view.calling.video.BTCallingVideoActivity;
import com.zalsabex.ui.view.calling.voice.BTCallingVoiceActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;

import okio.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.CallDesk;
import stubserver.ChatServer;

/**
 * Job F1: a voice call between Ann (the app) and her buddy Bob (a peer socket), signalled over the
 * stand-in chat server (CallDesk passes 114/115 on as 120/121, acks as 122); the media engine is
 * the phone's (PhoneMicrophone). The video call's "videocall" signal goes as 115 and is passed on as 120.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneMicrophone.class, instrumentedPackages = "com.sellevel.jni.media")
public class CallJobsTest {

	private ChatServer server;
	/** how many users the earlier tests of this class registered */
	private static int usersBefore;
	private int annId;
	private ChatJobsTest.Peer bob;
	private Activity chat;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20300));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
				android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
		// the folders a phone has, which the chat screen watches for screenshots
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots").mkdirs();
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Screenshots").mkdirs();
	}

	@After
	public void stopServer() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		server.stop();
	}

	/**
	 * F1: from the chat's attach menu Ann calls Bob, who is online; Bob is rung with her call key
	 * and accepts: Ann's call screen shows the talking panel with the duration. She hangs up: Bob
	 * is told, her call screen closes and the server has the call ended.
	 */
	@Test
	public void callFromChatAnsweredThenHungUp() throws Exception {
		Activity call = annCallsBobFromChat();
		RemoteP2PRequest ring = bob.next(CallDesk.CMD_REMOTE_P2P_REQUEST, RemoteP2PRequest.class);
		assertEquals("v.call", ring.Action);
		assertEquals(annId + ".vc.s", ring.Parameter.utf8());
		assertEquals(View.VISIBLE, call.findViewById(R.id.ringing_panel).getVisibility());
		assertTrue(AppHost.texts(call).contains(call.getString(R.string.label_calling)));

		answer("vc.accept");
		ChatJobsTest.settleUntil(() -> call.findViewById(R.id.lb_duration).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, call.findViewById(R.id.panel_call_buttons).getVisibility());
		assertEquals(CallDesk.CONNECTED, server.calls.state(annId, bob.userId));

		SignIn.tap(call, R.id.btn_hangup);
		RemoteP2PResponse hang = bob.next(CallDesk.CMD_REMOTE_P2P_RESPONSE, RemoteP2PResponse.class);
		assertEquals("vc.hang", hang.Action);
		assertEquals(annId, hang.FromId.intValue());
		assertTrue(call.isFinishing());
		assertEquals(CallDesk.ENDED, server.calls.state(annId, bob.userId));
	}

	/**
	 * F1: Bob refuses Ann's call: her call screen closes while still ringing, the call ended, and
	 * her chat shows the call.
	 */
	@Test
	public void callRefusedEndsCallScreen() throws Exception {
		Activity call = annCallsBobFromChat();
		bob.next(CallDesk.CMD_REMOTE_P2P_REQUEST, RemoteP2PRequest.class);

		answer("vc.reject");
		ChatJobsTest.settleUntil(call::isFinishing);
		assertEquals(View.GONE, call.findViewById(R.id.lb_duration).getVisibility());
		assertEquals(CallDesk.ENDED, server.calls.state(annId, bob.userId));
		ChatJobsTest.settleUntil(() -> AppHost.texts(chat).contains(chat.getString(R.string.text_chat_history_voice_call)));
	}

	/**
	 * F1 incoming: Bob calls Ann while she is in their chat; her incoming call screen opens and she
	 * accepts: Bob is told and her screen shows the call connected.
	 */
	@Test
	public void incomingCallAccepted() throws Exception {
		annInChatWithBob();
		bob.send(CallDesk.CMD_P2P_REQUEST,
				new P2PRequest(annId, "v.call", ByteString.encodeUtf8(bob.userId + ".vc.s"), "1", null));
		ChatJobsTest.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Activity call = AppHost.launch(SignIn.lastStarted(BTCallingVoiceActivity.class));
		assertEquals(View.VISIBLE, call.findViewById(R.id.panel_request).getVisibility());

		SignIn.tap(call, R.id.btn_accept);
		RemoteP2PResponse accept = bob.next(CallDesk.CMD_REMOTE_P2P_RESPONSE, RemoteP2PResponse.class);
		assertEquals("vc.accept", accept.Action);
		assertEquals(annId + ".vc.d", accept.Parameter.utf8());
		ChatJobsTest.settleUntil(() -> call.findViewById(R.id.lb_duration).getVisibility() == View.VISIBLE);
		assertEquals(CallDesk.CONNECTED, server.calls.state(annId, bob.userId));

		SignIn.tap(call, R.id.btn_hangup);
		assertEquals("vc.hang", bob.next(CallDesk.CMD_REMOTE_P2P_RESPONSE, RemoteP2PResponse.class).Action);
	}

	/**
	 * F1 video: in the call Bob accepted, Ann taps video: her video call screen offers Bob the video
	 * call ("videocall" with her id); Bob answers as the app does ("r.1"): her screen shows the video
	 * connected. She goes back and hangs up: Bob is told and the call ends.
	 */
	@Test
	public void videoCallAnsweredThenHungUp() throws Exception {
		Activity call = annCallsBobFromChat();
		bob.next(CallDesk.CMD_REMOTE_P2P_REQUEST, RemoteP2PRequest.class);
		answer("vc.accept");
		ChatJobsTest.settleUntil(() -> call.findViewById(R.id.lb_duration).getVisibility() == View.VISIBLE);

		SignIn.tap(call, R.id.btn_video);
		Activity video = AppHost.launch(SignIn.lastStarted(BTCallingVideoActivity.class));
		assertTrue(AppHost.texts(video).contains(video.getString(R.string.video_call_waiting)));
		ChatJobsTest.settleUntil(() -> server.calls.videoState(annId, bob.userId) != null);
		RemoteP2PRequest offer = bob.next(CallDesk.CMD_REMOTE_P2P_REQUEST, RemoteP2PRequest.class);
		assertEquals(CallDesk.VIDEO_CALL, offer.Action);
		assertEquals(String.valueOf(annId), offer.Parameter.utf8());
		assertEquals(CallDesk.RINGING, server.calls.videoState(annId, bob.userId));

		bob.send(CallDesk.CMD_P2P_RESPONSE, new P2PResponse(annId, CallDesk.VIDEO_CALL,
				ByteString.encodeUtf8(CallDesk.VIDEO_ANSWER), "1", true, null));
		ChatJobsTest.settleUntil(() -> AppHost.texts(video).contains(video.getString(R.string.video_call_connected)));
		assertEquals(CallDesk.CONNECTED, server.calls.videoState(annId, bob.userId));

		video.onBackPressed();
		assertTrue(video.isFinishing());
		SignIn.tap(call, R.id.btn_hangup);
		assertEquals("vc.hang", bob.next(CallDesk.CMD_REMOTE_P2P_RESPONSE, RemoteP2PResponse.class).Action);
		assertTrue(call.isFinishing());
		assertEquals(CallDesk.ENDED, server.calls.state(annId, bob.userId));
	}

	/** Bob answers Ann's call (his key, as the app makes a callee's). */
	private void answer(String action) throws Exception {
		bob.send(CallDesk.CMD_P2P_RESPONSE, new P2PResponse(annId, action,
				ByteString.encodeUtf8(bob.userId + ".vc.d"), "1", "vc.accept".equals(action), null));
	}

	/** Ann, in her chat with Bob, opens the attach menu, swipes to its call and taps it; returns her call screen. */
	private Activity annCallsBobFromChat() throws Exception {
		annInChatWithBob();
		SignIn.tap(chat, R.id.buddy_chat_media);
		// call is on the menu's second page: the finger swipes it in
		View pager = chat.findViewById(R.id.pagerID);
		float y = pager.getHeight() / 2f;
		SignIn.touch(pager, MotionEvent.ACTION_DOWN, pager.getWidth() - 20, y, 0);
		SignIn.touch(pager, MotionEvent.ACTION_MOVE, pager.getWidth() / 2f, y, 50);
		SignIn.touch(pager, MotionEvent.ACTION_MOVE, 20, y, 100);
		SignIn.touch(pager, MotionEvent.ACTION_UP, 20, y, 150);
		AppHost.settle();
		SignIn.tapText(chat.getWindow().getDecorView(), chat.getString(R.string.bt_call));
		return AppHost.launch(SignIn.lastStarted(BTCallingVoiceActivity.class));
	}

	/**
	 * Ann (signed in from the launcher) and Bob are buddies; Bob's text shows in her
	 * messages tab and she opens the chat from it; Bob comes online. Users of earlier tests are registered first, as
	 * the app's managers outlive a test in this JVM: this test's Ann and Bob get new user ids.
	 */
	private void annInChatWithBob() throws Exception {
		for (int i = 0; i < usersBefore; i++) {
			ChatJobsTest.Peer.register(server, "65920" + (10000 + i), "Other" + i, null).close();
		}
		usersBefore += 2;
		bob = ChatJobsTest.Peer.register(server, "6592000002", "Bob", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6592000001", "Ann", "secret");
		ann.befriend(bob);
		ann.close();
		annId = ann.userId;
		Activity home = SignIn.logIn(server, "92000001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		RecyclerView recent = (RecyclerView) home.findViewById(R.id.btRecentChatList);
		// a message id of its own: the app's chat store outlives a test in this JVM
		bob.sendText(annId, 1000L + usersBefore, "call me");
		ChatJobsTest.settleUntil(() -> recent.getChildCount() == 1 && AppHost.texts(recent).contains("call me"));
		SignIn.touchTap(recent.getChildAt(0));
		chat = AppHost.launch(SignIn.lastStarted(BTChatActivity.class));
		ChatJobsTest.settleUntil(() -> AppHost.texts(chat).contains("call me"));
		// Bob's phone connects again: the server tells Ann he is online, so her chat can call him
		bob.close();
		bob = ChatJobsTest.Peer.logIn(server, "6592000002", bob.userId);
		ChatJobsTest.settleUntil(() -> BuddyManager.isOnline(bob.userId));
	}
}
