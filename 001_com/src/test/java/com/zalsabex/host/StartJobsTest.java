package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.LocalPrefs;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTRegistrationActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job A1: the Application starts, the splash shows, then the screen that fits the saved state. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	@Test
	public void withoutUserSplashGoesOnToBoarding() {
		List<Activity> shown = AppHost.start(2, System.out);

		assertEquals(BTSplashActivity.class, shown.get(0).getClass());
		assertTrue(shown.get(0).isFinishing());
		assertEquals(BTBoardingActivity.class, shown.get(1).getClass());
	}

	@Test
	public void pendingRegistrationResumesAtItsStep() {
		Bundle pending = new Bundle();
		pending.putInt("current_state", 1);
		pending.putString("current_number", "+6591234567");
		pending.putInt("current_user", 42);
		LocalPrefs.saveLoginCache(pending);

		AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTSplashActivity.class));
		AppHost.settle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

		assertEquals(BTRegistrationActivity.class.getName(), next.getComponent().getClassName());
		Bundle extras = next.getBundleExtra(AppConfig.systemPrefix);
		assertEquals(1, extras.getInt("current_state"));
		assertEquals("+6591234567", extras.getString("current_number"));
		assertEquals(42, extras.getInt("current_user"));
	}
}
