package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.veltenex.app.AppConfig;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.app.NetworkLevels;
import com.veltenex.ui.control.BadgeItem;
import com.zalsabex.R;
import com.zalsabex.game.ui.browser.BTGameImageBrowserActivity;
import com.zalsabex.game.ui.details.BTGameDetailActivity;
import com.zalsabex.gameapi.GameAPI;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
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
 * message centre, reached from the launcher: sign-in, the me tab's games row (shown once the client
 * config's star has the games fetched), against the stand-in game directory (HTTP, reached through the
 * test server's app-info setting: games and the client config) and the stand-in chat server (command 171).
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	private ChatServer server;
	private GameDirectory directory;
	/** the Activity last shown */
	private Activity screen;
	/** the number and password she signed in with */
	private String phone;
	private String password;

	@Before
	public void startServers() throws Exception {
		// as in a new process: the app's config read afresh (the games' star not yet seen)
		java.lang.reflect.Field config = AppUpdateConfig.class.getDeclaredField("instance");
		config.setAccessible(true);
		config.set(null, null);
		server = new ChatServer();
		server.start(AppHost.freePort(20000));
		directory = new GameDirectory();
		AppConfig.testAppInfoUrl = "http://127.0.0.1:" + directory.start(AppHost.freePort(21000));
		directory.addGame(new GameDirectory.Game(101, "Tile Quest", "com.example.tilequest", "Match the tiles.",
				"http://127.0.0.1:1/tilequest/1.png", "http://127.0.0.1:1/tilequest/2.png"));
		directory.addGame(new GameDirectory.Game(102, "Sky Racer", "com.example.skyracer", "Race the clouds."));
	}

	@After
	public void stopServers() {
		directory.stop();
		server.stop();
	}

	/**
	 * Gina opens the games screen (the directory's two games); her buddy Bob sends her a game
	 * message; she opens its message centre, Bob's message, the game's details with its
	 * screenshots, then its ranking of her and her buddies' scores.
	 */
	@Test
	public void gamesListDetailsRankingAndMessageCentre() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6590000002", "Bob", null);
		int gina = signedIn("6590000001", "secret", bob);
		server.games.setScore(101, gina, 500);
		server.games.setScore(101, bob.userId, 900);

		Activity list = openGames();
		assertTrue(AppHost.texts(list).containsAll(Arrays.asList("Tile Quest", "Sky Racer")));
		bob.send(129, new Auth.Buddy.C2S.ChatInfo2(gina, 701L, "ex.gamemsg", okio.ByteString.encodeUtf8(
				"{\"app_id\":101,\"title\":\"Beat my 900!\",\"time\":1700000000}"), 0, null, null));
		AppHost.settle();

		Activity centre = openMessageCentre(list);
		assertTrue(AppHost.texts(centre).containsAll(Arrays.asList("Bob", "Beat my 900!")));

		Activity detail = openMessage(centre, "Beat my 900!");
		assertEquals(BTGameDetailActivity.class, detail.getClass());
		assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("Beat my 900!", "Match the tiles.")));
		assertEquals(2, ((RecyclerView) detail.findViewById(R.id.game_screens)).getAdapter().getItemCount());

		tap(find(detail.getWindow().getDecorView(), detail.getString(R.string.title_rank), null));
		List<String> texts = AppHost.texts(detail);
		AppHost.print(detail, System.out);
		int first = texts.indexOf("Bob");
		assertTrue(first > 0 && texts.subList(first - 1, first + 5).equals(Arrays.asList("1", "Bob", "900", "2", "Gina", "500")));
	}

	/**
	 * A game the directory no longer keeps is opened (as a shared game or a banner opens one, through
	 * GameAPI): its details ask the directory, which answers with its error status, and the screen
	 * keeps what the list had stored (the name), without description or screenshots.
	 */
	@Test
	public void detailsOfAGameTheDirectoryNoLongerKeeps() throws Exception {
		signedIn("6591234567", "secret");
		Activity list = openGames();
		directory.removeGame(102);

		new GameAPI().navigateToGame(list, 102);
		Activity detail = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		AppHost.print(detail, System.out);

		assertTrue(directory.getRequests().get(directory.getRequests().size() - 1).startsWith("/appinfo/api/app/detail?app_id=102"));
		List<String> texts = AppHost.texts(detail);
		assertTrue(texts.contains("Sky Racer"));
		assertFalse(texts.contains("Race the clouds."));
		assertEquals(0, ((RecyclerView) detail.findViewById(R.id.game_screens)).getAdapter().getItemCount());
	}

	/**
	 * A game the games list has not stored (the directory added it since) is opened through GameAPI:
	 * its details ask the directory for that game and show its description.
	 */
	@Test
	public void detailsOfAGameTheListHasNotStored() throws Exception {
		signedIn("6591234567", "secret");
		Activity list = openGames();
		directory.addGame(new GameDirectory.Game(103, "Reef Diver", "com.example.reefdiver", "Dive the reef."));

		new GameAPI().navigateToGame(list, 103);
		Activity detail = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();

		assertTrue(directory.getRequests().get(directory.getRequests().size() - 1).startsWith("/appinfo/api/app/detail?app_id=103"));
		assertTrue(AppHost.texts(detail).contains("Dive the reef."));
	}

	/**
	 * A game's details open a second game's (as a shared game opens it); back on the first, it
	 * still shows its own game's description.
	 */
	@Test
	public void detailsOfAGameKeepTheirGameWhenAnotherGameIsOpened() throws Exception {
		signedIn("6591234567", "secret");
		Activity list = openGames();
		new GameAPI().navigateToGame(list, 101);
		Activity first = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		new GameAPI().navigateToGame(first, 102);
		Activity second = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		assertTrue(AppHost.texts(second).contains("Race the clouds."));
		second.finish();
		AppHost.settle();

		List<String> texts = AppHost.texts(first);
		assertTrue(texts.contains("Match the tiles."));
		assertFalse(texts.contains("Race the clouds."));
	}

	/**
	 * A game's details (opened as a shared game opens it): its second screenshot tapped opens the
	 * full-size browser of the game's screenshots at that one.
	 */
	@Test
	public void screenshotTappedOpensFullSize() throws Exception {
		signedIn("6591234567", "secret");
		Activity list = openGames();
		new GameAPI().navigateToGame(list, 101);
		Activity detail = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();

		RecyclerView screens = (RecyclerView) detail.findViewById(R.id.game_screens);
		tap(((ViewGroup) screens.findViewHolderForAdapterPosition(1).itemView).getChildAt(0));
		Activity browser = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();

		assertEquals(BTGameImageBrowserActivity.class, browser.getClass());
		GImageBrowserView pages = (GImageBrowserView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, pages.getSelectedIndex());
	}

	/**
	 * The home screen's me tab: it checks the client config, whose star has the games fetched; the
	 * app started again (she logs in with her password) shows the me tab's games row, which opens
	 * the games screen.
	 */
	private Activity openGames() {
		SignIn.touchTap(screen.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME));
		AppHost.settle();
		screen = SignIn.logInWithPassword(server, SignIn.COUNTRY, phone, password);
		SignIn.touchTap(screen.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME));
		AppHost.settle();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.setting_game).getVisibility());
		SignIn.tap(screen, R.id.setting_game);
		Activity list = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		AppHost.print(list, System.out);
		return list;
	}

	/** The games screen's menu, then its message centre item. */
	private static Activity openMessageCentre(Activity list) {
		SignIn.touchTap(find(list.getWindow().getDecorView(), null, BadgeItem.class));
		AppHost.settle();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		tap(find(popup.getContentView(), list.getString(R.string.bt_game_message_center), null));
		Activity centre = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		AppHost.print(centre, System.out);
		return centre;
	}

	/** Taps a message of the message centre; returns the screen it opens. */
	private static Activity openMessage(Activity centre, String title) {
		tap(find(centre.getWindow().getDecorView(), title, null));
		Activity opened = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		AppHost.print(opened, System.out);
		return opened;
	}

	/** Taps the view, or the nearest of its parents that takes taps. */
	private static void tap(View view) {
		BarJobsTest.tap(view);
	}

	/**
	 * Signs in from the launcher with phone and password (SignIn.logIn); the user and the buddies
	 * are made at the server first. Returns the user's id.
	 */
	private int signedIn(String account, String password, ChatJobsTest.Peer... buddies) throws Exception {
		ChatJobsTest.Peer me = ChatJobsTest.Peer.register(server, account, "Gina", password);
		for (ChatJobsTest.Peer buddy : buddies) {
			me.befriend(buddy);
		}
		me.close();
		phone = account.substring(2);
		this.password = password;
		screen = SignIn.logIn(server, phone, password);
		return me.userId;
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


}
