/*
 * Activity that hosts BTWebActionView and forwards lifecycle events to it. The static open
 * overloads pack "b.url", "b.cap", "b.paid" and optionally "b.pa.profile" into extras. With an
 * account id, launchForPa adds the cached avatar, name and id, then starts this activity directly
 * when the cached version is above 0, or goes through BTWebPreProxy otherwise. _onUIBuild applies
 * the extras to the view, then runs WhiteListAppIdFetcher on a background thread and
 * BridgeBindCallback on the UI thread. Back presses, state saving, resume and pause, follow
 * results and cancelled results are all handed to the view.
 */
package com.zalsabex.ui.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Messenger;

import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * A activity that used for web page view. *
 */
public class BTWebViewActivity extends BBBaseActionActivity {

	/**
	 * Request codes used by BTWebActionView when it starts BTWebViewPostProxy; onActivityResult
	 * only checks REQUEST_PA_FOLLOW.
	 */
	public static int REQUEST_PA_FOLLOW = 1;
	public static int REQUEST_SHARE_CHAT = 2;
	public static int REQUEST_SHARE_BUZZ = 3;
	private static String inactiveStartTimeKey = "inactive_start_time_tag";

	private long inactiveStartTime = 0;

   /**
    * Holds at most one token: add throws when a token is already waiting to be taken.
    */
   BlockingQueue<String> tokenQueue = new ArrayBlockingQueue<String>(1);

	BTWebActionView webActionView;

    /**
     * Shows the progress view and requests a new bridge token for the given page
     */
    void refreshBridgeToken(String url) {
        showProgress(webActionView);
        // The token step runs on a background thread and its result is handled on the UI thread
        // together with the same url.
        bolts.Task.callInBackground(new TokenPollCallable(this, url)).continueWith(new MshopUrlCallback(this, url), bolts.Task.UI_THREAD_EXECUTOR, null);
    }

    public static void open(Context source, String url, String caption)
	{
		Intent intent = new Intent();
		intent.setClass(source, BTWebViewActivity.class);
		Bundle extra = new Bundle();
		extra.putString("b.url", url);
		extra.putString("b.cap", caption);
        // -1 marks a page with no account.
        extra.putInt("b.paid", -1);
		intent.putExtras(extra);

        launchIntent(source, intent);
	}

    public static void open(Context source, String url, String caption, int paId)
	{
		Intent intent = new Intent();
		intent.setClass(source, BTWebViewActivity.class);
		Bundle extra = new Bundle();
		extra.putString("b.url", url);
		extra.putString("b.cap", caption);
		extra.putInt("b.paid", paId);

        // No PA profile view from other pages, but the title ones
        if (paId == -1) {
            intent.putExtras(extra);

            launchIntent(source, intent);
        } else {
            launchForPa(paId, source, extra, intent);
        }
    }

    public static void open(Context source, String url, String caption, int paId, boolean isFromPAProfile)
    {
        Intent intent = new Intent();
        intent.setClass(source, BTWebViewActivity.class);
        Bundle extra = new Bundle();
        extra.putString("b.url", url);
        extra.putString("b.cap", caption);
        extra.putInt("b.paid", paId);
        extra.putBoolean("b.pa.profile", isFromPAProfile);

        // No PA profile view from other pages, but the title ones
        if (paId == -1) {
            intent.putExtras(extra);

            launchIntent(source, intent);
        } else {
            launchForPa(paId, source, extra, intent);
        }
	}

    private static void launchForPa(int paId, Context source, Bundle extra, Intent intent) {
        BBUserInfo user = UserInfoManager.getInstance().getUserInfo(paId);
        // getUserInfo's result is used directly, so the cache must return an object for this id.
        extra.putLong("b.avatar.id", user.getAvatar());
        extra.putString("b.pa.name", user.getName());
        extra.putString("b.pa.id", user.getCustomizedId());

        if (user.getVersion() > 0) {
            intent.putExtras(extra);

            launchIntent(source, intent);
        } else {
            Intent bridge = new Intent();
            bridge.setClass(source, BTWebPreProxy.class);
            bridge.putExtras(extra);

            // Submit the request and display the loading dialog
            launchIntent(source, bridge);
        }
    }

    private static void launchIntent(Context source, Intent intent) {
        // An Activity source starts for result with request code 0; any other context uses plain
        // startActivity and cannot receive a result.
        if (source instanceof Activity) {
            ((Activity) source).startActivityForResult(intent, 0);
        } else {
            source.startActivity(intent);
        }
    }

    @Override
	protected boolean _isValidRequest() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.authToken = AppConfig.packageName + ":remote";
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);

		webActionView = new BTWebActionView(this);
		setContentView(webActionView);
		Bundle extra = getIntent().getExtras();

		String url = extra.getString("b.url", "");
        boolean isFromPAProfile = extra.getBoolean("b.pa.profile", false);

		Logger.d("url %s", url);

		// Set Webview details
		if (extra.getString("b.cap") != null && !extra.getString("b.cap").equals("No Content")) {
			webActionView.setTitle(extra.getString("b.cap"));
		}

        webActionView.setIsFromPAProfile(isFromPAProfile);

		// Keys missing from the extras give 0 for the long and null for the strings.
		webActionView.setPAInfo(extra.getLong("b.avatar.id"), extra.getString("b.pa.name"), extra.getString("b.pa.id"));

		webActionView.setUserID(extra.getInt("b.paid", -1));

      final Bundle saveInstance = savedInstanceState;

      // The saved state goes to BridgeBindCallback so it can be used when the UI-thread step runs.
      bolts.Task.callInBackground(new WhiteListAppIdFetcher(this, url)).continueWith(new BridgeBindCallback(this, saveInstance, url), bolts.Task.UI_THREAD_EXECUTOR, null);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// The activity only finishes through handleBack, once the page has no history and no
		// full-screen video is showing.
		webActionView.handleBack();
	}

   public final void onBridgeTokenAcquired(String token) {
      // The token value itself is never written to the log.
      Logger.d("bridge token acquired - %s", "[redacted]");
      tokenQueue.add(token);
   }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		webActionView.saveWebState(outState);

		// inactiveStartTime is saved next to the WebView state and restored in
		// onRestoreInstanceState.
		outState.putLong(inactiveStartTimeKey, this.inactiveStartTime);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		webActionView.restoreWebState(savedInstanceState);

		this.inactiveStartTime = savedInstanceState.getLong(inactiveStartTimeKey);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// plugin specific resume
		webActionView.callWebViewMethod("onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();

		// plugin specific pause
		webActionView.callWebViewMethod("onPause");
	}

   Messenger serviceMessenger, replyMessenger;
   ServiceConnection serviceConnection;
   PaymentResponseHandler serviceHandler;

	@Override
	protected void onDestroy() {
		super.onDestroy();
      serviceHandler = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent anIntent) {
		super.onActivityResult(requestCode, resultCode, anIntent);

		if (requestCode == REQUEST_PA_FOLLOW && resultCode == Activity.RESULT_OK ) {
			// Falls back to the view's current status when the result carries no follow extra.
			webActionView.setFollowingStatus(anIntent.getBooleanExtra("b.pa.follow.status", webActionView.getFollowingStatus()));
		}

        // Any cancelled result, whatever its request code, releases the page's pending file
        // chooser.
        if (resultCode == Activity.RESULT_CANCELED) {
            webActionView.clearFileChooserCallbacks();
        }
	}
}
