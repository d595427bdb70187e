package com.zalsabex.host;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.veltenex.ui.control.BBAvatarControl2;
import com.zalsabex.R;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ChatServer;

/**
 * Job A3, sign-up with a phone number: the number and code steps against the stand-in server, the
 * profile step asking for an avatar and taking a photo; a wrong code is refused on the code step.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	private ChatServer server;

	@Before
	public void startServer() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(20000));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void numberAndCodeLeadToProfileStep() {
		Activity registration = SignIn.toProfileStep(server, "91234567");

		assertTrue(AppHost.texts(registration).contains(registration.getString(R.string.bt_boarding_step_3_4)));
	}

	@Test
	public void profileStepAsksForAvatarThenTakesAPhoto() {
		Activity registration = SignIn.toProfileStep(server, "91234567");
		SignIn.nicknameAndAvatar(registration, "Alice");

		assertNotEquals(1L, ((BBAvatarControl2) registration.findViewById(R.id.avatar_control)).getAvatarId());
		assertTrue(AppHost.texts(registration).contains("Alice"));
	}

	@Test
	public void wrongCodeIsRefusedOnTheCodeStep() {
		Activity registration = SignIn.startFromBoarding(server, R.id.startBtn);
		SignIn.enterNumber(registration, "91234567");
		SignIn.type(registration, R.id.sms_code, "123456");
		SignIn.tap(registration, R.id.continueBtn);

		assertNotNull(SignIn.latestPopup().findViewById(R.id.ok_btn));
		assertTrue(AppHost.texts(registration).contains(registration.getString(R.string.bt_boarding_step_2_4)));
	}

}
