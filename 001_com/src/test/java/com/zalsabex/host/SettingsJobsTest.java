package com.zalsabex.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Auth.C2S.ChangeNotification;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.veltenex.app.AppConfig;
import com.veltenex.app.NetworkLevels;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.Language;
import com.veltenex.manager.LanguageDefault;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.LogoutManager;
import com.veltenex.manager.PasscodeManager;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.ui.view.passcode.BTPasscodeActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyView;
import com.zalsabex.R;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.ChatServer;
import stubserver.GameDirectory;

/**
 * Settings and my profile, reached as a person does: the home screen's "me" tab, then Settings.
 * E2: the passcode lock, set on its settings screen, locks the app when it returns; notifications
 * off and do-not-disturb hours reach the server.
 * E3: feedback sent reaches the server; the privacy last-seen switch; the about screen's version.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/**
	 * The app's state holders outlive each test's Application (one JVM runs all tests): each test
	 * starts with them made anew, as at a fresh start.
	 */
	private static final String PHONE = "91234567";
	private static final String ACCOUNT = "65" + PHONE;
	private static final String PASSWORD = "secret1";

	private ChatServer server;
	/** the signed-in user's id at the server */
	private int annId;

	@Before
	public void freshStart() throws Exception {
		server = new ChatServer();
		server.start(AppHost.freePort(20000));
		for (String[] holder : new String[][] {{AppStateManager.class.getName(), "instance"}, {PasscodeManager.class.getName(), "_instance"}}) {
			Field field = Class.forName(holder[0]).getDeclaredField(holder[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	/**
	 * Logs out as the app does, so the settings a test changed (notifications off, do-not-disturb)
	 * do not outlive it in the app's managers; then stops the server.
	 */
	@After
	public void stopServer() {
		LogoutManager.getInstance().logout2();
		AppHost.settle();
		server.stop();
	}

	/**
	 * The jobs one after another in one signed-in session: the app's state holders outlive a
	 * test's Application, so a second sign-in in the same JVM meets the first one's state.
	 */
	@Test
	public void settingsJobsFromTheMeTab() throws Exception {
		Activity settings = settings();

		// E2: a font size and a language chosen in Preferences.
		Activity preferences = open(tap(settings, "Preferences")).get();
		tap(preferences, "Medium");
		tapPopup("Large");

		assertTrue(AppHost.texts(preferences).contains("Large"));
		assertEquals(2, BBSettingsConfigManager.getInstance().getGlobalChatConfig().fontOption);

		tap(preferences, "Auto select system language");
		tapPopup("Thai");
		tapPopup("Ok");

		assertEquals(Language.LANG_SUPPORT_THAI, LocaleHelper.getLanguage(LanguageDefault.DEFAULT_UNKNOWN));
		assertEquals(BTSplashActivity.class.getName(), next().getComponent().getClassName());

		// E2: a passcode confirmed with other digits is not set; confirmed, it is, and the lock
		// screen shows when the app comes back from the background.
		ActivityController<Activity> lockSettings = open(tap(settings, "Passcode lock"));
		tap(lockSettings.get(), "Passcode lock on");
		ActivityController<Activity> entry = open(next());
		typeCode(entry.get(), "2580");
		AppHost.settle();
		typeCode(entry.get(), "2581");

		assertTrue(AppHost.texts(entry.get()).contains(entry.get().getString(R.string.label_passcode_error_match)));
		assertFalse(PasscodeManager.getInstance().isPasscodeSetFlag());

		AppHost.settle();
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
		Activity lockScreen = open(started(BTPasscodeActivity.class)).get();
		assertTrue(PasscodeManager.getInstance().isAppLocked());

		typeCode(lockScreen, "1111");
		assertTrue(AppHost.texts(lockScreen).contains(lockScreen.getString(R.string.label_passcode_error_incorrect)));
		AppHost.settle();
		typeCode(lockScreen, "2580");

		assertTrue(lockScreen.isFinishing());
		assertFalse(PasscodeManager.getInstance().isAppLocked());

		// A9: log out (below the rows), confirmed, ends the session and goes back to boarding.
		SignIn.scrollTo(settings.findViewById(R.id.logout_btn));
		tap(settings, "Log out");
		tapPopup("Ok");

		assertTrue(settings.isFinishing());
		assertFalse(AppStateManager.getInstance().isActive());
		open(started(BTSplashActivity.class));
		assertEquals(BTBoardingActivity.class.getName(), next().getComponent().getClassName());
	}

	/** E3: feedback typed on its settings screen and sent reaches the server; the screen closes. */
	@Test
	public void feedbackReachesTheServer() throws Exception {
		Activity feedback = open(tap(settings(), "Feedback")).get();
		SignIn.type(feedback, R.id.ticket_title, "Crash");
		SignIn.type(feedback, R.id.ticket_description, "It closes when I open a chat");
		SignIn.type(feedback, R.id.ticket_email, "ann@example.com");
		BuzzJobsTest.tapActionItem(feedback, R.drawable.titlebar_ic_send_a);

		assertEquals(1, server.settings.feedback().size());
		assertEquals("Crash", server.settings.feedback().get(0).Title);
		assertEquals("It closes when I open a chat", server.settings.feedback().get(0).Comment);
		assertEquals("ann@example.com", server.settings.feedback().get(0).Email);
		assertTrue(feedback.isFinishing());
	}

	/** E3: a feedback without a description is not sent: its send icon takes no tap. */
	@Test
	public void emptyFeedbackIsNotSent() throws Exception {
		Activity feedback = open(tap(settings(), "Feedback")).get();
		SignIn.type(feedback, R.id.ticket_title, "Slow");
		BuzzJobsTest.tapActionItem(feedback, R.drawable.titlebar_ic_send_a);

		assertTrue(server.settings.feedback().isEmpty());
		assertFalse(feedback.isFinishing());
	}

	/**
	 * E3: the privacy screen's last-seen switch reaches the server, which confirms it; the about
	 * screen shows the app's version.
	 */
	@Test
	public void privacySwitchAndAbout() throws Exception {
		Activity settings = settings();
		Activity privacy = open(tap(settings, "Privacy")).get();
		tap(privacy, "Hide when I was last seen");

		assertTrue(server.settings.lastSeenHidden(annId));
		assertTrue(((android.widget.CheckBox) privacy.findViewById(R.id.switch_last_seen)).isChecked());
		assertTrue(BTSettingPrivacyView.isLastSeenHidden());

		SignIn.scrollTo(find(settings.getWindow().getDecorView(), "About"));
		Activity about = open(tap(settings, "About")).get();
		assertTrue(AppHost.texts(about).contains("ZalsaBex 6.3.7 (637)"));
	}

	/**
	 * E2: buddy-request pushes and then all notifications turned off on the notifications screen,
	 * and do-not-disturb turned on with its hours on its own screen: the server keeps each, and the
	 * screens show them.
	 */
	@Test
	public void notificationsOffAndDoNotDisturbHours() throws Exception {
		Activity settings = settings();
		Activity notifications = open(tap(settings, "Notifications")).get();
		tap(notifications, "Buddy requests");
		assertEquals(Boolean.FALSE, server.settings.pluginNotificationOf(annId, "nf"));

		tap(notifications, "Notifications on");
		assertEquals(Boolean.FALSE, server.settings.notificationsOf(annId).Enabled);
		assertFalse(((CheckBox) notifications.findViewById(R.id.notification_app)).isChecked());
		assertFalse(notifications.findViewById(R.id.notification_app_sound).isEnabled());

		Activity dnd = open(tap(settings, "Dont disturb")).get();
		SignIn.touchTap(dnd.findViewById(R.id.do_not_disturb_area)); // the caption has its text too
		AppHost.settle();
		pickTime(dnd, "From", 23, 3);
		pickTime(dnd, "To", 7, 0);

		ChangeNotification kept = server.settings.notificationsOf(annId);
		assertEquals(Boolean.TRUE, kept.TimeSilence);
		assertEquals(Integer.valueOf(utc(23, 30)), kept.StartTime);
		assertEquals(Integer.valueOf(utc(7, 0)), kept.EndTime);
		assertEquals(Boolean.FALSE, kept.Enabled);
		assertTrue(((CheckBox) dnd.findViewById(R.id.do_not_disturb_cb)).isChecked());
		assertTrue(AppHost.texts(dnd).containsAll(java.util.Arrays.asList("23:30", "07:00")));
	}

	/**
	 * E3 app update, in the build that updates itself (AppConfig.retryScheduled on): settings'
	 * check-update row says the app is up to date while the release published is its own; once a
	 * newer one is published it offers it, and the download, its signature checked, goes to the
	 * package installer.
	 */
	@Test
	public void checkUpdateOffersTheNewerReleaseAndInstallsIt() throws Exception {
		GameDirectory cdn = new GameDirectory();
		AppConfig.testAppInfoUrl = "http://127.0.0.1:" + cdn.start(AppHost.freePort(21000));
		AppConfig.retryScheduled = true;
		try {
			cdn.setRelease(637, "zalsabex-637.apk", "ZalsaBex 6.3.7".getBytes("UTF-8"));
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.storagePermissions);
			Activity settings = settings();
			SignIn.scrollTo(find(settings.getWindow().getDecorView(), "Check update"));
			tap(settings, "Check update");
			assertEquals(settings.getString(R.string.label_your_app_up_to_date), ShadowToast.getTextOfLatestToast());

			byte[] apk = "ZalsaBex 6.4.0".getBytes("UTF-8");
			cdn.setRelease(640, "zalsabex-640.apk", apk);
			tap(settings, "Check update");
			SignIn.touchTap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_download_confirm_btn));
			// the services the app started, its download among them
			AppHost.runStartedServices(2);

			Intent install = next();
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertArrayEquals(apk, java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath()));
		} finally {
			AppConfig.retryScheduled = false;
			cdn.stop();
		}
	}

	/** The settings screen, opened from the "me" tab of the home screen. */
	private Activity settings() throws Exception {
		Activity home = signedInHome();
		SignIn.touchTap(home.getWindow().getDecorView().findViewWithTag(NetworkLevels.SETTING_ME));
		AppHost.settle();
		Activity settings = open(tap(home, "Settings")).get();
		return settings;
	}

	/** An account another client registered at the server, logged in to through the app's screens. */
	private Activity signedInHome() throws Exception {
		ChatJobsTest.Peer ann = ChatJobsTest.Peer.register(server, ACCOUNT, "Ann", null);
		annId = ann.userId;
		ann.close();
		return SignIn.logIn(server, PHONE, PASSWORD);
	}

	/** Taps the visible text as a person does (the nearest clickable view holding it); returns what it started. */
	private static Intent tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull("no \"" + text + "\" on " + AppHost.texts(activity), view);
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		SignIn.touchTap(view);
		AppHost.settle();
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/** Opens a time row's picker, turns its wheels to the hour and the minutes' tens, and confirms. */
	private static void pickTime(Activity activity, String row, int hour, int tens) {
		tap(activity, row);
		Dialog picker = ShadowDialog.getLatestDialog();
		((BBTimerWheelView) picker.findViewById(R.id.pick_date)).setCurrentItem(hour);
		((BBTimerWheelView) picker.findViewById(R.id.pick_month)).setCurrentItem(tens);
		SignIn.touchTap(find(picker.getWindow().getDecorView(), "OK"));
		AppHost.settle();
	}

	/** A local time of day as the server keeps it: the UTC hour * 10 plus the minutes' tens. */
	private static int utc(int hour, int minute) {
		java.time.OffsetDateTime time = java.time.LocalDate.now().atTime(hour, minute).atZone(java.time.ZoneId.systemDefault())
				.toOffsetDateTime().withOffsetSameInstant(java.time.ZoneOffset.UTC);
		return time.getHour() * 10 + time.getMinute() / 10;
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
		SignIn.touchTap(view);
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
			SignIn.touch(key, key.getWidth() / 2f, key.getHeight() / 2f);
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

	/** The intent the app started last for an Activity of this class; all started ones are dropped. */
	private static Intent started(Class<? extends Activity> type) {
		Intent found = null;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
				found = next;
			}
		}
		assertNotNull(type.getSimpleName() + " not started", found);
		return found;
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
