package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.Buddy.S2C.RemoteRequestAddBuddy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.veltenex.app.AppConfig;
import com.veltenex.app.NetworkLevels;
import com.zalsabex.android.contacts.AddBuddyAction;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.control.BBSearchView;
import com.zalsabex.R;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.ChatServer;

/**
 * A4: log in with phone and password from boarding's Login, then the contacts step and home; a
 * wrong password is refused with the app's message on the login screen.
 * A6: the login screen's password-problem help logs in by SMS code and asks for a new password.
 * A7: the contacts step imports the phone's contacts; those who are users show among the phone
 * contacts of add-buddy, and adding one sends a buddy request.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	private static final String PHONE = "91234567";

	private ChatServer server;

	@Before
	public void startServer() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20200));
		ChatJobsTest.Peer.register(server, "65" + PHONE, "Ann", "secret").close();
	}

	/** Logs out as the app does (its managers outlive a test in this JVM), then stops the server. */
	@After
	public void stopServer() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		server.stop();
	}

	/** The launcher, boarding's Login, Singapore, the number and the password, continue. Returns the login screen. */
	private Activity logIn(String password) {
		Activity login = loginScreenWithNumber();
		SignIn.type(login, R.id.bt_edit_password_field, password);
		SignIn.lastStarted();
		SignIn.tap(login, R.id.continueBtn);
		return login;
	}

	/** The launcher, boarding's Login, Singapore and the number. Returns the login screen. */
	private Activity loginScreenWithNumber() {
		Activity login = SignIn.startLogIn(server);
		SignIn.chooseCountry(login, SignIn.COUNTRY);
		SignIn.type(login, R.id.bt_edit_phone_number_field, PHONE);
		return login;
	}

	/** The Activity of this type the app started since the last look, launched; null if none. */
	static Activity started(Class<? extends Activity> type) {
		Intent found = null;
		for (int i = 0; i < 10 && found == null; i++) {
			Intent next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				if (next.getComponent().getClassName().equals(type.getName())) {
					found = next;
				}
			}
			AppHost.settle();
		}
		return found == null ? null : AppHost.launch(found);
	}

	@Test
	public void phoneAndPasswordLeadThroughContactsStepHome() {
		Activity login = logIn("secret");

		Activity contacts = started(BTRegistrationImportContactActivity.class);
		assertTrue(login.isFinishing());
		assertTrue(AppHost.texts(contacts).contains(contacts.getString(R.string.bt_login)));
		SignIn.tap(contacts, R.id.later_btn);
		Activity home = started(BTHomeMenuActivity.class);
		assertEquals(BTHomeMenuActivity.class, home.getClass());
	}

	/** Once logged in, the splash forwards a screen of this app it is handed, and no other app's. */
	@Test
	public void splashForwardsOnlyThisAppsScreens() {
		SignIn.logInWithPassword(server, SignIn.COUNTRY, PHONE, "secret");
		Intent other = new Intent().setClassName("com.example.other", "com.example.other.Inside");
		Intent own = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class);
		for (Intent forwarded : Arrays.asList(other, own)) {
			AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BTSplashActivity.class).putExtra(AppConfig.systemIntentKey, forwarded));
			AppHost.settle();
			Intent next;
			boolean started = false;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				started |= forwarded.getComponent().equals(next.getComponent());
			}
			assertEquals(forwarded == own, started);
		}
	}

	/** The number step's country list, searched from its bar by a name as it is written (capital first), lists that country. */
	@Test
	public void countrySearchFindsTheCountryByItsName() {
		Activity login = SignIn.startLogIn(server);
		SignIn.touchTap(login.findViewById(R.id.choose_country));
		Activity chooser = AppHost.launch(shadowOf(login).getNextStartedActivityForResult().intent);
		AppHost.settle();
		ViewGroup box = (ViewGroup) SignIn.find(chooser.getWindow().getDecorView(), BBSearchView.class);
		SignIn.touchTap(box.getChildAt(0));
		EditText input = (EditText) SignIn.find(box, EditText.class);
		input.setText("Sing");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppHost.settle();
		assertTrue(AppHost.texts(chooser).contains(SignIn.COUNTRY));
	}

	/** A wrong password is refused with its message; the login screen stays, also when the server then drops the connection. */
	@Test
	public void wrongPasswordIsRefusedWithItsMessage() {
		Activity login = logIn("wrong");

		assertEquals(login.getString(R.string.alert_error_incorrect_password), ShadowToast.getTextOfLatestToast());
		assertNull(SignIn.lastStarted());
		assertTrue(AppHost.texts(login).contains(login.getString(R.string.bt_login)));
		server.stop();
		AppHost.settle();
		assertTrue(AppHost.texts(login).contains(login.getString(R.string.bt_login)));
	}

	@Test
	public void passwordProblemLogsInByCodeAndAsksForNewPassword() {
		Activity login = loginScreenWithNumber();
		SignIn.tapText(login.getWindow().getDecorView(), login.getString(R.string.label_problem_with_password));
		SignIn.touchTap(SignIn.latestPopup().findViewById(R.id.confirm_btn));
		AppHost.settle();
		assertNotNull(login.findViewById(R.id.sms_code));
		SignIn.type(login, R.id.sms_code, server.smsCode("65" + PHONE));
		SignIn.tap(login, R.id.continueBtn);

		Activity setPassword = started(BTLinkPasswordActivity.class);
		assertTrue(setPassword.getIntent().getBooleanExtra("force_set_password", false));
		SignIn.type(setPassword, R.id.user_password_setting, "newsecret");
		SignIn.type(setPassword, R.id.user_password_confirm, "newsecret");
		SignIn.tap(setPassword, R.id.user_password_ok_btn);
		assertEquals(BTRegistrationImportContactActivity.class, started(BTRegistrationImportContactActivity.class).getClass());
	}

	@Test
	public void importedContactWhoIsUserShowsAndIsAdded() throws Exception {
		ChatJobsTest.Peer bob = ChatJobsTest.Peer.register(server, "6590000002", "Bob", null);
		PhoneContacts.install("Bobby", "+65 9000 0002", "Carl", "+65 9000 0003");
		logIn("secret");
		Activity contacts = started(BTRegistrationImportContactActivity.class);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.contactPermissions);
		SignIn.tap(contacts, R.id.ok_btn);
		Activity home = started(BTHomeMenuActivity.class);
		assertEquals(Arrays.asList("6590000002", "6590000003"), server.contacts.numbersOf(MyInfoManager.getMyUserId()));

		// home, the messages tab, its buddy list, add buddy, the phone contacts
		tap(home, Integer.valueOf(NetworkLevels.MESSAGE));
		Activity buddies = AppHost.launch(tap(home, "ContactsTitleAction"));
		Activity hub = AppHost.launch(tap(buddies, AddBuddyAction.class.getSimpleName()));
		Activity phone = AppHost.launch(tapRow(hub, hub.getString(R.string.label_mobile_contacts)));
		AppHost.print(phone, System.out);
		assertEquals(phone.getString(R.string.label_recommend_for_add), status(phone, "Bobby"));
		assertEquals(phone.getString(R.string.bt_invite), status(phone, "Carl"));

		Activity profile = AppHost.launch(tapRow(phone, "Bobby"));
		SignIn.tapText(profile.getWindow().getDecorView(), profile.getString(R.string.bt_add));
		View greeting = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) SignIn.find(greeting, EditText.class)).setText("Hi Bob");
		SignIn.tapText(greeting, profile.getString(android.R.string.ok));
		assertEquals("Hi Bob", bob.next(114, RemoteRequestAddBuddy.class).Message);
	}

	/**
	 * Taps the view tagged with this value or, for a name, with an object of the type of that name;
	 * returns the intent of the Activity it started, if any.
	 */
	private static Intent tap(Activity activity, Object tag) {
		View view = tagged(activity.getWindow().getDecorView(), tag);
		assertNotNull("no view tagged " + tag, view);
		SignIn.touchTap(view);
		AppHost.settle();
		return SignIn.lastStarted();
	}

	private static View tagged(View view, Object tag) {
		Object own = view.getTag();
		if (own != null && (own.equals(tag) || own.getClass().getSimpleName().equals(tag))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = tagged(((ViewGroup) view).getChildAt(i), tag);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The status shown in the contact row with this name. */
	private static String status(Activity activity, String name) {
		View row = (View) SignIn.findText(activity.getWindow().getDecorView(), name).getParent();
		return ((TextView) row.findViewById(R.id.status)).getText().toString();
	}

	/** Taps the list row showing the text; returns the intent of the Activity it started. */
	private static Intent tapRow(Activity activity, String text) {
		View child = SignIn.findText(activity.getWindow().getDecorView(), text);
		assertNotNull("no text " + text, child);
		while (!(child.getParent() instanceof AdapterView)) {
			child = (View) child.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) child.getParent();
		SignIn.touchRow((android.widget.AbsListView) list, list.getPositionForView(child));
		return SignIn.lastStarted();
	}
}
