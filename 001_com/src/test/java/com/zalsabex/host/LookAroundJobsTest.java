package com.zalsabex.host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zalsabex.R;
import java.io.IOException;
import java.net.Socket;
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
	private final List<Socket> others = new ArrayList<Socket>();

	@Before
	public void startServer() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(20100));
	}

	@After
	public void stopServer() throws IOException {
		for (Socket socket : others) {
			socket.close();
		}
		server.stop();
	}

	/** D3: the look-around tab, opened on the home screen, lists a user who reported a position nearby. */
	@Test
	public void lookAroundListsNearbyUser() throws Exception {
		BuzzJobsTest.nearbyUser(server, others, "6591230002", "Bob", 0, 1.3001f, 103.8001f);
		BuzzJobsTest.deviceAt(1.3f, 103.8f);

		Activity home = BuzzJobsTest.signIn(server, "6591230001", "Alice");
		BuzzJobsTest.tapText(home, home.getString(R.string.label_look_around));

		assertTrue(BuzzJobsTest.waitForText(home, "Bob"));
	}
}
