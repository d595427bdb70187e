/*
 * Restarts through the configured restart activity. It wraps the current intent in a new intent to
 * that activity, attaching any saved extras under AppConfig.systemPrefix, starts it, and then
 * finishes the current activity.
 */
package com.veltenex.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

final class SplashLaunchTask implements Runnable {
    final BBBaseActivity activity;
    final Bundle extras;

    SplashLaunchTask(BBBaseActivity activity, Bundle bundle) {
        super();
        this.activity = activity;
        this.extras = bundle;
    }

    @Override
	public final void run() {
        Intent intent = this.activity.getIntent();
        if (this.extras != null) {
            // The saved bundle is nested as a single extra, so it can be told apart from the
            // intent's own extras.
            intent.putExtra(AppConfig.systemPrefix, this.extras);
        }
        Intent intent2 = new Intent(this.activity, AppContext.getRestartActivity());
        // The original intent travels inside the new one under AppConfig.systemIntentKey.
        intent2.putExtra(AppConfig.systemIntentKey, intent);
        this.activity.startActivity(intent2);
        // Finishing after the start removes this activity, so the restart activity takes its
        // place.
        this.activity.finish();
        Logger.d("passcode: _isValidRequest switch BTSplashActivity via onStart");
    }
}
