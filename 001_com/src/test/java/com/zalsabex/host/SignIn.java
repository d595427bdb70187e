package com.zalsabex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.renvemex.network.dispatch.Connection;
import com.veltenex.app.AppConfig;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.util.ResourceUtils;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.net.TcpClient;
import com.zalsabex.R;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.boarding.country.CountryCellItem;
import com.zalsabex.ui.view.gallery.BBGalleryImageView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.settings.account.BTLinkPasswordActivity;
import java.lang.reflect.Field;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import stubserver.ChatServer;
import stubserver.FileStore;

/**
 * Signs in as a person would, from the launcher, against a running stand-in ChatServer reached
 * through the app's test-server setting. Phone numbers are Singapore numbers without the +65
 * (e.g. "91234567").
 */
public final class SignIn {

	/** the country the number step is set to */
	public static final String COUNTRY = "Singapore";

	private SignIn() {
	}

	/**
	 * Sign-up of a new account, as a person does it from the launcher: the number and the code
	 * the server sent, the nickname and a photo from the album as avatar (uploaded to the file
	 * store, which the app's server list is pointed at), continue; then the contacts step, later.
	 * Returns the home screen the app opens.
	 */
	public static Activity signUp(ChatServer server, FileStore files, String phone, String nickname) {
		pointAt(files);
		Activity registration = toProfileStep(server, phone);
		nicknameAndAvatar(registration, nickname);
		tap(registration, R.id.continueBtn);
		return laterToHome();
	}

	/**
	 * Log-in to an account the server has, as a person does it from the launcher: the number, the
	 * code the server sent, and the password the app then asks to set; then the contacts step,
	 * later. Returns the home screen the app opens.
	 */
	public static Activity logIn(ChatServer server, String phone, String password) {
		Activity registration = startSignUp(server);
		enterNumber(registration, phone);
		type(registration, R.id.sms_code, server.smsCode("65" + phone));
		tap(registration, R.id.continueBtn);
		Activity setPassword = AppHost.launch(lastStarted(BTLinkPasswordActivity.class));
		type(setPassword, R.id.user_password_setting, password);
		type(setPassword, R.id.user_password_confirm, password);
		tap(setPassword, R.id.user_password_ok_btn);
		return laterToHome();
	}

	/**
	 * Log-in with the password, as a person does it from the launcher: boarding's log-in, the
	 * country, the number and the password, continue; then the contacts step, later. Returns the
	 * home screen the app opens.
	 */
	public static Activity logInWithPassword(ChatServer server, String country, String phone, String password) {
		Activity login = startLogIn(server);
		chooseCountry(login, country);
		type(login, R.id.bt_edit_phone_number_field, phone);
		type(login, R.id.bt_edit_password_field, password);
		tap(login, R.id.continueBtn);
		return laterToHome();
	}

	/** The contacts step the app opens after sign-up or log-in: later; returns the home screen. */
	static Activity laterToHome() {
		Activity contacts = AppHost.launch(lastStarted(BTRegistrationImportContactActivity.class));
		tap(contacts, R.id.later_btn);
		Activity home = AppHost.launch(lastStarted(BTHomeMenuActivity.class));
		AppHost.settle();
		AppHost.print(home, System.out);
		return home;
	}

