package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.veltenex.app.AppConfig;
import com.veltenex.app.NetworkLevels;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.Language;
import com.veltenex.manager.LanguageDefault;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.PasscodeManager;
import com.veltenex.ui.view.passcode.BTPasscodeActivity;
import com.zalsabex.R;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.ChatServer;

/**
 * Settings and my profile, reached as a person does: the home screen's "me" tab, then Settings.
 * E2: the passcode lock, set on its settings screen, locks the app when it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/**
	 * The app's state holders outlive each test's Application (one JVM runs all tests): each test
	 * starts with them made anew, as at a fresh start.
	 */
	private ChatServer server;

	@Before
	public void freshStart() throws Exception {
		server = new ChatServer();
		server.start(AccountJobsTest.freePort());
		for (String[] holder : new String[][] {{AppStateManager.class.getName(), "instance"}, {PasscodeManager.class.getName(), "_instance"}}) {
			Field field = Class.forName(holder[0]).getDeclaredField(holder[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void passcodeLockShowsWhenTheAppReturns() throws InterruptedException {
		ActivityController<Activity> lockSettings = open(tap(settings(), "Passcode lock"));
		tap(lockSettings.get(), "Passcode lock on");
		ActivityController<Activity> entry = open(next());
		typeCode(entry.get(), "2580");
		AppHost.settle();
		typeCode(entry.get(), "2580");
		AppHost.settle();
		close(entry, lockSettings);

		assertTrue(PasscodeManager.getInstance().isPasscodeSetFlag());
		assertTrue(AppHost.texts(lockSettings.get()).contains("Change passcode"));

		// The app goes to the background for more than the 5 s the lock allows (the app reads the
		// wall clock), and comes back.
		lockSettings.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Thread.sleep(5500);
		lockSettings.restart().start().resume();
		Intent lock = next();
		assertEquals(BTPasscodeActivity.class.getName(), lock.getComponent().getClassName());
		Activity lockScreen = open(lock).get();
		assertTrue(PasscodeManager.getInstance().isAppLocked());

		typeCode(lockScreen, "1111");
		assertTrue(AppHost.texts(lockScreen).contains(lockScreen.getString(R.string.label_passcode_error_incorrect)));
		assertTrue(PasscodeManager.getInstance().isAppLocked());

		AppHost.settle();
		typeCode(lockScreen, "2580");
		assertTrue(lockScreen.isFinishing());
		assertFalse(PasscodeManager.getInstance().isAppLocked());
	}

	@Test
	public void passcodeNotConfirmedIsNotSet() {
		ActivityController<Activity> lockSettings = open(tap(settings(), "Passcode lock"));
		tap(lockSettings.get(), "Passcode lock on");
		Activity entry = open(next()).get();
		typeCode(entry, "2580");
		AppHost.settle();
		typeCode(entry, "2581");

		assertTrue(AppHost.texts(entry).contains(entry.getString(R.string.label_passcode_error_match)));
		assertFalse(PasscodeManager.getInstance().isPasscodeSetFlag());
		assertFalse(entry.isFinishing());
	}

	@Test
	public void fontAndLanguageChosenInPreferences() {
		Activity preferences = open(tap(settings(), "Preferences")).get();
		tap(preferences, "Medium");
		tapPopup("Large");

		assertTrue(AppHost.texts(preferences).contains("Large"));
		assertEquals(2, BBSettingsConfigManager.getInstance().getGlobalChatConfig().fontOption);

		tap(preferences, "Auto select system language");
		tapPopup("Thai");
		tapPopup("Ok");

		assertEquals(Language.LANG_SUPPORT_THAI, LocaleHelper.getLanguage(LanguageDefault.DEFAULT_UNKNOWN));
		assertEquals(BTSplashActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void logOutWithoutPasswordAsksForOneFirst() {
		Activity setPassword = open(tap(settings(), "Log out")).get();
		type(setPassword, "New password", "secret1");
		type(setPassword, "Confirm password", "secret2");
		tap(setPassword, "Ok");

		assertNotNull(find(latestPopup(), setPassword.getString(R.string.hud_error_password_not_match)));
		assertFalse(setPassword.isFinishing());
	}

	/** The settings screen, opened from the "me" tab of the home screen. */
	private Activity settings() {
		Activity home = signedInHome();
		home.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME).performClick();
		AppHost.settle();
		Activity settings = open(tap(home, "Settings")).get();
		return settings;
	}

	/** For tries until SignIn lands: the app started, a session taken as active, the home screen. */
	private Activity signedInHome() {
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		AppConfig.chatServerAddress = "127.0.0.1:" + server.getPort();
		ServerConfigManager.getInstance().loadServerInfo();
		AppHost.start(2, System.out);
		AppStateManager.getInstance().activate();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTHomeMenuActivity.class);
		intent.putExtra("_nav", NetworkLevels.SETTING_ME);
		Activity home = AppHost.launch(intent);
		AppHost.settle();
		return home;
	}

	/** Taps the visible text as a person does (the nearest clickable view holding it); returns what it started. */
	private static Intent tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull("no \"" + text + "\" on " + AppHost.texts(activity), view);
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		AppHost.settle();
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/** Types into the field showing the hint. */
	private static void type(Activity activity, String hint, String text) {
		EditText field = (EditText) findHint(activity.getWindow().getDecorView(), hint);
		assertNotNull("no field \"" + hint + "\"", field);
		field.setText(text);
		AppHost.settle();
	}

	private static View findHint(View view, String hint) {
		if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findHint(((ViewGroup) view).getChildAt(i), hint);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Taps a text in the popup shown last (a dropdown, a confirm box). */
	private static void tapPopup(String text) {
		View view = find(latestPopup(), text);
		assertNotNull("no \"" + text + "\" in the popup", view);
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		AppHost.settle();
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the digits of a code on the passcode keypad; what is due runs, nothing later. */
	private static void typeCode(Activity keypad, String code) {
		for (char digit : code.toCharArray()) {
			View key = find(keypad.getWindow().getDecorView(), String.valueOf(digit));
			key.performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The Activity the app started last; those before it are dropped. */
	private static Intent next() {
		Intent last = null;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			last = next;
		}
		assertNotNull("nothing started", last);
		return last;
	}

	/** Opens the Activity an intent names, through create, start and resume. */
	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> open(Intent intent) {
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// dropped: the screen opened is the one given
		}
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<Activity> screen = (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
			AppHost.settle();
			AppHost.print(screen.get(), System.out);
			return screen;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A finished screen goes, and the one under it comes back. */
	private static void close(ActivityController<Activity> finished, ActivityController<Activity> under) {
		assertTrue(finished.get().isFinishing());
		finished.pause();
		under.resume();
		finished.stop().destroy();
		AppHost.settle();
	}
}
