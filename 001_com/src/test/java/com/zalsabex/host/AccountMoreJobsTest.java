package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import com.veltenex.gpn.GPNIntentService;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.StoragePaths;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.ui.view.boarding.BTAdsActivity;
import com.zalsabex.R;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.proxyauth.BTProxyAuthActivity;
import com.zalsabex.ui.view.proxyauth.BTProxyPermissionAuthActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import stubserver.ChatServer;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.ui.view.applink.BTAppLinkActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8: links into the app, the splash ad, proxy sign-in for another app. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoreJobsTest {

	/** Opens the link as the system does (the Activity whose filter takes it); returns the screen the app then starts. */
	private static String open(String link) {
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(BTAppLinkActivity.class, AppHost.launch(view).getClass());
		return SignIn.lastStarted().getComponent().getClassName();
	}

	/** A8 deep links: the radar and the club home links open their screens; a link naming no screen opens the splash. */
	@Test
	public void linkOpensTheScreenItNames() {
		assertEquals(BTBuddyRadarActivity.class.getName(), open("zalsabex://applink/radar"));
		assertEquals(BTClubHomeActivity.class.getName(), open("zalsabex://applink/club/home?from=share"));
		assertEquals(BTSplashActivity.class.getName(), open("zalsabex://applink/nothing"));
	}

	/** The push service's delivery of a push to the app (GPN stand-in): the app's push service handles it. */
	private static void push(String parameter) {
		Application app = RuntimeEnvironment.getApplication();
		app.startService(new Intent(app, GPNIntentService.class).putExtra("flag", "1")
				.putExtra("DATA", "{\"content\":\"\",\"parameter\":" + org.json.JSONObject.quote(parameter) + "}"));
		AppHost.runStartedServices(1);
	}

	/**
	 * The launcher opened again (the app signed in); returns the screens started, by class name: the
	 * one the splash goes on to (after the splash also starts boarding, as the tamper check refuses
	 * its cached login on this build).
	 */
	private static Map<String, Intent> splashNext() {
		Application app = RuntimeEnvironment.getApplication();
		AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		Map<String, Intent> started = new HashMap<>();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			started.put(next.getComponent().getClassName(), next);
		}
		return started;
	}

	/** An ad image as the app keeps it once downloaded (nothing in the app downloads them). */
	private static void keep(String name) throws Exception {
		File image = new File(StoragePaths.getInstance().getWebPath(name));
		image.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * A8 splash ad: a pushed ad (e/splash: its target, body and banner images) shows on the next
	 * start once its images are kept, once: leaving it opens its target (club look-around); while
	 * its images are missing, and after it was shown, the splash goes home.
	 */
	@Test
	public void splashShowsPushedAdOnceItsImagesAreKept() throws Exception {
		ChatServer server = new ChatServer();
		server.start(AppHost.freePort(20200));
		try {
			ChatJobsTest.Peer.register(server, "6591230003", "Cid", "secret").close();
			SignIn.logIn(server, "91230003", "secret");
			push("e/splash{\"event\":\"club\",\"body\":\"spring\",\"banner\":\"spring_top\"}");
			Map<String, Intent> started = splashNext();
			assertTrue(started.containsKey(BTHomeMenuActivity.class.getName()));
			assertFalse(started.containsKey(BTAdsActivity.class.getName()));

			keep("spring");
			keep("spring_top");
			started = splashNext();
			assertFalse(started.containsKey(BTHomeMenuActivity.class.getName()));
			Activity ad = AppHost.launch(started.get(BTAdsActivity.class.getName()));
			ad.onBackPressed();
			assertEquals(BTClubLookAroundActivity.class.getName(), SignIn.lastStarted().getComponent().getClassName());
			started = splashNext();
			assertTrue(started.containsKey(BTHomeMenuActivity.class.getName()));
			assertFalse(started.containsKey(BTAdsActivity.class.getName()));
		} finally {
			LogoutManager.getInstance().logout2();
			AppHost.settle();
			server.stop();
		}
	}

	/**
	 * Another app asks for sign-in with its id and secret key (proxy sign-in); the person allows it
	 * on the permission screen. Returns the result the other app gets: its code and the token, if any.
	 */
	private static String proxySignIn(String appId, String key) {
		Intent ask = new Intent().setClassName(RuntimeEnvironment.getApplication(), BTProxyAuthActivity.class.getName())
				.putExtra("gg_application_id", appId).putExtra("gg_application_key", key).putExtra("gg_app_redirect_url", "app" + appId + "://auth");
		Activity proxy = AppHost.launch(ask);
		AppHost.settle(); // it signs in again first (screens left open behind also hear it)
		Intent permissionIntent = SignIn.lastStarted(BTProxyPermissionAuthActivity.class);
		Activity permission = AppHost.launch(permissionIntent);
		SignIn.tap(permission, R.id.auth_ok_btn);
		SignIn.giveResult(proxy, permissionIntent, permission);
		Intent result = shadowOf(proxy).getResultIntent();
		return shadowOf(proxy).getResultCode() + " " + (result == null ? null : result.getStringExtra("gg_token_value"));
	}

	/**
	 * A8 proxy sign-in: a signed-in person lets another app sign in through the account: a registered
	 * app gets its token for the user; an app whose key the server does not know is refused (179).
	 */
	@Test
	public void anotherAppSignsInThroughTheAccount() throws Exception {
		ChatServer server = new ChatServer();
		server.start(AppHost.freePort(20200));
		try {
			ChatJobsTest.Peer.register(server, "6591230004", "Dan", "secret").close();
			SignIn.logIn(server, "91230004", "secret");
			server.games.registerApp(7001L, "key7001");
			int me = com.veltenex.manager.MyInfoManager.getMyUserId();
			assertEquals(Activity.RESULT_OK + " app7001-user" + me, proxySignIn("7001", "key7001"));
			assertEquals("179 null", proxySignIn("7001", "wrong"));
		} finally {
			LogoutManager.getInstance().logout2();
			AppHost.settle();
			server.stop();
		}
	}
}
