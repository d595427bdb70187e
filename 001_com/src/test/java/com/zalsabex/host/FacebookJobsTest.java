package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import AccountBinding.BindRequest;
import AccountBinding.BoundAccount;

import android.app.Activity;
import android.content.Intent;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.MyInfoManager;
import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.ui.view.boarding.verification.BTAccountVerificationActivity;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * A5, A6: the login screen's Facebook login links the Facebook id to the account logged in to. An
 * account a Facebook id is linked to logs in by SMS code on a new phone; the server asks to verify
 * it through Facebook, and the verification screen logs in with Facebook (FacebookManager); another
 * Facebook account is refused there. Signing up there instead deletes that account, and the number
 * signs up a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookJobsTest {

	private static final String PHONE = "91230006";
	private static final String FACEBOOK_ID = "100200300";

	private ChatServer server;
	private FileStore files;
	private ChatJobsTest.Peer fay;
	/** the intent the login screen started the verification screen with */
	private Intent verification;

	/** Fay signed up on another phone. */
	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20200));
		fay = ChatJobsTest.Peer.register(server, "65" + PHONE, "Fay", "secret");
	}

	/** Fay links her Facebook id on that phone. */
	private void linkFacebook() throws Exception {
		fay.send(64, new BindRequest(new BoundAccount("facebook", FACEBOOK_ID, null), okio.ByteString.encodeUtf8("b1"), false));
		fay.next(64);
		fay.socket.close();
	}

	@After
	public void stopServer() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		server.stop();
		if (files != null) {
			files.stop();
		}
	}

	/**
	 * Boarding's Login, the number, the password-problem help and the SMS code. Returns the login
	 * screen and the verification screen it opened (launched).
	 */
	private Activity[] verificationScreen() {
		Activity login = SignIn.startLogIn(server);
		SignIn.chooseCountry(login, SignIn.COUNTRY);
		SignIn.type(login, R.id.bt_edit_phone_number_field, PHONE);
		SignIn.tapText(login.getWindow().getDecorView(), login.getString(R.string.label_problem_with_password));
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		AppHost.settle();
		SignIn.type(login, R.id.sms_code, server.smsCode("65" + PHONE));
		SignIn.tap(login, R.id.continueBtn);
		verification = null;
		ShadowActivity.IntentForResult started;
		while ((started = shadowOf(login).getNextStartedActivityForResult()) != null) {
			if (BTAccountVerificationActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
				verification = started.intent;
			}
		}
		assertNotNull("no account verification", verification);
		return new Activity[] {login, AppHost.launch(verification)};
	}

	/**
	 * A5, A6: Facebook login with the linked id verifies the account and logs in to it; a new
	 * password is asked for next, as after any password-problem login.
	 */
	@Test
	public void linkedFacebookVerifiesAndLogsIn() throws Exception {
		linkFacebook();
		Activity[] screens = verificationScreen();
		Activity verify = screens[1];
		assertTrue(AppHost.texts(verify).contains(FACEBOOK_ID));
		SignIn.tap(verify, R.id.verify_button);
		FacebookLogin.logIn(verify, FACEBOOK_ID);

		assertTrue(verify.isFinishing());
		assertEquals(fay.userId, MyInfoManager.getMyUserId());
		SignIn.giveResult(screens[0], verification, verify);
		Activity setPassword = LoginJobsTest.started(BTLinkPasswordActivity.class);
		assertTrue(setPassword.getIntent().getBooleanExtra("force_set_password", false));
	}

	/** A6: another Facebook account than the linked one is refused with the app's message; no login. */
	@Test
	public void otherFacebookAccountIsRefused() throws Exception {
		linkFacebook();
		Activity verify = verificationScreen()[1];
		SignIn.tap(verify, R.id.verify_button);
		FacebookLogin.logIn(verify, "100200399");

		assertTrue(AppHost.texts(SignIn.latestPopup()).contains(verify.getString(R.string.alert_cannot_verify_facebook)));
		assertFalse(verify.isFinishing());
		assertNotEquals(fay.userId, MyInfoManager.getMyUserId());
	}

	/**
	 * A6: "sign up" on the verification screen, confirmed twice, deletes the account the number had;
	 * the same code then signs up a new account.
	 */
	@Test
	public void registerNewSignsUpANewAccount() throws Exception {
		linkFacebook();
		files = new FileStore();
		files.start(AppHost.freePort(server.getPort() + 1));
		SignIn.pointAt(files);
		Activity[] screens = verificationScreen();
		Activity verify = screens[1];
		SignIn.tap(verify, R.id.register_new);
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		AppHost.settleUntil(verify::isFinishing);
		SignIn.giveResult(screens[0], verification, verify);
		SignIn.tap(screens[0], R.id.continueBtn);
		AppHost.settleUntil(() -> screens[0].findViewById(R.id.nick_name) != null);
		SignIn.nicknameAndAvatar(screens[0], "Fay");
		SignIn.tap(screens[0], R.id.continueBtn);
		SignIn.laterToHome();

		int me = MyInfoManager.getMyUserId();
		assertNotEquals(fay.userId, me);
		assertEquals(Integer.valueOf(me), server.accounts.userIdOf("65" + PHONE));
		assertNull(server.accounts.facebookUserId(FACEBOOK_ID));
	}

	/**
	 * A5: the login screen's Facebook button, then the number, the password-problem help (continue
	 * waits for a password) and its SMS code: once logged in, the app links the Facebook id to the
	 * account.
	 */
	@Test
	public void facebookButtonLinksTheIdToTheAccountLoggedIn() throws Exception {
		AppUpdateConfig.getInstance()._setString("facebook_enabled", "all");
		Activity login = SignIn.startLogIn(server);
		SignIn.tap(login, R.id.view_facebook_login);
		FacebookLogin.logIn(login, FACEBOOK_ID);
		SignIn.chooseCountry(login, SignIn.COUNTRY);
		SignIn.type(login, R.id.bt_edit_phone_number_field, PHONE);
		SignIn.tapText(login.getWindow().getDecorView(), login.getString(R.string.label_problem_with_password));
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		SignIn.type(login, R.id.sms_code, server.smsCode("65" + PHONE));
		SignIn.tap(login, R.id.continueBtn);
		assertEquals(fay.userId, MyInfoManager.getMyUserId());
		AppHost.settle();
		assertEquals(Integer.valueOf(fay.userId), server.accounts.facebookUserId(FACEBOOK_ID));
	}
}
