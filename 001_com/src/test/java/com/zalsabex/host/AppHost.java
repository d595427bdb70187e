package com.zalsabex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppStateManager;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part of a start, as Android would: Robolectric has made the Application named in the
 * manifest; this launches the launcher Activity, lets the main loop run, then launches in turn each
 * Activity the app starts, printing each screen (the Activity and its visible texts).
 */
public final class AppHost {

	private AppHost() {
	}

	/** Runs the app from its launcher; returns the Activities shown, the last one on top. */
	public static List<Activity> start(int maxScreens, PrintStream out) {
		Application app = RuntimeEnvironment.getApplication();
		// as in a new process: no app state left from an earlier start in this JVM
		try {
			Field state = AppStateManager.class.getDeclaredField("instance");
			state.setAccessible(true);
			// the last start's move to the background, still waiting, would unregister the network
			// receiver a second time beside this start's own
			Field kill = AppStateManager.class.getDeclaredField("pendingKillTask");
			kill.setAccessible(true);
			Object last = state.get(null);
			Runnable backgroundTask = last == null ? null : (Runnable) kill.get(last);
			if (backgroundTask != null) {
				LoopScheduler.getInstance().cancel(backgroundTask);
			}
			state.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		installProviders(app);
		List<Activity> shown = new ArrayList<>();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (next != null && shown.size() < maxScreens) {
			Activity activity = launch(next);
			shown.add(activity);
			settle();
			print(activity, out);
			next = shadowOf(app).getNextStartedActivity();
		}
		return shown;
	}

	/**
	 * Creates the content providers of the manifest, as Android does when the process starts and
	 * Robolectric leaves out (the Facebook SDK starts from its provider); each once per Application.
	 */
	@SuppressWarnings("unchecked")
	private static void installProviders(Application app) {
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
			for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
				ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(provider.authority);
				if (client == null) {
					Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
				} else {
					client.close();
				}
			}
		} catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** the screens launched in this Application, the top one last, and which of them are resumed */
	private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
	private static final Map<Activity, Boolean> resumed = new HashMap<>();
	/** for each screen, the newest start pending before it was launched: a newer one is a start of its own */
	private static final Map<Activity, Intent> pendingAtLaunch = new HashMap<>();
	/** the started intents launched (Robolectric keeps a start for a result among the pending ones) */
	private static final java.util.Set<Intent> launched = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
	private static Application screensOf;

