package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.LocalPrefs;
import com.zalsabex.R;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTRegistrationActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job A1: the Application starts, the splash shows, then the screen that fits the saved state.
 * Job A2: boarding chooses sign-up or log-in.
 */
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

	@Test
	public void boardingButtonsOpenSignUpAndLogIn() {
		Activity boarding = AppHost.start(2, System.out).get(1);
		SignIn.touchTap(boarding.findViewById(R.id.startBtn));
		Intent signUp = SignIn.lastStarted(BTRegistrationActivity.class);

		assertEquals(BTRegistrationActivity.class.getName(), signUp.getComponent().getClassName());
		assertEquals(2, signUp.getIntExtra("_login_mode", 0));
		assertTrue(boarding.isFinishing());
		Activity registration = AppHost.launch(signUp);
		assertTrue(AppHost.texts(registration).contains(registration.getString(R.string.bt_boarding_step_1_4)));

		boarding = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTBoardingActivity.class));
		SignIn.touchTap(boarding.findViewById(R.id.login_button));
		Intent logIn = SignIn.lastStarted(BTRegistrationActivity.class);

		assertEquals(BTRegistrationActivity.class.getName(), logIn.getComponent().getClassName());
		assertEquals(1, logIn.getIntExtra("_login_mode", 0));
	}

}
