package com.zalsabex.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.orm.main.DatabaseHelper2;
import com.zalsabex.game.ui.BTGameListingActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.ChatServer;
import stubserver.GameDirectory;

/**
 * Job K1: the game list, a game's details with screenshots, the buddy ranking and the game message
 * centre, against the stand-in game directory (HTTP) and chat server (command 171).
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	private ChatServer server;
	private GameDirectory directory;

	@Before
	public void startServers() throws IOException {
		server = new ChatServer();
		server.start(freePort(20000));
		directory = new GameDirectory();
		AppConfig.testAppInfoUrl = "http://127.0.0.1:" + directory.start(freePort(21000));
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		AppConfig.chatServerAddress = "127.0.0.1:" + server.getPort();
		ServerConfigManager.getInstance().loadServerInfo();
	}

	@After
	public void stopServers() {
		directory.stop();
		server.stop();
	}

	@Test
	public void explore() {
		directory.addGame(new GameDirectory.Game(101, "Tile Quest", "com.example.tilequest", "Match the tiles.",
				"http://127.0.0.1:1/shot1.png", "http://127.0.0.1:1/shot2.png"));
		directory.addGame(new GameDirectory.Game(102, "Sky Racer", "com.example.skyracer", "Race the clouds."));
		signedIn(10001, "6591234567");
		Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTGameListingActivity.class));
		AppHost.settle();
		AppHost.print(list, System.out);
		System.out.println("REQ " + directory.getRequests());
		assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList("Tile Quest", "Sky Racer")));
	}

	/** For tries only, until SignIn lands. */
	private static void signedIn(int userId, String account) {
		BBMyInfo info = new BBMyInfo();
		info.setUserId(userId);
		info.setAccount(account);
		info.setName(account);
		LocalPrefs.saveMyInfo(info);
		AppConfig.counter = userId;
		com.veltenex.manager.AppStateManager.getInstance().activate();
		// DatabaseHelper2.getInstance().init(userId);
	}

	static int freePort(int from) {
		for (int candidate = from;; candidate++) {
			try (ServerSocket probe = new ServerSocket(candidate, 1, InetAddress.getByName("127.0.0.1"))) {
				return candidate;
			} catch (IOException busy) {
				// taken
			}
		}
	}
}