	/**
	 * Points the app's file upload and download servers at the stand-in file store, through its
	 * server list kept as a downloaded one is (the bundled list with its "fileu" and "filed"
	 * entries for the store); the next loadServerInfo reads it.
	 */
	public static void pointAt(FileStore files) {
		try {
			JSONObject list = ResourceUtils.loadJson(R.raw.serverinfo_v3);
			list.put("fileu", new JSONArray().put(new JSONObject().put("name", "OT").put("domain", files.uploadAddress()).put("index", 1)));
			list.put("filed", new JSONArray().put(new JSONObject().put("name", "OT").put("domain", files.downloadUrl()).put("index", 1)));
			FileSystemManager.writeText("server_info_v3", list.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		// the version a downloaded list is kept under; 39 is the first the app reads back
		ServerConfigManager.getInstance()._setInt("version", 39);
	}

	/**
	 * Boarding → sign up → Singapore, the number → confirm → the code the server sent → the
	 * profile step (avatar, gender, nickname). Returns the registration Activity on its profile step.
	 */
	public static Activity toProfileStep(ChatServer server, String phone) {
		Activity registration = startSignUp(server);
		enterNumber(registration, phone);
		type(registration, R.id.sms_code, server.smsCode("65" + phone));
		tap(registration, R.id.continueBtn);
		return registration;
	}

	/**
	 * On the profile step: the nickname, then continue; the app asks for an avatar (OK) and offers
	 * camera or album: the album, its one album, its photo, the crop (OK) and the filter (save),
	 * each screen's result handed back as Android would. Ends back on the profile step with the
	 * photo as avatar.
	 */
	public static void nicknameAndAvatar(Activity registration, String nickname) {
		PhonePhotos.install();
		type(registration, R.id.nick_name, nickname);
		tap(registration, R.id.continueBtn);
		tapText(latestPopup(), registration.getString(R.string.bt_ok));
		avatarFromAlbum(registration);
	}

	/**
	 * The camera-or-album popup the picker shows: the album, its one album, its photo, the crop (OK)
	 * and the filter (save), each screen's result handed back as Android would.
	 */
	static void avatarFromAlbum(Activity picker) {
		tapText(latestPopup(), picker.getString(R.string.label_album));
		Intent galleryIntent = lastStarted();
		Activity gallery = AppHost.launch(galleryIntent);
		AppHost.settle();
		tapText(gallery.getWindow().getDecorView(), PhonePhotos.ALBUM);
		Intent albumIntent = lastStarted();
		Activity album = AppHost.launch(albumIntent);
		AppHost.settle();
		touchTap(find(album.getWindow().getDecorView(), BBGalleryImageView.class));
		Intent cropIntent = lastStarted();
		Activity crop = AppHost.launch(cropIntent);
		tapText(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok));
		giveResult(album, cropIntent, crop);
		Intent filterIntent = lastStarted();
		Activity filter = AppHost.launch(filterIntent);
		AppHost.settle();
		tap(filter, R.id.save);
		giveResult(album, filterIntent, filter);
		giveResult(gallery, albumIntent, album);
		giveResult(picker, galleryIntent, gallery);
	}

	/** Hands a finished Activity's result to the one that started it. */
	static void giveResult(Activity parent, Intent request, Activity child) {
		shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		AppHost.settle();
	}

	/** The content of the popup shown last. */
	static View latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Taps the view showing the text (or the clickable view holding it). */
	static void tapText(View root, String text) {
		View view = findText(root, text);
		while (view != null && !view.isClickable()) {
			view = (View) view.getParent();
		}
		touchTap(view);
	}

	/** Taps the list row that shows the text, as a person would (a touch on its list at the row). */
	static void tapRow(View root, String text) {
		View child = findText(root, text);
		for (android.view.ViewParent parent = child.getParent(); !(parent instanceof android.widget.AdapterView); parent = parent.getParent()) {
			child = (View) parent;
		}
		android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
		touchRow((android.widget.AbsListView) list, list.getPositionForView(child));
	}

	/**
	 * Taps the row at this position of a list as a finger does: the list scrolled to it where it
	 * is not shown, then a touch on the list at the row.
	 */
	static void touchRow(android.widget.AbsListView list, int position) {
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			AppHost.settle();
		}
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		touchTap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
	}