	/**
	 * Launches the Activity an intent names, through its whole start (create, start, resume), as a
	 * phone does: the screen below is paused first, and the finished ones are then destroyed.
	 */
	@SuppressWarnings("unchecked")
	public static Activity launch(Intent intent) {
		String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
		if (name == null) {
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			name = info.activityInfo.name;
		}
		if (screensOf != RuntimeEnvironment.getApplication()) {
			screens.clear();
			resumed.clear();
			pendingAtLaunch.clear();
			launched.clear();
			screensOf = RuntimeEnvironment.getApplication();
		}
		if (!screens.isEmpty() && Boolean.TRUE.equals(resumed.get(screens.get(screens.size() - 1).get()))) {
			screens.get(screens.size() - 1).pause();
			resumed.put(screens.get(screens.size() - 1).get(), false);
		}
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
			launched.add(intent);
			Intent pending = shadowOf(screensOf).peekNextStartedActivity();
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
			screens.add(screen);
			resumed.put(screen.get(), true);
			pendingAtLaunch.put(screen.get(), pending);
			endFinished();
			return screen.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no Activity " + name, e);
		}
	}

	/**
	 * Destroys the finished screens, as a phone does (paused and stopped first); a finished top one
	 * that started another stays until that one is launched over it. Where the top one went, the
	 * one now on top is resumed.
	 */
	private static void endFinished() {
		if (screensOf != RuntimeEnvironment.getApplication()) {
			return;
		}
		Intent newest = shadowOf(screensOf).peekNextStartedActivity();
		boolean starting = !screens.isEmpty() && newest != null && !launched.contains(newest)
				&& newest != pendingAtLaunch.get(screens.get(screens.size() - 1).get());
		boolean topEnded = false;
		for (int i = screens.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> screen = screens.get(i);
			if (screen.get().isFinishing() && !(starting && i == screens.size() - 1)) {
				if (Boolean.TRUE.equals(resumed.remove(screen.get()))) {
					screen.pause();
				}
				screen.stop().destroy();
				pendingAtLaunch.remove(screen.get());
				topEnded |= i == screens.size() - 1;
				screens.remove(i);
			}
		}
		if (topEnded && !screens.isEmpty()) {
			screens.get(screens.size() - 1).resume();
			resumed.put(screens.get(screens.size() - 1).get(), true);
		}
	}

	/** Draws the top screen's frame, as a phone does after each change: what slides (a pager's page) moves on. */
	private static void drawTop() {
		if (screensOf == RuntimeEnvironment.getApplication() && !screens.isEmpty()) {
			View decor = screens.get(screens.size() - 1).get().getWindow().getDecorView();
			decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
		}
	}

	/** Destroys the screens still open, the top one first, as when the app's process ends. */
	public static void closeAll() {
		if (screensOf == RuntimeEnvironment.getApplication()) {
			for (int i = screens.size() - 1; i >= 0; i--) {
				screens.get(i).get().finish();
			}
			endFinished();
		}
	}

	/** the services the app started in this Application, one instance per class as Android keeps them */
	private static final Map<String, Service> services = new HashMap<>();
	private static Application servicesOf;

	/**
	 * Runs the services the app has started (Robolectric only records a startService): each is created
	 * on its first start (again after it stopped itself, the old one destroyed) and handed every start
	 * intent in turn, as Android would, the main loop running until the service stops itself or is
	 * started again; at most the given number of starts. A start of a service the manifest does not
	 * declare starts nothing.
	 */
	@SuppressWarnings("unchecked")
	public static void runStartedServices(int maxStarts) {
		Application app = RuntimeEnvironment.getApplication();
		if (servicesOf != app) {
			services.clear();
			servicesOf = app;
		}
		Intent intent;
		int start = 0;
		while (start < maxStarts && (intent = shadowOf(app).getNextStartedService()) != null) {
			if (app.getPackageManager().resolveService(intent, 0) == null) {
				continue; // a service the manifest does not declare is not started
			}
			start++;
			String name = intent.getComponent().getClassName();
			Service service = services.get(name);
			if (service != null && shadowOf(service).isStoppedBySelf()) {
				service.onDestroy();
				service = null;
			}
			try {
				if (service == null) {
					service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get();
					services.put(name, service);
				}
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("no Service " + name, e);
			}
			service.onStartCommand(intent, 0, start);
			for (int i = 0; i < 40 && !shadowOf(service).isStoppedBySelf() && shadowOf(app).peekNextStartedService() == null; i++) {
				settle();
			}
		}
	}

	/** Lets the main loop run its due and delayed work, and the background work it waits on. */
	public static void settle() {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			drawTop();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		endFinished();
	}

	/**
	 * Lets the main loop run, the host's clock at the real one's pace (so the app's timeouts don't
	 * pass before its background work could end), until the condition holds; at most 30 seconds.
	 */
	public static boolean settleUntil(BooleanSupplier done) {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			drawTop();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		endFinished();
		return done.getAsBoolean();
	}

	/**
	 * A port free on this machine, from the given one on, below the ephemeral range: a connect to a
	 * stopped server's port then can't pick that port as its source and meet itself.
	 */
	public static int freePort(int from) {
		for (int candidate = from;; candidate++) {
			try (ServerSocket probe = new ServerSocket(candidate, 1, InetAddress.getByName("127.0.0.1"))) {
				return candidate;
			} catch (IOException busy) {
				// taken: try the next one
			}
		}
	}

	/** Prints a screen: its Activity and the texts it shows. */
	public static void print(Activity activity, PrintStream out) {
		out.println("SCREEN " + activity.getClass().getName() + " " + texts(activity));
	}

	/** The texts of the visible TextViews of an Activity's window, in layout order. */
	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The texts of the visible TextViews in a part of a screen, in layout order. */
	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
