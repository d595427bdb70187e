package com.zalsabex.host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.UUID;
import org.robolectric.shadows.ShadowActivity;

/**
 * The person's Facebook login, in place of Facebook's login screen (the SDK's FacebookActivity, which
 * needs Facebook's servers): answers the login the app started as that screen does, with a new
 * token for the person's Facebook user id granting the permissions asked for.
 */
final class FacebookLogin {

	private FacebookLogin() {
	}

	/** Answers the Facebook login the Activity started; the person logs in as this Facebook user. */
	static void logIn(Activity activity, String facebookUserId) throws Exception {
		Intent asked = null;
		ShadowActivity.IntentForResult started;
		while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
			if (FacebookActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
				asked = started.intent;
			}
		}
		assertNotNull("no Facebook login started", asked);
		Parcelable request = asked.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
		Method permissions = request.getClass().getDeclaredMethod("getPermissions");
		permissions.setAccessible(true);
		AccessToken token = new AccessToken(UUID.randomUUID().toString(), FacebookSdk.getApplicationId(), facebookUserId,
				(Collection<String>) permissions.invoke(request), null, null, null, null, null);
		Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
				.getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
		tokenResult.setAccessible(true);
		Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result);
		AppHost.settle();
	}
}