	static View findText(View view, String text) {
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Boarding, then its sign-up button (the first, or the second once any user has logged in on
	 * this install); returns the registration Activity it opens, on its number step.
	 */
	public static Activity startSignUp(ChatServer server) {
		boolean before = AppUpdateConfig.getInstance()._getBoolean("any_user_logged_in_before", false);
		return startFromBoarding(server, before ? R.id.login_button : R.id.startBtn);
	}

	/** Boarding, then its button (sign up or log in); returns the registration Activity it opens. */
	public static Activity startFromBoarding(ChatServer server, int button) {
		// as in a new process: no connection, no request waiting for its answer (its timeout would
		// drop the new connection); AppHost.start leaves no app state of an earlier start
		TcpClient.getInstance().resetConnection();
		try {
			Field pending = Connection.class.getDeclaredField("pending");
			pending.setAccessible(true);
			List<?> waiting = (List<?>) pending.get(TcpClient.getInstance().getDispatcher());
			synchronized (waiting) {
				waiting.clear();
			}
			// the SMS limit's record (SecurityManager) in this start's preferences, not an earlier one's
			Field security = com.zalsabex.features.SecurityManager.class.getDeclaredField("instance");
			security.setAccessible(true);
			security.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		pointAt(server);
		List<Activity> shown = AppHost.start(2, System.out);
		touchTap(shown.get(shown.size() - 1).findViewById(button));
		return AppHost.launch(lastStarted(com.zalsabex.ui.view.boarding.BTRegistrationActivity.class));
	}

	/** Points the app at the stand-in server through its own test-server setting. */
	public static void pointAt(ChatServer server) {
		ServerConfigManager.getInstance()._setBoolean("test_server", true);
		AppConfig.chatServerAddress = "127.0.0.1:" + server.getPort();
		ServerConfigManager.getInstance().loadServerInfo();
	}

	/** The number step: country, number, continue, and OK on the number confirmation. */
	public static void enterNumber(Activity registration, String phone) {
		chooseCountry(registration, COUNTRY);
		type(registration, R.id.bt_edit_phone_number_field, phone);
		tap(registration, R.id.continueBtn);
		PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		touchTap(confirm.getContentView().findViewById(R.id.confirm_btn));
	}

	/** Opens the country list from the number step and taps the country's row. */
	static void chooseCountry(Activity registration, String country) {
		touchTap(registration.findViewById(R.id.choose_country));
		Intent open = shadowOf(registration).getNextStartedActivityForResult().intent;
		Activity chooser = AppHost.launch(open);
		ListView list = (ListView) find(chooser.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof CountryCellItem && ((CountryCellItem) item).getData().getName().equals(country)) {
				touchRow(list, i);
				break;
			}
		}
		shadowOf(registration).receiveResult(open, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		AppHost.settle();
	}

	static View find(View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
		AppHost.settle();
	}

	public static void tap(Activity activity, int id) {
		touchTap(activity.findViewById(id));
	}

	/** Taps the view as a finger does: a touch down, then up, at the middle of its visible part. */
	public static void touchTap(View view) {
		android.graphics.Rect visible = visiblePart(view);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		touchTap(view, visible.exactCenterX() - at[0], visible.exactCenterY() - at[1]);
	}

	/** Taps the view as a finger does at this point of it. */
	public static void touchTap(View view, float x, float y) {
		touch(view, x, y);
		AppHost.settle();
	}

	/** A touch down, then up, at this point of the view; what it sets going waits for the main loop. */
	static void touch(View view, float x, float y) {
		if (view.getRootView().getClass().getName().startsWith(PopupWindow.class.getName())) {
			System.gc(); // a person reads a popup before the tap: what the app holds only weakly may go meanwhile
		}
		touch(view, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
		touch(view, android.view.MotionEvent.ACTION_UP, x, y, 50);
	}

	/**
	 * One touch event at this point of the view, as a finger's: it enters the view's window (the
	 * Activity's or the popup's) at its root, so a view covering the point takes it. Fails where the
	 * point is not on the part of the view that shows.
	 */
	static void touch(View view, int action, float x, float y, long time) {
		android.graphics.Rect visible = visiblePart(view);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float windowX = at[0] + x;
		float windowY = at[1] + y;
		if (!visible.contains((int) windowX, (int) windowY)) {
			throw new AssertionError(view + " does not show at " + x + "," + y + " (it shows at " + visible + " in its window)");
		}
		view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, time, action, windowX, windowY, 0));
	}

	/** Brings the view on screen as a finger's swipe does: the views that scroll it scroll to show it. */
	static void scrollTo(View view) {
		view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
		AppHost.settle();
	}

	/** The part of the view that shows, in its window's coordinates; fails where none does. */
	static android.graphics.Rect visiblePart(View view) {
		android.graphics.Rect visible = new android.graphics.Rect();
		if (view == null || !view.isShown() || !view.getGlobalVisibleRect(visible)) {
			throw new AssertionError(view + " does not show");
		}
		return visible;
	}

	/** The intent of the Activity the app started last (Robolectric hands back the newest first); all are dropped. */
	public static Intent lastStarted() {
		Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// an older start
		}
		return last;
	}

	/**
	 * The intent the app started last for an Activity of this type, waiting for the background
	 * work that starts it; all started ones are dropped.
	 */
	public static Intent lastStarted(Class<? extends Activity> type) {
		Intent[] found = new Intent[1];
		AppHost.settleUntil(() -> {
			Intent next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				if (found[0] == null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
					found[0] = next;
				}
			}
			return found[0] != null;
		});
		if (found[0] == null) {
			throw new AssertionError(type.getSimpleName() + " not started");
		}
		return found[0];
	}

	/**
	 * Boarding, then its log-in button (the second, or the first once any user has logged in on
	 * this install); returns the registration Activity it opens, on its number and password step.
	 */
	public static Activity startLogIn(ChatServer server) {
		boolean before = AppUpdateConfig.getInstance()._getBoolean("any_user_logged_in_before", false);
		return startFromBoarding(server, before ? R.id.startBtn : R.id.login_button);
	}
}
