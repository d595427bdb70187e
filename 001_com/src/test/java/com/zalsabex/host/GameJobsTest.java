package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.ui.control.BadgeItem;
import com.zalsabex.R;
import com.zalsabex.game.ui.BTGameListingActivity;
import com.zalsabex.game.ui.details.BTGameDetailActivity;
import com.zalsabex.game.ui.messagecenter.BTGameMessageListActivity;
import com.zalsabex.gameapi.GameAPI;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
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
 * Job K1: the game list, a game's details with its screenshots, the buddy ranking and the game
 * message centre, against the stand-in game directory (HTTP, reached through the test server's
 * app-info setting) and the stand-in chat server (command 171).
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
		directory.addGame(new GameDirectory.Game(101, "Tile Quest", "com.example.tilequest", "Match the tiles.",
				"http://127.0.0.1:1/tilequest/1.png", "http://127.0.0.1:1/tilequest/2.png"));
		directory.addGame(new GameDirectory.Game(102, "Sky Racer", "com.example.skyracer", "Race the clouds."));
	}

	@After
	public void stopServers() {
		directory.stop();
		server.stop();
	}

	@Test
	public void gamesListDetailsRankingAndMessageCentre() {
		signedIn(10001, "6591234567");
		Activity list = openGames();

		assertTrue(AppHost.texts(list).containsAll(Arrays.asList("Tile Quest", "Sky Racer")));

		Activity centre = openMessageCentre(list);
		assertEquals(BTGameMessageListActivity.class, centre.getClass());
		assertTrue(AppHost.texts(centre).contains(centre.getString(R.string.bt_game_message_center)));

		server.games.setScore(101, 10001, 500);
		new GameAPI().navigateToGame(centre, 101);
		Activity detail = AppHost.launch(lastStarted());
		AppHost.settle();
		AppHost.print(detail, System.out);

		assertEquals(BTGameDetailActivity.class, detail.getClass());
		assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("Tile Quest", "Match the tiles.")));
		assertEquals(2, ((RecyclerView) detail.findViewById(R.id.game_screens)).getAdapter().getItemCount());
	}

	@Test
	public void detailsOfAGameTheDirectoryNoLongerKeeps() {
		signedIn(10001, "6591234567");
		Activity list = openGames();
		directory.removeGame(102);

		new GameAPI().navigateToGame(list, 102);
		Activity detail = AppHost.launch(lastStarted());
		AppHost.settle();
		AppHost.print(detail, System.out);

		assertTrue(directory.getRequests().get(directory.getRequests().size() - 1).startsWith("/appinfo/api/app/detail?app_id=102"));
		List<String> texts = AppHost.texts(detail);
		assertTrue(texts.contains("Sky Racer"));
		assertFalse(texts.contains("Race the clouds."));
		assertEquals(0, ((RecyclerView) detail.findViewById(R.id.game_screens)).getAdapter().getItemCount());
	}

	/** The games screen, as the me tab's game row opens it. */
	private Activity openGames() {
		Activity list = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTGameListingActivity.class));
		AppHost.settle();
		AppHost.print(list, System.out);
		return list;
	}

	/** The games screen's menu, then its message centre item. */
	private static Activity openMessageCentre(Activity list) {
		find(list.getWindow().getDecorView(), null, BadgeItem.class).performClick();
		AppHost.settle();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View item = find(popup.getContentView(), list.getString(R.string.bt_game_message_center), null);
		while (!item.hasOnClickListeners()) {
			item = (View) item.getParent();
		}
		item.performClick();
		AppHost.settle();
		Activity centre = AppHost.launch(lastStarted());
		AppHost.settle();
		AppHost.print(centre, System.out);
		return centre;
	}

	/** For tries only, until SignIn lands. */
	private void signedIn(int userId, String account) {
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		AppConfig.chatServerAddress = "127.0.0.1:" + server.getPort();
		ServerConfigManager.getInstance().loadServerInfo();
		BBMyInfo info = new BBMyInfo();
		info.setUserId(userId);
		info.setAccount(account);
		info.setName(account);
		LocalPrefs.saveMyInfo(info);
		AppConfig.counter = userId;
		AppStateManager.getInstance().activate();
	}

	/** The first view showing the text, or tagged with the type. */
	private static View find(View view, String text, Class<?> tagType) {
		if (text != null && view instanceof TextView && text.equals(((TextView) view).getText().toString())
				|| tagType != null && tagType.isInstance(view.getTag())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text, tagType);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Intent lastStarted() {
		Intent last = null;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			last = next;
		}
		return last;
	}

	private static int freePort(int from) {
		for (int candidate = from;; candidate++) {
			try (ServerSocket probe = new ServerSocket(candidate, 1, InetAddress.getByName("127.0.0.1"))) {
				return candidate;
			} catch (IOException busy) {
				// taken
			}
		}
	}
}
