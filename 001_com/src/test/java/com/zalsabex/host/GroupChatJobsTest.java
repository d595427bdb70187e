package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.sellevel.discussion.C2S.ChatInfo;
import com.sellevel.discussion.C2S.CreateDiscussion;
import com.sellevel.discussion.S2C.NewDiscussionArrival;
import com.veltenex.app.NetworkLevels;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.ChatMessageParser;
import com.zalsabex.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ChatServer;

/** Job C7: group chats (discussions) from the start against the stand-in chat server. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {

	private ChatServer server;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20300));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * C7: Bob makes a discussion of himself, Ann and Carol and sends a text in it while Ann is on
	 * the home screen: her messages tab shows the discussion's row with his text.
	 */
	@Test
	public void membersTextShowsInMessagesTab() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		ChatJobsTest.Peer carol = ChatJobsTest.Peer.register(server, "6591230003", "Carol", null);
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, "6591230001", "Ann", "secret");
		bob.befriend(ann);
		bob.befriend(carol);
		ann.close();
		Activity home = SignIn.logIn(server, "91230001", "secret");
		home.getWindow().getDecorView().findViewWithTag(NetworkLevels.MESSAGE).performClick();
		AppHost.settle();
		RecyclerView recent = (RecyclerView) home.findViewById(R.id.btRecentChatList);

		bob.send(160, 1, new CreateDiscussion(null, "Weekend", null, Arrays.asList(ann.userId, carol.userId)));
		long discussionId = bob.next(160, 1, NewDiscussionArrival.class).DiscussionId;
		ChatJobsTest.settleUntil(() -> DiscussionManager.getInstance().isJoined(discussionId));
		BBDiscussionChat text = ChatMessageParser.createTextChat(discussionId, "hike at 9?");
		bob.send(160, 8, new ChatInfo(discussionId, okio.ByteString.of(text.getContent()), text.getMsgid(), 0, null));
		ChatJobsTest.settleUntil(() -> AppHost.texts(recent).contains("Bob: hike at 9?"));

		assertEquals(Arrays.asList(bob.userId, ann.userId, carol.userId), server.discussions.members(discussionId));
	}
}
