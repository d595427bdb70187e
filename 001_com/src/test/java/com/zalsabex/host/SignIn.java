package com.zalsabex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.net.TcpClient;
import com.zalsabex.R;
import com.zalsabex.ui.view.boarding.country.CountryCellItem;
import com.zalsabex.ui.view.gallery.BBGalleryImageView;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import stubserver.ChatServer;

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
	 * Boarding → sign up → Singapore, the number → confirm → the code the server sent → the
	 * profile step (avatar, gender, nickname). Returns the registration Activity on its profile step.
	 */
	public static Activity toProfileStep(ChatServer server, String phone) {
		Activity registration = startFromBoarding(server, R.id.startBtn);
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
		tapText(latestPopup(), registration.getString(R.string.label_album));
		Intent galleryIntent = shadowOf(registration).getNextStartedActivityForResult().intent;
		Activity gallery = AppHost.launch(galleryIntent);
		AppHost.settle();
		tapText(gallery.getWindow().getDecorView(), PhonePhotos.ALBUM);
		Intent albumIntent = shadowOf(gallery).getNextStartedActivityForResult().intent;
		Activity album = AppHost.launch(albumIntent);
		AppHost.settle();
		find(album.getWindow().getDecorView(), BBGalleryImageView.class).performClick();
		AppHost.settle();
		Intent cropIntent = shadowOf(album).getNextStartedActivityForResult().intent;
		Activity crop = AppHost.launch(cropIntent);
		tapText(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok));
		giveResult(album, cropIntent, crop);
		Intent filterIntent = shadowOf(album).getNextStartedActivityForResult().intent;
		Activity filter = AppHost.launch(filterIntent);
		AppHost.settle();
		tap(filter, R.id.save);
		giveResult(album, filterIntent, filter);
		giveResult(gallery, albumIntent, album);
		giveResult(registration, galleryIntent, gallery);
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
		view.performClick();
		AppHost.settle();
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

	/** Boarding, then its button (sign up or log in); returns the registration Activity it opens. */
	public static Activity startFromBoarding(ChatServer server, int button) {
		// as in a new process: no connection left from an earlier start in this JVM
		TcpClient.getInstance().resetConnection();
		pointAt(server);
		List<Activity> shown = AppHost.start(2, System.out);
		shown.get(shown.size() - 1).findViewById(button).performClick();
		AppHost.settle();
		return AppHost.launch(lastStarted());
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
		confirm.getContentView().findViewById(R.id.confirm_btn).performClick();
		AppHost.settle();
	}

	/** Opens the country list from the number step and taps the country's row. */
	static void chooseCountry(Activity registration, String country) {
		registration.findViewById(R.id.choose_country).performClick();
		Intent open = shadowOf(registration).getNextStartedActivityForResult().intent;
		Activity chooser = AppHost.launch(open);
		ListView list = (ListView) find(chooser.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof CountryCellItem && ((CountryCellItem) item).getData().getName().equals(country)) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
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
		activity.findViewById(id).performClick();
		AppHost.settle();
	}

	/** The intent of the Activity the app started last; those before it are dropped. */
	public static Intent lastStarted() {
		Intent last = null;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			last = next;
		}
		return last;
	}
}
