package com.zalsabex.host;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.ui.view.applink.BTAppLinkActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8: links into the app. */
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
}
