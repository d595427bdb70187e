package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.veltenex.app.NetworkLevels;
import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.zalsabex.liveshow.PcShowActivity_;
import com.zalsabex.liveshow.login.LoginSessionCache;
import com.zalsabex.ui.view.hive.BTHiveLiveShowItemView;
import com.zalsabex.ui.view.hive.BTHiveView;
import java.io.IOException;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.ChatServer;
import stubserver.LiveDesk;

/**
 * Job H1, the hive tab and the live-show lobby: the app signs in to the live-show service (the
 * stand-in LiveDesk, its lobby socket and HTTPS service reached through the app's test-server
 * setting) with the code the chat server's game sign-in issues; the hive tab counts the live DJs,
 * its live-show heading opens the lobby listing the shows, and a show of the list opens its room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

	private ChatServer server;
	private LiveDesk live;
	/** the watching service a show's room binds, ended with the test as with its process */
	private org.robolectric.android.controller.ServiceController<WatchStreamingService> watching;

	@Before
	public void startServers() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(20000));
		live = new LiveDesk(server);
		// the ports the app's test setting names for the live-show service and its lobby
		live.start(443);
		live.startLobby(19200);
		live.startRanking(18802);
		// the phone trusts the stand-in's certificate, as one installed on it
		System.setProperty("javax.net.ssl.trustStore", live.keyStore().getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", LiveDesk.PASSWORD);
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
	}

	@After
	public void stopServers() throws Exception {
		if (watching != null) {
			watching.destroy();
		}
		server.stop();
		live.stop();
		// the process ends, its event bus with it: the receivers of this test's screens don't
		// hear the next test's events
		Field bus = com.ixtefen.android.eventbus.EventBus2.class.getDeclaredField("instance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	@Test
	public void hiveTabCountsLiveDjsItsLobbyListsTheShowsAndAShowOpensItsRoom() throws Exception {
		live.addChannel(new LiveDesk.Channel(101, 7001, "DJ Ann", "Night beats", 12));
		live.addChannel(new LiveDesk.Channel(102, 7002, "DJ Bo", "Morning talk", 30));
		Activity home = signedIn();

		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.HIVE));
		String twoLive = home.getString(R.string.bt_x_dj_live_now_plural, 2);
		View row = liveShowRow(home);
		for (int i = 0; i < 30 && !AppHost.texts(row).contains(twoLive); i++) {
			AppHost.settle();
		}

		assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains(twoLive));
		assertTrue(live.requests().contains("/auth/channellist"));

		// the row's heading opens the lobby, its hot page listing the live shows
		SignIn.touchTap(row.findViewById(R.id.bt_talktalk_navigation));
		Activity lobby = AppHost.launch(SignIn.lastStarted());
		for (int i = 0; i < 30 && !AppHost.texts(lobby).contains("Night beats"); i++) {
			AppHost.settle();
		}

		assertTrue(AppHost.texts(lobby).containsAll(java.util.Arrays.asList("DJ Ann", "Night beats", "DJ Bo", "Morning talk")));

		// a show of the list opens its room
		View show = SignIn.findText(lobby.getWindow().getDecorView(), "Night beats");
		while (!(show.getParent() instanceof android.support.v7.widget.RecyclerView)) {
			show = (View) show.getParent();
		}
		SignIn.touchTap(show);
		for (int i = 0; i < 10 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
			AppHost.settle();
		}
		Intent room = SignIn.lastStarted();

		assertEquals(PcShowActivity_.class.getName(), room.getComponent().getClassName());
		assertEquals(101, room.getIntExtra("channelId", 0));
		assertEquals(7001, room.getIntExtra("singerId", 0));
		assertEquals("Night beats", room.getStringExtra("channelName"));
	}

	/**
	 * Job H3, the top-up screen (opened by the app's top-up action, as a show's room opens it): the
	 * silver offers of the pay server and the user's silver at the live-show service.
	 */
	@Test
	public void topUpScreenListsTheSilverOffersAndTheBalance() throws Exception {
		live.addOffer("silver_1000", "S$1.48", 1000, 0);
		live.addOffer("silver_7000", "S$9.98", 7000, 700);
		Activity home = signedIn();
		live.setSilver(10001, 2500);
		// the hive tab signs in to the live-show service
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.HIVE));
		for (int i = 0; i < 30 && !live.requests().contains("/auth/channellist"); i++) {
			AppHost.settle();
		}

		home.startActivity(new Intent("com.zalsabex.topup"));
		Activity topUp = AppHost.launch(SignIn.lastStarted());
		for (int i = 0; i < 30 && !AppHost.texts(topUp).contains("S$9.98"); i++) {
			AppHost.settle();
		}

		assertTrue(AppHost.texts(topUp).containsAll(java.util.Arrays.asList("2,500", "1000", "S$1.48", "7000", "S$9.98")));
	}

	/**
	 * Job H3, a purchase: an offer tapped on the top-up screen goes to the store's billing (the
	 * stand-in, which takes no money), so it ends unpaid: the screen says the payment could not be
	 * completed and the silver stays as it was, nothing asked of the live-show service. The phone
	 * has Google Play services, which the app asks for before a purchase.
	 */
	@Test
	@org.robolectric.annotation.Config(shadows = PhonePlayServices.class)
	public void anOfferTappedEndsUnpaidAndTheSilverStays() throws Exception {
		live.addOffer("silver_1000", "S$1.48", 1000, 0);
		Activity home = signedIn();
		live.setSilver(10001, 2500);
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.HIVE));
		// signed in to the live-show service, whose sign-in the purchase names the user by
		assertTrue(AppHost.settleUntil(() -> LoginSessionCache.getCached() != null));
		home.startActivity(new Intent("com.zalsabex.topup"));
		Activity topUp = AppHost.launch(SignIn.lastStarted());
		AppHost.settleUntil(() -> AppHost.texts(topUp).contains("S$1.48"));

		View offer = SignIn.findText(topUp.getWindow().getDecorView(), "S$1.48");
		while (!(offer.getParent() instanceof android.support.v7.widget.RecyclerView)) {
			offer = (View) offer.getParent();
		}
		SignIn.touch(offer, offer.getWidth() / 2f, offer.getHeight() / 2f); // the message shows for a few seconds
		shadowOf(android.os.Looper.getMainLooper()).idle();

		assertTrue(AppHost.settleUntil(() -> AppHost.texts(topUp).contains(topUp.getString(R.string.tt_unable_to_complete_payment))));
		assertTrue(AppHost.texts(topUp).contains("2,500"));
		assertFalse(live.requests().contains("/auth/topup"));
	}

	/**
	 * Job H2, following DJs: the lobby's title-bar button opens its list of DJs to follow
	 * (FollowDJActivity); a DJ's follow button follows him at the live-show service, which keeps it:
	 * the list opened again shows him followed and the other DJ not.
	 */
	@Test
	public void aDjFollowedFromTheLobbysDjListIsKeptAndShownFollowed() throws Exception {
		live.addChannel(new LiveDesk.Channel(101, 7001, "DJ Ann", "Night beats", 12));
		live.addChannel(new LiveDesk.Channel(102, 7002, "DJ Bo", "Morning talk", 30));
		Activity lobby = lobby(signedIn());

		Activity djs = djList(lobby);
		SignIn.touchTap(followButton(djs, "DJ Ann"));
		for (int i = 0; i < 30 && !live.followed(10001).contains(7001); i++) {
			AppHost.settle();
		}
		AppHost.settle();

		assertEquals(java.util.Collections.singleton(7001), live.followed(10001));
		djs = djList(lobby);
		assertEquals(djs.getString(R.string.bt_following), followButton(djs, "DJ Ann").getText().toString());
		assertEquals(djs.getString(R.string.bt_follow), followButton(djs, "DJ Bo").getText().toString());
	}

	/** Job H2: with three live DJs or more, the lobby's hot list ends in a row of DJs to follow. */
	@Test
	public void theHotListEndsInARowOfDjsToFollow() throws Exception {
		live.addChannel(new LiveDesk.Channel(101, 7001, "DJ Ann", "Night beats", 12));
		live.addChannel(new LiveDesk.Channel(102, 7002, "DJ Bo", "Morning talk", 30));
		live.addChannel(new LiveDesk.Channel(103, 7003, "DJ Cy", "Noon mix", 5));
		Activity lobby = lobby(signedIn());
		android.support.v7.widget.RecyclerView hot = lobby.findViewById(R.id.bt_live_show_list);
		for (int i = 0; i < 30 && hot.getAdapter().getItemCount() < 5; i++) {
			AppHost.settle();
		}

		hot.scrollToPosition(hot.getAdapter().getItemCount() - 1);
		AppHost.settle();
		View djs = hot.findViewById(R.id.bt_talktalk_follows);
		assertEquals(3, ((android.view.ViewGroup) djs).getChildCount());
		assertTrue(AppHost.texts(djs).containsAll(java.util.Arrays.asList("DJ Ann", "DJ Bo", "DJ Cy")));
	}

	/**
	 * Job H2, rankings: the lobby's hot page, once it lists the shows, shows the ranking strip of the
	 * ranking server (the stand-in's overall DJ ranking), none while no DJ is ranked (the lobby
	 * leaves an empty ranking out); the strip opens the ranking screen, whose page lists the ranked
	 * DJs, most experience first, with their scores.
	 */
	@Test
	public void theLobbysRankingStripOpensTheRankingOfDjs() throws Exception {
		live.addChannel(new LiveDesk.Channel(101, 7001, "DJ Ann", "Night beats", 12));
		Activity home = signedIn();
		Activity lobby = lobby(home);
		for (int i = 0; i < 30 && !live.requests().contains("/spendrank/daily"); i++) {
			AppHost.settle();
		}
		AppHost.settle();

		assertTrue(live.requests().contains("/djrank/overall"));
		assertEquals(View.GONE, lobby.findViewById(R.id.tt_ranking_layout).getVisibility());

		live.addExperience(7001, "DJ Ann", 5200);
		live.addExperience(7002, "DJ Bo", 8400);
		lobby.onBackPressed();
		AppHost.settle();
		lobby = lobby(home);
		for (int i = 0; i < 30 && (lobby.findViewById(R.id.tt_ranking_layout) == null
				|| !AppHost.texts(lobby.findViewById(R.id.tt_ranking_layout)).contains("Top DJs")); i++) {
			AppHost.settle();
		}

		SignIn.touchTap(lobby.findViewById(R.id.tt_ranking_layout));
		Activity ranking = AppHost.launch(SignIn.lastStarted());
		for (int i = 0; i < 30 && !AppHost.texts(ranking).contains("DJ Ann"); i++) {
			AppHost.settle();
		}

		java.util.List<String> texts = AppHost.texts(ranking);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("DJ Bo", "8400 XP", "DJ Ann", "5200 XP")));
		assertTrue(texts.toString(), texts.indexOf("DJ Bo") < texts.indexOf("DJ Ann"));
	}

	/**
	 * Job H2, the viewer list: a show's room joins its channel over the room protocol (LiveDesk
	 * answers with the users in the channel); another user watching the same show, the room's
	 * online bar opens the viewer list with both of them, the user himself starred.
	 */
	@Test
	public void twoUsersWatchingAShowAreBothInItsViewerList() throws Exception {
		live.addChannel(new LiveDesk.Channel(101, 7001, "DJ Ann", "Night beats", 12));
		Activity lobby = lobby(signedIn());
		viewer("6597654321", "Bob", 101);

		Activity room = room(lobby, "Night beats");
		// in the show once its online count has both viewers
		AppHost.settleUntil(() -> "2".equals(((android.widget.TextView) room.findViewById(R.id.ttCcu)).getText().toString()));
		SignIn.touchTap(room.findViewById(R.id.tt_online_bar_mask));

		assertTrue(AppHost.settleUntil(() -> AppHost.texts(SignIn.latestPopup()).containsAll(java.util.Arrays.asList("Bob", "Alice \u2605"))));
	}

	/**
	 * Job H1, the show's chat: a line typed in the room goes over the room protocol to the other
	 * viewer (LiveDesk relays it to the channel), and his answer shows in the room's chat.
	 */
	@Test
	public void aChatLineTypedInAShowReachesTheOtherViewerAndHisAnswerShows() throws Exception {
		live.addChannel(new LiveDesk.Channel(101, 7001, "DJ Ann", "Night beats", 12));
		Activity lobby = lobby(signedIn());
		ChatJobsTest.Peer bob = viewer("6597654321", "Bob", 101);
		Activity room = room(lobby, "Night beats");
		// in the show once its online count has both viewers
		AppHost.settleUntil(() -> "2".equals(((android.widget.TextView) room.findViewById(R.id.ttCcu)).getText().toString()));

		SignIn.type(room, R.id.ttMessageContent, "hello DJ");
		SignIn.touchTap(room.findViewById(R.id.ttSendButton));
		AppHost.settleUntil(() -> ((android.widget.TextView) room.findViewById(R.id.ttMessageContent)).getText().length() == 0);
		com.ixtefen.android.talktalk.protocol.RecvPublicChat line = bob.next(48, com.ixtefen.android.talktalk.protocol.RecvPublicChat.class);

		assertEquals(10001, line.UserId.intValue());
		assertEquals("hello DJ", new com.squareup.wire.Wire().parseFrom(line.Message.toByteArray(),
				com.ixtefen.android.talktalk.protocol.MultiFormatChatList.class).ChatItems.get(0).Content.utf8());

		bob.send(16, new com.ixtefen.android.talktalk.protocol.PublicChat(okio.ByteString.of(new com.ixtefen.android.talktalk.protocol.MultiFormatChatList(
				java.util.Collections.singletonList(new com.ixtefen.android.talktalk.protocol.MultiFormatChatItem("text", okio.ByteString.encodeUtf8("hi Alice")))).toByteArray()), null, 8));
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(room).toString().contains("hi Alice")));
	}

	/**
	 * Job H1, gifts: in a show whose DJ is in his channel, the room's gift button opens the gift
	 * panel with the user's silver and the gift catalog (LiveDesk's); a gift chosen, sent and
	 * confirmed (not to be asked again) is paid from his silver at the live-show service and
	 * reaches the DJ; one costing more than the silver left goes without asking and is refused
	 * with the app's message, the silver staying as it was.
	 */
	@Test
	public void aGiftSentInAShowIsPaidInSilverAndReachesTheDjAndOneTooDearIsRefused() throws Exception {
		live.addGift(11, "Rose", 100);
		live.addGift(12, "Castle", 5000);
		Activity home = signedIn();
		live.setSilver(10001, 2500);
		// the DJ, the next user to sign up, in his show's channel
		live.addChannel(new LiveDesk.Channel(101, 10002, "DJ Ann", "Night beats", 12));
		ChatJobsTest.Peer dj = viewer("6597654321", "DJ Ann", 101);
		Activity room = room(lobby(home), "Night beats");
		AppHost.settleUntil(() -> AppHost.texts(room).contains("DJ Ann"));

		SignIn.touchTap(room.findViewById(R.id.ttGiftButton));
		View panel = SignIn.latestPopup();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(panel).containsAll(java.util.Arrays.asList("2,500", "Rose", "Castle"))));
		SignIn.tapText(panel, "Rose");
		SignIn.tapText(panel, room.getString(R.string.tt_send));
		// the first gift is confirmed, and no later one asked for
		SignIn.tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), room.getString(R.string.tt_confirm_dont_ask));
		com.ixtefen.android.talktalk.protocol.SendGiftResponse gift = dj.next(193, com.ixtefen.android.talktalk.protocol.SendGiftResponse.class);

		assertEquals(10001, gift.FromUser.intValue());
		assertEquals(10002, gift.ToUser.intValue());
		assertEquals(11, gift.NewGiftId.intValue());
		assertEquals(2400, live.silver(10001));

		// the panel closed with the gift sent: the gift button opens it again
		SignIn.touchTap(room.findViewById(R.id.ttGiftButton));
		View again = SignIn.latestPopup();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(again).contains("Castle")));
		SignIn.tapText(again, "Castle");
		// the refusal's message shows for a few seconds
		View send = SignIn.findText(again, room.getString(R.string.tt_send));
		SignIn.touch(send, send.getWidth() / 2f, send.getHeight() / 2f);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(room).contains(room.getString(R.string.tt_gift_insufficient_silver_balance))));
		assertEquals(2400, live.silver(10001));
	}

	/**
	 * Job H1, gifts after the kept gift catalog was cut short (the app stopped while writing it): the
	 * gift panel still lists LiveDesk's catalog.
	 */
	@Test
	public void theGiftPanelListsTheCatalogWhenTheKeptOneIsCutShort() throws Exception {
		live.addGift(11, "Rose", 100);
		java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "gift_cache").toPath(),
				"{\"version\":3,\"gifts\":[{\"gift_id\":11,\"gift_na".getBytes());
		Activity home = signedIn();
		live.addChannel(new LiveDesk.Channel(101, 10002, "DJ Ann", "Night beats", 12));
		viewer("6597654321", "DJ Ann", 101);
		Activity room = room(lobby(home), "Night beats");
		AppHost.settleUntil(() -> AppHost.texts(room).contains("DJ Ann"));

		SignIn.touchTap(room.findViewById(R.id.ttGiftButton));
		View panel = SignIn.latestPopup();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(panel).contains("Rose")));
	}

	/**
	 * Job H1, the VIP list: the room's online bar opens its audience panel, whose VIP page lists the
	 * users in the show who are VIPs of its DJ (LiveDesk's VIPships), the other viewers not.
	 */
	@Test
	public void aVipOfTheDjWatchingTheShowIsOnItsVipPage() throws Exception {
		Activity home = signedIn();
		vipBobWatchingNightBeats();
		Activity room = room(lobby(home), "Night beats");
		AppHost.settleUntil(() -> AppHost.texts(room).contains("DJ Ann"));

		SignIn.touchTap(room.findViewById(R.id.tt_online_bar_mask));

		assertTrue(AppHost.settleUntil(() -> AppHost.texts(SignIn.latestPopup()).contains("\u2666 Bob")));
		java.util.List<String> vips = new java.util.ArrayList<>();
		for (String text : AppHost.texts(SignIn.latestPopup())) {
			if (text.startsWith("\u2666")) {
				vips.add(text);
			}
		}
		assertEquals(java.util.Collections.singletonList("\u2666 Bob"), vips);
	}

	/**
	 * Job H1, a VIP's chat line: a line with a web address from a VIP of the DJ (shown after the VIP
	 * mark) has its link on the address itself, not two characters to its left.
	 */
	@Test
	public void aVipsChatLineInAShowLinksItsWebAddress() throws Exception {
		Activity home = signedIn();
		ChatJobsTest.Peer bob = vipBobWatchingNightBeats();
		Activity room = room(lobby(home), "Night beats");
		AppHost.settleUntil(() -> AppHost.texts(room).contains("DJ Ann"));
		// Bob is seated as a VIP once the room lists him on its VIP page
		SignIn.touchTap(room.findViewById(R.id.tt_online_bar_mask));
		AppHost.settleUntil(() -> AppHost.texts(SignIn.latestPopup()).contains("\u2666 Bob"));

		bob.send(16, new com.ixtefen.android.talktalk.protocol.PublicChat(okio.ByteString.of(new com.ixtefen.android.talktalk.protocol.MultiFormatChatList(
				java.util.Collections.singletonList(new com.ixtefen.android.talktalk.protocol.MultiFormatChatItem("text", okio.ByteString.encodeUtf8("see www.example.com")))).toByteArray()), null, 8));
		assertTrue(AppHost.settleUntil(() -> chatLine(room.getWindow().getDecorView(), "see www.example.com") != null));

		android.text.Spanned line = (android.text.Spanned) chatLine(room.getWindow().getDecorView(), "see www.example.com").getText();
		android.text.style.ClickableSpan[] links = line.getSpans(0, line.length(), android.text.style.ClickableSpan.class);
		assertEquals(1, links.length);
		assertEquals("www.example.com", line.subSequence(line.getSpanStart(links[0]), line.getSpanEnd(links[0])).toString());
	}

	/** The chat line (a text view) whose text ends with the given words, or null. */
	private static android.widget.TextView chatLine(View view, String words) {
		if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().endsWith(words)) {
			return (android.widget.TextView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				android.widget.TextView found = chatLine(((android.view.ViewGroup) view).getChildAt(i), words);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** DJ Ann's show "Night beats" on channel 101, watched by her and by Bob, a VIP of hers. */
	private ChatJobsTest.Peer vipBobWatchingNightBeats() throws Exception {
		live.addChannel(new LiveDesk.Channel(101, 10002, "DJ Ann", "Night beats", 12));
		viewer("6597654321", "DJ Ann", 101);
		ChatJobsTest.Peer bob = viewer("6597654322", "Bob", 101);
		live.addVip(bob.userId, 10002);
		return bob;
	}

	/**
	 * Another user watching a show: signed in to the live-show service through his account (the
	 * chat server's game sign-in), in the show's room (the lobby socket LiveDesk names as its room).
	 */
	private ChatJobsTest.Peer viewer(String phone, String name, int channel) throws Exception {
		ChatJobsTest.Peer account = ChatJobsTest.Peer.register(server, phone, name, null);
		account.send(171, 1, new Mobile.Game.GameOAuth("r1", LiveDesk.APP_ID, null, null, null, 2));
		String code = account.next(171, 1, Mobile.Game.GameOAuthResponse.class).auth_user_token;
		account.close();
		ChatJobsTest.Peer room = new ChatJobsTest.Peer(19200);
		room.send(9, new com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginInfo(code, null, null, 2, 637, null));
		String token = room.next(9, com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse.class).TalkTalkToken;
		room.send(1, new com.ixtefen.android.talktalk.protocol.JoinChannel(token, channel, 637, 2, null, name, ""));
		room.next(3);
		room.userId = account.userId;
		return room;
	}

	/**
	 * A show of the lobby's list opened: its room, bound to the watching service as Android binds
	 * it (Robolectric hands a binding only the binder it is given).
	 */
	private Activity room(Activity lobby, String title) {
		View show = SignIn.findText(lobby.getWindow().getDecorView(), title);
		while (!(show.getParent() instanceof android.support.v7.widget.RecyclerView)) {
			show = (View) show.getParent();
		}
		SignIn.touchTap(show);
		AppHost.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent intent = SignIn.lastStarted();
		android.app.Application app = RuntimeEnvironment.getApplication();
		watching = org.robolectric.Robolectric.buildService(WatchStreamingService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, WatchStreamingService.class), watching.get().onBind(intent));
		return AppHost.launch(intent);
	}

	/** The lobby, opened from the hive tab's live-show row once the tab has signed in. */
	private Activity lobby(Activity home) {
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.HIVE));
		View row = liveShowRow(home);
		for (int i = 0; i < 30 && !live.requests().contains("/auth/channellist"); i++) {
			AppHost.settle();
		}
		SignIn.touchTap(row.findViewById(R.id.bt_talktalk_navigation));
		Activity lobby = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		return lobby;
	}

	/** The lobby's list of DJs to follow, from its title-bar button, once it lists them. */
	private static Activity djList(Activity lobby) {
		SignIn.touchTap(((View) lobby.findViewById(R.id.myactionbar_item_btn).getParent()));
		Activity djs = AppHost.launch(SignIn.lastStarted());
		for (int i = 0; i < 30 && !AppHost.texts(djs).contains("DJ Bo"); i++) {
			AppHost.settle();
		}
		return djs;
	}

	/** The follow button of a DJ's row. */
	private static android.widget.TextView followButton(Activity djs, String name) {
		View row = SignIn.findText(djs.getWindow().getDecorView(), name);
		while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
			row = (View) row.getParent();
		}
		return (android.widget.TextView) row.findViewById(R.id.bt_talktalk_dj_action_button);
	}

	/**
	 * Signs in with the live show on for every region and the test-server setting on when the app
	 * starts (the live-show plugin reads it then); returns the home screen.
	 */
	private Activity signedIn() throws Exception {
		ChatJobsTest.Peer.register(server, "6591234567", "Alice", null).close();
		AppUpdateConfig.getInstance()._setString("live_enabled", "all");
		SignIn.pointAt(server);
		// as in a new process: no live-show sign-in kept from an earlier start in this JVM
		Field cached = LoginSessionCache.class.getDeclaredField("cachedResponse");
		cached.setAccessible(true);
		cached.set(null, null);
		// nor a gift catalog
		Field gifts = com.ixtefen.android.talktalk.plugin.core.GiftCache.class.getDeclaredField("instance");
		gifts.setAccessible(true);
		gifts.set(null, null);
		new com.ixtefen.android.talktalk.plugin.core.AppContext().init(RuntimeEnvironment.getApplication(), false, false);
		return SignIn.logIn(server, "91234567", "secret1");
	}

	/** The hive tab's live-show row, a header of its list. */
	private static View liveShowRow(Activity home) {
		ListView hive = (ListView) SignIn.find(SignIn.find(home.getWindow().getDecorView(), BTHiveView.class), ListView.class);
		for (int i = 0; i < hive.getAdapter().getCount(); i++) {
			View row = hive.getAdapter().getView(i, null, hive);
			if (row instanceof BTHiveLiveShowItemView) {
				hive.setSelection(i); // the row shown (laid out), as a person scrolls to it
				AppHost.settle();
				return row;
			}
		}
		throw new AssertionError("no live-show row on the hive tab");
	}

	/**
	 * Job H2, broadcasting: the app leaves broadcasting to the DJ app, which publishes the show's
	 * stream (LiveDesk keeps it as the DJ's live channel with its stream url). The lobby lists the
	 * show live, and the show opens in the player room for that stream, which joins its channel.
	 */
	@Test
	public void aShowBroadcastFromTheDjAppIsListedLiveAndOpensOnItsStream() throws Exception {
		live.addChannel(new LiveDesk.Channel(103, 7003, "DJ Cy", "Live from my phone", 5, "rtmp://127.0.0.1/live/7003"));
		Activity lobby = lobby(signedIn());
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(lobby).containsAll(java.util.Arrays.asList("DJ Cy", "Live from my phone"))));

		Activity room = room(lobby, "Live from my phone");

		assertEquals(com.zalsabex.liveshow.RtmpVideoActivity_.class, room.getClass());
		assertEquals("rtmp://127.0.0.1/live/7003", room.getIntent().getStringExtra("rtmpUrl"));
		assertEquals(103, room.getIntent().getIntExtra("channelId", 0));
		assertTrue(AppHost.settleUntil(() -> "1".equals(((android.widget.TextView) room.findViewById(R.id.ttCcu)).getText().toString())));
	}

	/**
	 * Job H2, a show on its stream watched during a phone call: the room stays open when the call
	 * ends, and a call that rings closes it.
	 */
	@Test
	public void aShowOnItsStreamStaysOpenWhenAPhoneCallEndsAndClosesWhenOneRings() throws Exception {
		live.addChannel(new LiveDesk.Channel(103, 7003, "DJ Cy", "Live from my phone", 5, "rtmp://127.0.0.1/live/7003"));
		Activity lobby = lobby(signedIn());
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(lobby).contains("Live from my phone")));
		Activity room = room(lobby, "Live from my phone");
		assertTrue(AppHost.settleUntil(() -> "1".equals(((android.widget.TextView) room.findViewById(R.id.ttCcu)).getText().toString())));

		room.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(android.telephony.TelephonyManager.EXTRA_STATE, android.telephony.TelephonyManager.EXTRA_STATE_IDLE));
		AppHost.settle();
		assertFalse(room.isFinishing());

		room.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(android.telephony.TelephonyManager.EXTRA_STATE, android.telephony.TelephonyManager.EXTRA_STATE_RINGING));
		assertTrue(AppHost.settleUntil(room::isFinishing));
	}

	/**
	 * Job H2, a gift in a show on its stream: one costing more than the user's silver is refused
	 * with the app's message.
	 */
	@Test
	public void aGiftTooDearInAShowOnItsStreamIsRefusedWithTheAppsMessage() throws Exception {
		live.addGift(12, "Castle", 5000);
		Activity home = signedIn();
		live.addChannel(new LiveDesk.Channel(103, 10002, "DJ Ann", "Live from my phone", 5, "rtmp://127.0.0.1/live/10002"));
		viewer("6597654321", "DJ Ann", 103);
		Activity room = room(lobby(home), "Live from my phone");
		AppHost.settleUntil(() -> AppHost.texts(room).contains("DJ Ann"));

		SignIn.touchTap(room.findViewById(R.id.ttGiftButton));
		View panel = SignIn.latestPopup();
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(panel).contains("Castle")));
		SignIn.tapText(panel, "Castle");
		SignIn.tapText(panel, room.getString(R.string.tt_send));
		View confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
		View dontAsk = SignIn.findText(confirm, room.getString(R.string.tt_confirm_dont_ask));
		SignIn.touch(dontAsk, dontAsk.getWidth() / 2f, dontAsk.getHeight() / 2f);
		shadowOf(android.os.Looper.getMainLooper()).idle();

		assertTrue(AppHost.settleUntil(() -> AppHost.texts(room).contains(room.getString(R.string.tt_gift_insufficient_silver_balance))));
	}

	/**
	 * Job H2, a broadcast ended before its show is tapped: the DJ has no live channel at his singer
	 * endpoint any more, so the show opens the end screen with his name instead of a room.
	 */
	@Test
	public void aShowWhoseBroadcastEndedOpensTheEndScreen() throws Exception {
		live.addChannel(new LiveDesk.Channel(103, 7003, "DJ Cy", "Live from my phone", 5, "rtmp://127.0.0.1/live/7003"));
		Activity lobby = lobby(signedIn());
		assertTrue(AppHost.settleUntil(() -> AppHost.texts(lobby).contains("Live from my phone")));
		live.removeChannel(103);

		View show = SignIn.findText(lobby.getWindow().getDecorView(), "Live from my phone");
		while (!(show.getParent() instanceof android.support.v7.widget.RecyclerView)) {
			show = (View) show.getParent();
		}
		SignIn.touchTap(show);
		AppHost.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent end = SignIn.lastStarted();

		assertEquals(com.ixtefen.android.talktalk.plugin.LiveShowEndActivity_.class.getName(), end.getComponent().getClassName());
		assertTrue(AppHost.texts(AppHost.launch(end)).contains("DJ Cy"));
	}
}
