package com.zalsabex.host;

import static org.junit.Assert.assertTrue;

import Auth.Buddy.C2S.MobileFeatureAction$Builder;
import android.app.Activity;
import com.zalsabex.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ChatServer;

/** Job D3: looking around at the users nearby (in its own class, as each class has its own app process). */
@RunWith(RobolectricTestRunner.class)
public class LookAroundJobsTest {

	private ChatServer server;
	private final List<ChatJobsTest.Peer> others = new ArrayList<ChatJobsTest.Peer>();

	@Before
	public void startServer() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(20100));
	}

	@After
	public void stopServer() throws IOException {
		for (ChatJobsTest.Peer other : others) {
			other.close();
		}
		server.stop();
	}

	/** D3: the look-around tab, opened on the home screen, lists a user who reported a position nearby. */
	@Test
	public void lookAroundListsNearbyUser() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		others.add(bob);
		bob.send(121, new MobileFeatureAction$Builder().Action("submit").Latitude(1.3001f).Longitude(103.8001f)
				.RequestId("1").build());
		BuzzJobsTest.deviceAt(1.3f, 103.8f);

		Activity home = BuzzJobsTest.signIn(server, "6591230001", "Alice");
		BuzzJobsTest.tapText(home, home.getString(R.string.label_look_around));

		assertTrue(BuzzJobsTest.waitForText(home, "Bob"));
	}
}
