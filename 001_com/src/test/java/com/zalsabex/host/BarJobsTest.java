package com.zalsabex.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppState;
import com.veltenex.app.NetworkLevels;
import com.veltenex.data.RegistrationInfo;
import com.veltenex.net.AuthRequests;
import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.zalsabex.bars.ui.create.BTBarCreateActivity;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.welcome.BTBarWelcomeActivity;
import com.zalsabex.ui.view.hive.BTHiveView;
import com.zalsabex.ui.view.hive.cell.BTHiveForumRowItemView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.BarDesk;
import stubserver.ChatServer;

/**
 * Job I1: from the home's hive tab into the bars (welcome, then home), a topic picked on the
 * welcome page joins its bar, a bar created from the bars home is the server's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BarJobsTest {

	/** the user who made the bars the signed-in user finds (not signed in here) */
	private static final int OWNER = 20001;

	private ChatServer server;
	private BarDesk.Bar cats;

	@Before
	public void startServer() throws IOException {
		server = new ChatServer();
		server.start(AppHost.freePort(21000));
		cats = server.bars.createBar(OWNER, "Cats", 1);
		server.bars.startThread(cats.id, OWNER, "Hello cats", "Cats are here");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void welcomeTopicJoinsAndCreatedBarIsTheServers() {
		int me = signIn("91234567");
		Activity welcome = openBars();
		assertEquals(BTBarWelcomeActivity.class, welcome.getClass());
		assertTrue(AppHost.texts(welcome).contains("Cats"));

		tap(findText(welcome, "Cats"));
		assertTrue(cats.members.containsKey(me));
		welcome.findViewById(R.id.welcome_start_button).performClick();
		AppHost.settle();
		Activity home = next();
		assertEquals(BTBarHomeActivity.class, home.getClass());
		assertTrue(AppHost.texts(home).contains("Cats"));

		home.findViewById(R.id.bar_create_bar).performClick();
		Activity create = next();
		assertEquals(BTBarCreateActivity.class, create.getClass());
		((EditText) create.findViewById(R.id.bar_create_name)).setText("Dogs");
		create.findViewById(R.id.submit_button).performClick();
		AppHost.settle();
		assertTrue(create.isFinishing());
		BarDesk.Bar dogs = server.bars.barNamed("Dogs");
		assertNotNull(dogs);
		assertEquals(me, dogs.ownerId);
		assertEquals(BarDesk.ROLE_OWNER, dogs.members.get(me).role);
	}

	/**
	 * Signs up through SignIn's number and code steps; the profile step sends what
	 * AuthRequests.fillFinishRegistration sends. Returns the new user's id.
	 * TODO: SignIn.register once it reaches the home screen.
	 */
	private int signIn(String phone) {
		// the app config the config server hands out: bars on in every country
		AppUpdateConfig.getInstance()._setString("bar_enabled", "all");
		com.facebook.FacebookSdk.setApplicationId("0");
		com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
		SignIn.toProfileStep(server, phone);
		RegistrationInfo profile = new RegistrationInfo();
		profile.setUserId(AppState.counter);
		profile.setNickname("Alice");
		AuthRequests.fillFinishRegistration(profile);
		for (int i = 0; i < 4 && AppConfig.counter == 0; i++) {
			AppHost.settle();
		}
		return AppConfig.counter;
	}

	/** From the home screen the sign-in ends on: the hive tab, then its forum row. */
	private Activity openBars() {
		Intent started;
		Intent homeIntent = null;
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (started.getComponent() != null
					&& BTHomeMenuActivity.class.getName().equals(started.getComponent().getClassName())) {
				homeIntent = started;
			}
		}
		Activity home = AppHost.launch(homeIntent);
		AppHost.settle();
		home.getWindow().getDecorView().findViewWithTag(NetworkLevels.HIVE).performClick();
		AppHost.settle();
		ListView hive = (ListView) SignIn.find(SignIn.find(home.getWindow().getDecorView(), BTHiveView.class), ListView.class);
		for (int i = 0; i < hive.getAdapter().getCount(); i++) {
			View row = hive.getAdapter().getView(i, null, hive);
			if (row instanceof BTHiveForumRowItemView) {
				tap(row);
			}
		}
		return next();
	}

	/** The Activity the app started last, launched. */
	private static Activity next() {
		Activity activity = AppHost.launch(SignIn.lastStarted());
		AppHost.settle();
		return activity;
	}

	/** Taps a view, or the nearest view holding it that takes taps. */
	private static void tap(View view) {
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		AppHost.settle();
	}

	private static View findText(Activity activity, String text) {
		return SignIn.findText(activity.getWindow().getDecorView(), text);
	}

}
