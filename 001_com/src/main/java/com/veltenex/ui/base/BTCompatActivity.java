/*
 * AppCompat base that, when the session is not active, starts the app's entry action with the
 * original intent and any saved state, then finishes itself. While in front, it marks the app as
 * foreground, registers itself with LogoutPopupManager and asks PasscodeManager to check the lock.
 * A returning activity result sets the skip-lock flag first. From API 24, its base context takes
 * the configuration supplied by ResourceUtil.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.veltenex.app.AppConfig;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.manager.PasscodeManager;
import com.veltenex.log.ResourceUtil;

public class BTCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isSessionActive()) {
            Intent intent = new Intent("com.zalsabex.ENTRY_POINT");
            // The entry activity receives the original intent under systemIntentKey and the saved
            // state under systemPrefix; getSavedInstance reads the latter from this activity's own
            // intent.
            intent.putExtra(AppConfig.systemIntentKey, getIntent());
            if (savedInstanceState != null) {
                intent.putExtra(AppConfig.systemPrefix, savedInstanceState);
            }
            this.startActivity(intent);
            // Subclasses still run the rest of their onCreate after this, so they check
            // isSessionActive themselves, as BBFragmentActivity does.
            finish();
        }
    }

    protected final Bundle getSavedInstance() {
        return getIntent().getBundleExtra(AppConfig.systemPrefix);
    }

    public boolean isSessionActive() {
        return AppStateManager.getInstance().isActive();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in the foreground: the time away decides whether the passcode lock screen opens.
        AppStateManager.getInstance().setForeground(true);
        // the screen LogoutPopupManager shows its popups and opens the call screen on
        LogoutPopupManager.getInstance().setActivity(this);
        PasscodeManager.getInstance().checkLockOnActivity(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppStateManager.getInstance().setForeground(false);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult is delivered before onResume, so this flag is already set when
        // checkLockOnActivity runs.
        PasscodeManager.getInstance().setSkipLockCheck(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= 24) {
            super.attachBaseContext(newBase.createConfigurationContext(ResourceUtil.getConfiguration()));
        } else {
            // Below API 24 the base context is used unchanged.
            super.attachBaseContext(newBase);
        }
    }
}
