package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.Buddy.C2S.MobileFeatureAction$Builder;
import Discussion.Vote.RequestVote;
import Discussion.Vote.ResponseVoteInfo;
import Discussion.Vote.VoteChanged;
import Discussion.Vote.VoteResult;
import RalriZo.IdInfo;
import RalriZo.MessageCS;
import RalriZo.RequestMessage;
import RalriZo.ResponseMessage;
import RalriZo.ResponseMessageIdList;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.sellevel.discussion.C2S.ChatInfo;
import com.sellevel.discussion.C2S.CreateDiscussion;
import com.sellevel.discussion.S2C.NewDiscussionArrival;
import com.veltenex.app.NetworkLevels;
import com.squareup.wire.Wire;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.chat.ChatItem;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.ChatMessageParser;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.orm.main.UserDatabase;
import com.zalsabex.R;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionChatView;
import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ChatServer;

/** Job C7: group chats (discussions) from the start against the stand-in chat server. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {

	private static final Wire WIRE = new Wire();

	private ChatServer server;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20300));
		// the folders a phone has, which the chat screen watches for screenshots
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots").mkdirs();
		new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Screenshots").mkdirs();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * C7: Bob makes a discussion of himself, Ann and Carol and sends a text in it while Ann is on
	 * the home screen: her messages tab shows the discussion's row with his text. She taps it, the
	 * discussion's chat shows his text, she sends a reply, which shows and reaches Carol (the
	 * message's id announced, its body fetched).
	 */
	@Test
	public void membersTextShowsThenReplyReachesMember() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		ChatJobsTest.Peer carol = ChatJobsTest.Peer.register(server, "6591230003", "Carol", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6591230001", "Ann", "secret");
		bob.befriend(ann);
		bob.befriend(carol);
		ann.close();
		Activity home = SignIn.logIn(server, "91230001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		RecyclerView recent = (RecyclerView) home.findViewById(R.id.btRecentChatList);

		bob.send(160, 1, new CreateDiscussion(null, "Weekend", null, Arrays.asList(ann.userId, carol.userId)));
		long discussionId = bob.next(160, 1, NewDiscussionArrival.class).DiscussionId;
		ChatJobsTest.settleUntil(() -> DiscussionManager.getInstance().isJoined(discussionId));
		BBDiscussionChat text = ChatMessageParser.createTextChat(discussionId, "hike at 9?");
		bob.send(160, 8, new ChatInfo(discussionId, okio.ByteString.of(text.getContent()), text.getMsgid(), 0, null));
		ChatJobsTest.settleUntil(() -> AppHost.texts(recent).contains("Bob: hike at 9?"));

		assertEquals(Arrays.asList(bob.userId, ann.userId, carol.userId), server.discussions.members(discussionId));

		SignIn.touchTap(recent.getChildAt(0));
		Activity chat = AppHost.launch(SignIn.lastStarted());
		ChatJobsTest.settleUntil(() -> AppHost.texts(chat).contains("hike at 9?"));
		// the title's members popup counts the three the discussion's arrival named, Carol too
		SignIn.touchTap(chat.findViewById(R.id.actionbar_title_bg));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(SignIn.latestPopup()).contains("View all 3 members")));
		SignIn.type(chat, R.id.buddy_chat_content, "count me in");
		SignIn.tap(chat, R.id.buddy_chat_btn_send);
		AppHost.settle();

		assertTrue(AppHost.texts(chat).contains("count me in"));
		// Carol was told of Bob's message first, then of Ann's
		carol.next(53);
		IdInfo id = carol.next(53, ResponseMessageIdList.class).obj_list.obj_list.get(0).message_id_list.get(0);
		assertEquals(ann.userId, id.from_user_id.intValue());
		carol.send(55, new RequestMessage(okio.ByteString.encodeUtf8("r1"), Arrays.asList(id), null));
		MessageCS got = WIRE.parseFrom(carol.next(55, ResponseMessage.class).messages.get(0).toByteArray(), MessageCS.class);
		byte[] content = got.content.toByteArray();
		assertEquals(8, content[0]);
		com.sellevel.discussion.S2C.ChatInfo sent = WIRE.parseFrom(Arrays.copyOfRange(content, 1, content.length),
				com.sellevel.discussion.S2C.ChatInfo.class);
		assertEquals("count me in", new ChatItem(ChatMessageParser.createTextChat(discussionId, "")).getContentParser()
				.parseText(sent.Content.toByteArray()).first);

		// with the chat open, Bob's next text shows in it
		BBDiscussionChat next = ChatMessageParser.createTextChat(discussionId, "bring water");
		bob.send(160, 8, new ChatInfo(discussionId, okio.ByteString.of(next.getContent()), next.getMsgid(), 0, null));
		assertTrue(AppHost.texts(chat).toString(), AppHost.settleUntil(() -> AppHost.texts(chat).contains("bring water")));
	}

	/**
	 * C7 members: Bob and Carol, who reported their positions, write in a discussion with Ann, her
	 * phone near them; the title of the discussion's chat opens its members nearby: both, their
	 * positions asked of the server.
	 */
	@Test
	public void titleOpensMembersNearby() throws Exception {
		// the app's managers outlive a test in this JVM and each server counts user ids from the
		// same start: the other test's three users are registered first, so Ann's ids stay apart
		for (int i = 0; i < 3; i++) {
			ChatJobsTest.Peer.register(server, "659124010" + i, "Other" + i, null).close();
		}
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591240002", "Bob", null);
		ChatJobsTest.Peer carol = ChatJobsTest.Peer.register(server, "6591240003", "Carol", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6591240001", "Ann", "secret");
		bob.befriend(ann);
		bob.befriend(carol);
		ann.close();
		bob.send(121, new MobileFeatureAction$Builder().Action("submit").Latitude(1.3001f).Longitude(103.8001f).RequestId("1").build());
		carol.send(121, new MobileFeatureAction$Builder().Action("submit").Latitude(1.3002f).Longitude(103.8002f).RequestId("2").build());
		BuzzJobsTest.deviceAt(1.3f, 103.8f);
		Activity home = SignIn.logIn(server, "91240001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		RecyclerView recent = (RecyclerView) home.findViewById(R.id.btRecentChatList);
		bob.send(160, 1, new CreateDiscussion(null, "Weekend", null, Arrays.asList(ann.userId, carol.userId)));
		long discussionId = bob.next(160, 1, NewDiscussionArrival.class).DiscussionId;
		ChatJobsTest.settleUntil(() -> DiscussionManager.getInstance().isJoined(discussionId));
		BBDiscussionChat text = ChatMessageParser.createTextChat(discussionId, "hike at 9?");
		bob.send(160, 8, new ChatInfo(discussionId, okio.ByteString.of(text.getContent()), 1L, 0, null));
		carol.send(160, 8, new ChatInfo(discussionId, okio.ByteString.of(text.getContent()), 2L, 0, null));
		// both texts kept on Ann's phone
		assertTrue(AppHost.settleUntil(() -> UserDatabase.getDiscussionChatDao().getChatsInDiscussion(discussionId).size() == 2));
		// the discussion's row (Bob's buddy chat has one too)
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(recent).stream().anyMatch(row -> row.endsWith(": hike at 9?"))));
		SignIn.tapText(recent, AppHost.texts(recent).stream().filter(row -> row.endsWith(": hike at 9?")).findFirst().get());
		Activity chat = AppHost.launch(SignIn.lastStarted(com.zalsabex.ui.view.chat.BTChatActivity.class));
		assertTrue(AppHost.settleUntil(() -> SignIn.find(chat.getWindow().getDecorView(), BTDiscussionChatView.class) != null));

		SignIn.touchTap(chat.findViewById(R.id.actionbar_title_bg));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(SignIn.latestPopup()).containsAll(Arrays.asList("Bob", "Carol"))));
	}

	/**
	 * C7 votes: in the discussion Bob made of him and Ann, Ann composes a vote from the chat's
	 * attach menu (a title, two options) and sends it: Bob is told of it; her topic bar shows it,
	 * its vote button opens it, she ticks an option and votes: her screen shows the counts with her
	 * choice, and Bob, told of the change, asks for the vote and reads one voter for it. A second
	 * vote while this one runs is refused.
	 */
	@Test
	public void voteComposedCastAndSeenByMember() throws Exception {
		for (int i = 0; i < 6; i++) {
			ChatJobsTest.Peer.register(server, "659125010" + i, "Other" + i, null).close();
		}
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591250002", "Bob", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6591250001", "Ann", "secret");
		bob.befriend(ann);
		ann.close();
		Activity chat = discussionChatOf(bob, SignIn.logIn(server, "91250001", "secret"), ann);
		long discussionId = server.discussions.discussionsOf(bob.userId).get(0);

		SignIn.touchTap(chat.findViewById(R.id.buddy_chat_media));
		AppHost.settle();
		SignIn.tapText(chat.getWindow().getDecorView(), chat.getString(R.string.bt_compose_vote));
		Activity compose = AppHost.launch(SignIn.lastStarted(BTDiscussionVoteActivity.class));
		List<EditText> inputs = views(compose.getWindow().getDecorView(), EditText.class);
		inputs.get(0).setText("Where to?");
		inputs.get(1).setText("Beach");
		inputs.get(2).setText("Hills");
		SignIn.tapText(compose.getWindow().getDecorView(), compose.getString(R.string.bt_send));

		VoteChanged created = bob.next(160, 18, VoteChanged.class);
		assertEquals(discussionId, created.DiscussionId.longValue());
		assertEquals(ann.userId, created.Creator.intValue());
		View voteButton = chat.findViewById(R.id.topic_panel_vote_btn);
		assertTrue(AppHost.settleUntil(() -> voteButton.getVisibility() == View.VISIBLE && AppHost.texts(chat).contains("Where to?")));
		SignIn.touchTap(voteButton);
		AppHost.settle();
		Activity vote = AppHost.launch(SignIn.lastStarted(BTDiscussionVoteActivity.class));
		SignIn.touchTap(SignIn.findText(vote.getWindow().getDecorView(), "Beach"));
		// the button below the options (the title reads the same)
		SignIn.touchTap(views(vote.getWindow().getDecorView(), android.widget.Button.class).stream()
				.filter(button -> button.getText().toString().equals(vote.getString(R.string.bt_vote))).findFirst().get());
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(vote).contains("Beach  1  \u2713")));
		assertTrue(AppHost.texts(vote).contains("Hills  0"));

		assertEquals(created.VoteId, bob.next(160, 19, VoteChanged.class).VoteId);
		bob.send(160, 17, new RequestVote(okio.ByteString.encodeUtf8("v1"), created.VoteId, 1, false));
		VoteResult result = bob.next(160, 17, ResponseVoteInfo.class).Result;
		assertEquals(1, result.Total.intValue());
		assertEquals(Arrays.asList(1, 0), Arrays.asList(result.Results.get(0).Total, result.Results.get(1).Total));

		SignIn.touchTap(chat.findViewById(R.id.buddy_chat_media));
		AppHost.settle();
		SignIn.tapText(chat.getWindow().getDecorView(), chat.getString(R.string.bt_compose_vote));
		assertEquals(chat.getString(R.string.hud_vote_active_error), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Bob writes Ann in their discussion today; from its options she exports its history: the
	 * saved file carries his line under today's date.
	 */
	@Test
	public void exportedHistoryCarriesChatUnderToday() throws Exception {
		for (int i = 0; i < 8; i++) {
			ChatJobsTest.Peer.register(server, "659126010" + i, "Other" + i, null).close();
		}
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591260002", "Bob", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6591260001", "Ann", "secret");
		bob.befriend(ann);
		ann.close();
		Activity chat = discussionChatOf(bob, SignIn.logIn(server, "91260001", "secret"), ann);
		long discussionId = server.discussions.discussionsOf(bob.userId).get(0);
		Activity options = BuddyJobsTest.next(BuddyJobsTest.tapTagged(chat, "ConfigMenuItem"));

		SignIn.tap(options, R.id.export_btn);
		String saved = StoragePaths.getInstance().getBackupPath(
				"Chat " + DiscussionManager.getInstance().getDiscussion(discussionId).getName() + "-" + discussionId + ".txt");
		// Bob's line, after the day it falls on
		assertTrue(AppHost.settleUntil(() -> {
			byte[] written = FileSystemManager.getInstance().readBytes(saved);
			return written != null && new String(written).contains("Bob");
		}));
		String history = new String(FileSystemManager.getInstance().readBytes(saved));
		assertTrue(history, history.contains(new java.text.SimpleDateFormat("EEE, dd/MM/yyyy").format(new java.util.Date())));
	}

	/** Bob makes a discussion of him and Ann, logged in on her home screen, and writes in it; her messages tab opens its chat. */
	private static Activity discussionChatOf(ChatJobsTest.Peer bob, Activity home, ChatJobsTest.Peer ann) throws Exception {
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE));
		AppHost.settle();
		RecyclerView recent = (RecyclerView) home.findViewById(R.id.btRecentChatList);
		bob.send(160, 1, new CreateDiscussion(null, "Weekend", null, Arrays.asList(ann.userId)));
		long discussionId = bob.next(160, 1, NewDiscussionArrival.class).DiscussionId;
		ChatJobsTest.settleUntil(() -> DiscussionManager.getInstance().isJoined(discussionId));
		BBDiscussionChat text = ChatMessageParser.createTextChat(discussionId, "plans?");
		bob.send(160, 8, new ChatInfo(discussionId, okio.ByteString.of(text.getContent()), text.getMsgid(), 0, null));
		assertTrue(AppHost.texts(recent).toString(), AppHost.settleUntil(() -> AppHost.texts(recent).contains("Bob: plans?")));
		SignIn.tapText(recent, "Bob: plans?");
		Activity chat = AppHost.launch(SignIn.lastStarted(com.zalsabex.ui.view.chat.BTChatActivity.class));
		assertTrue(AppHost.settleUntil(() -> SignIn.find(chat.getWindow().getDecorView(), BTDiscussionChatView.class) != null));
		return chat;
	}

	/** The views of the type in the tree, in order. */
	private static <T extends View> List<T> views(View view, Class<T> type) {
		List<T> found = new java.util.ArrayList<T>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				found.addAll(views(((android.view.ViewGroup) view).getChildAt(i), type));
			}
		}
		return found;
	}
}
