package com.zalsabex.host;

import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ChatServer;

/**
 * The README's start command: starts the stand-in chat server on this machine, points the app at
 * it, runs the app in its host and prints each screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws IOException {
		ChatServer server = new ChatServer();
		server.start(Integer.getInteger("port", 9100));
		try {
			SignIn.pointAt(server);
			AppHost.start(Integer.getInteger("screens", 10), System.out);
		} finally {
			server.stop();
		}
	}
}
