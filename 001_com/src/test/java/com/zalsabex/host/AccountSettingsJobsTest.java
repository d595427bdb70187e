package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.veltenex.app.NetworkLevels;
import com.zalsabex.R;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.MyInfoManager;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.settings.account.BTLinkGarenaActivity;
import com.zalsabex.ui.view.settings.account.BTSettingAccountActivity;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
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
	 * taken by the server (the screen closes on its answer). A4 with it: logged out, the login
	 * screen refuses the old password with the app's message and logs in with the new one.
	 */
	@Test
	public void myAccountsShowsBoundPhoneAndSetsThePasswordToLogInWith() throws Exception {
		ChatJobsTest.Peer.register(server, "6591230001", "Alice", "secret").close();
		Activity home = SignIn.logIn(server, "91230001", "secret");
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME));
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

		LogoutManager.getInstance().logout2();
		AppHost.settle();
		Activity login = SignIn.startLogIn(server);
		SignIn.chooseCountry(login, SignIn.COUNTRY);
		SignIn.type(login, R.id.bt_edit_phone_number_field, "91230001");
		SignIn.type(login, R.id.bt_edit_password_field, "secret");
		SignIn.tap(login, R.id.continueBtn);
		assertTrue(ShadowToast.showedToast(login.getString(R.string.alert_error_incorrect_password)));
		SignIn.type(login, R.id.bt_edit_password_field, "newsecret");
		SignIn.lastStarted();
		SignIn.tap(login, R.id.continueBtn);
		assertNotNull(LoginJobsTest.started(BTRegistrationImportContactActivity.class));
	}

	/** Home, the "me" tab, settings, My accounts; returns the accounts screen. */
	static Activity accountsOf(Activity home) {
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME));
		AppHost.settle();
		BuzzJobsTest.tapText(home, "Settings");
		Activity settings = AppHost.launch(SignIn.lastStarted());
		BuzzJobsTest.tapText(settings, settings.getString(R.string.label_my_accounts));
		return AppHost.launch(SignIn.lastStarted());
	}

	/**
	 * E1 link a new phone: from the accounts screen's phone, change the number (confirm), the new
	 * number (confirm), then the SMS code the server kept for it: a wrong code is refused with its
	 * message, the right one links the number at the server and closes the screen.
	 */
	@Test
	public void newPhoneIsLinkedByItsSmsCode() throws Exception {
		ChatJobsTest.Peer.register(server, "6591230002", "Bea", "secret").close();
		Activity accounts = accountsOf(SignIn.logIn(server, "91230002", "secret"));
		SignIn.tap(accounts, R.id.contact_container);
		Activity link = AppHost.launch(SignIn.lastStarted());
		SignIn.tap(link, R.id.button);
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		AppHost.settle();
		SignIn.type(link, R.id.bt_edit_phone_number_field, "81230099");
		SignIn.tap(link, R.id.continueBtn);
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		AppHost.settle();

		SignIn.type(link, R.id.sms_code, "0000");
		SignIn.tap(link, R.id.continueBtn);
		assertEquals(link.getString(R.string.sms_verification_error), ShadowToast.getTextOfLatestToast());
		assertNull(server.accounts.phoneOf(MyInfoManager.getMyUserId()));

		SignIn.type(link, R.id.sms_code, server.smsCode("6581230099"));
		SignIn.tap(link, R.id.continueBtn);
		assertEquals(link.getString(R.string.hud_change_mobile_success), ShadowToast.getTextOfLatestToast());
		assertEquals("6581230099", server.accounts.phoneOf(MyInfoManager.getMyUserId()));
		assertTrue(link.isFinishing());
	}

	/**
	 * E1 second sign-in provider: its link screen (no row of the accounts screen opens it) binds the
	 * account of a name and password the server keeps: a wrong password is refused with the app's
	 * message and links nothing; the right one shows the connected name, linked at the server;
	 * disconnect brings the form back and unlinks it.
	 */
	@Test
	public void secondProviderAccountIsLinkedByItsPasswordThenDisconnected() throws Exception {
		server.accounts.addAccount("garena", "ana.k", "pass1");
		ChatJobsTest.Peer.register(server, "6591230003", "Cid", "secret").close();
		Activity home = SignIn.logIn(server, "91230003", "secret");
		final Activity link = AppHost.launch(new Intent(home, BTLinkGarenaActivity.class));
		assertEquals(View.VISIBLE, link.findViewById(R.id.form_container).getVisibility());

		SignIn.type(link, R.id.user_name_edit, "ana.k");
		SignIn.type(link, R.id.user_password_edit, "wrong");
		SignIn.tap(link, R.id.button);
		assertTrue(AppHost.settleUntil(() -> ShadowToast.showedToast(link.getString(R.string.alert_error_incorrect_password))));
		assertEquals(View.VISIBLE, link.findViewById(R.id.form_container).getVisibility());
		assertNull(server.accounts.linkedUserId("garena", "ana.k"));

		SignIn.type(link, R.id.user_password_edit, "pass1");
		SignIn.tap(link, R.id.button);
		assertTrue(AppHost.settleUntil(() -> link.findViewById(R.id.contact_container).getVisibility() == View.VISIBLE));
		assertEquals("ana.k", ((TextView) link.findViewById(R.id.fb_user_name)).getText().toString());
		assertEquals(Integer.valueOf(MyInfoManager.getMyUserId()), server.accounts.linkedUserId("garena", "ana.k"));

		SignIn.tap(link, R.id.button);
		assertTrue(AppHost.settleUntil(() -> link.findViewById(R.id.form_container).getVisibility() == View.VISIBLE));
		assertEquals(link.getString(R.string.hud_account_disconnected_success), ShadowToast.getTextOfLatestToast());
		assertNull(server.accounts.linkedUserId("garena", "ana.k"));
	}
}
