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
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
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

/** A8: links into the app and the splash ad. */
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
}
