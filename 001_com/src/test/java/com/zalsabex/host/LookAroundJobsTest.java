package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Auth.Buddy.C2S.MobileFeatureAction$Builder;
import android.app.Activity;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.net.TcpClient;
import com.zalsabex.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.ChatServer;

/** Job D3: looking around at the users nearby (in its own class, as each class has its own app process). */
@RunWith(RobolectricTestRunner.class)
public class LookAroundJobsTest {

	private ChatServer server;
	private int alice;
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
		lookAroundWithBob();
	}

	/** D3: the gender filter's "males" entry asks the server for males only: Bob (a female) leaves the list. */
	@Test
	public void genderFilterLeavesOutOtherGender() throws Exception {
		Activity home = lookAroundWithBob();
		BuzzJobsTest.tapActionItem(home, R.drawable.titlebar_ic_sex_a);
		BuzzJobsTest.tapPopupText(home.getString(R.string.bt_look_around_males));

		assertTrue(BuzzJobsTest.waitForText(home, home.getString(R.string.label_lookaround_no_male)));
		assertFalse(AppHost.texts(home).contains("Bob"));
	}

	/** D3: the more menu's radar finds Bob, who runs the radar nearby. */
	@Test
	public void radarFindsNearbyUser() throws Exception {
		Activity home = lookAroundWithBob();
		others.get(0).send(121, new MobileFeatureAction$Builder().Action("radar").Latitude(1.3001f).Longitude(103.8001f)
				.RequestId("2").build());
		BuzzJobsTest.tapActionItem(home, R.drawable.titlebar_ic_menu_a);
		BuzzJobsTest.tapPopupText(home.getString(R.string.title_radar));
		Activity radar = BarJobsTest.next();

		assertTrue(BuzzJobsTest.waitForText(radar, "Bob"));
	}

	/** D3: the more menu's flip, for either gender (its filter), shows the card of Carol, who came nearby since the list loaded. */
	@Test
	public void flipShowsNearbyUser() throws Exception {
		Activity home = lookAroundWithBob();
		ChatJobsTest.Peer carol = ChatJobsTest.Peer.register(server, "6591230003", "Carol", null);
		others.add(carol);
		carol.send(121, new MobileFeatureAction$Builder().Action("submit").Latitude(1.3002f).Longitude(103.8002f)
				.RequestId("1").build());
		BuzzJobsTest.tapActionItem(home, R.drawable.titlebar_ic_menu_a);
		BuzzJobsTest.tapPopupText(home.getString(R.string.title_flip));
		Activity flip = BarJobsTest.next();
		// the first flip shows its tutorial over the screen: not again, then closed
		SignIn.tap(flip, R.id.checkbox);
		SignIn.tap(flip, R.id.close_btn);
		BuzzJobsTest.tapActionItem(flip, R.drawable.titlebar_ic_m_a);
		BuzzJobsTest.tapPopupText(flip.getString(R.string.bt_look_around_all));

		assertTrue(BuzzJobsTest.waitForText(flip, "Carol"));
	}

	/** D3: "Turn off" on the look-around list makes me invisible (the server forgets my position), its button visible again. */
	@Test
	public void turnOffMakesMeInvisible() throws Exception {
		Activity home = lookAroundWithBob();
		BuzzJobsTest.tapText(home, home.getString(R.string.bt_turn_off));

		assertTrue(AppHost.settleUntil(() -> home.findViewById(R.id.lookAroundInvisible).isShown()));
		assertTrue(AppHost.settleUntil(() -> !server.located(alice)));

		SignIn.touchTap(home.findViewById(R.id.lookaround_visible_btn));
		assertTrue(AppHost.settleUntil(() -> server.located(alice)));
		assertTrue(BuzzJobsTest.waitForText(home, "Bob"));
	}

	/** D3, mistake: "Turn off" without a connection only says so: I stay visible, the server keeps my position. */
	@Test
	public void turnOffOfflineKeepsMeVisible() throws Exception {
		Activity home = lookAroundWithBob();
		TcpClient.getInstance().disconnect();
		BuzzJobsTest.tapText(home, home.getString(R.string.bt_turn_off));

		assertEquals(home.getString(R.string.hud_error_network), ShadowToast.getTextOfLatestToast());
		assertFalse(PrivacySettings.getInstance().isInvisible());
		assertTrue(server.located(alice));
	}

	/** Bob reported a position near the device; Alice logs in and opens the look-around tab, which lists Bob. */
	private Activity lookAroundWithBob() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6591230002", "Bob", null);
		others.add(bob);
		bob.send(121, new MobileFeatureAction$Builder().Action("submit").Latitude(1.3001f).Longitude(103.8001f)
				.RequestId("1").build());
		BuzzJobsTest.deviceAt(1.3f, 103.8f);
		ChatJobsTest.Peer me = ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret");
		me.close();
		alice = me.userId;
		Activity home = SignIn.logIn(server, "91230001", "secret");
		BuzzJobsTest.tapText(home, home.getString(R.string.label_look_around));
		assertTrue(BuzzJobsTest.waitForText(home, "Bob"));
		return home;
	}
}
