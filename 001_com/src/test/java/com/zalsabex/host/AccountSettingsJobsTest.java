package com.zalsabex.host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.veltenex.app.NetworkLevels;
import com.zalsabex.R;
import com.zalsabex.ui.view.settings.account.BTSettingAccountActivity;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ChatServer;

/** Job E1: the accounts settings of a user, reached from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {

	private ChatServer server;

	@Before
	public void startServer() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(20200));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * E1: the settings list "My accounts" once the server reports the phone the user signed up with
	 * as bound (66); the accounts screen shows that phone number, and a new password set from it is
	 * taken by the server (the screen closes on its answer).
	 */
	@Test
	public void myAccountsShowsBoundPhone() throws Exception {
		ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret").close();
		Activity home = BuzzJobsTest.signedInHome(server, "6591230001", "secret");
		home.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME).performClick();
		AppHost.settle();
		BuzzJobsTest.tapText(home, "Settings");
		Activity settings = AppHost.launch(SignIn.lastStarted());
		BuzzJobsTest.tapText(settings, settings.getString(R.string.label_my_accounts));
		Activity accounts = AppHost.launch(SignIn.lastStarted());

		assertTrue(accounts instanceof BTSettingAccountActivity);
		assertTrue(AppHost.texts(accounts).contains("(+65) 9123 0001"));

		BuzzJobsTest.tapText(accounts, accounts.getString(R.string.label_zalsabex_password));
		Activity password = AppHost.launch(SignIn.lastStarted());
		SignIn.type(password, R.id.user_password_setting, "newsecret");
		SignIn.type(password, R.id.user_password_confirm, "newsecret");
		SignIn.tap(password, R.id.user_password_ok_btn);
		AppHost.settle();
		assertTrue(password.isFinishing());
	}
}
