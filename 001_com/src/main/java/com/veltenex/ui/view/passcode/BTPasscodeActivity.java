/*
 * Hosts the four-digit passcode screen in one of two modes carried in the launching intent: MODIFY
 * to set a new code, or VERIFY to unlock the app. The mode is read in _onUIBuild and handed to a
 * PasscodeView, which does all of the entry handling. The activity itself only blocks back in
 * VERIFY and, on resume, either finishes or resets that view.
 */
package com.veltenex.ui.view.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.manager.ChatHeadManager;
import com.veltenex.manager.PasscodeManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTPasscodeActivity extends BBBaseActionActivity {
    private PasscodeView view;
    private PasscodeViewMode mode;

    @Override
    protected void _onUIBuild(Bundle bundle) {
        super._onUIBuild(bundle);
        this.mode = (PasscodeViewMode) this.getIntent().getSerializableExtra("passcode_view_mode_extra");
        this.view = new PasscodeView(this, this.mode, (byte) 0);
        this.setContentView(this.view);
    }

    public static void startModify(Activity activity) {
        Intent intent = new Intent(activity, BTPasscodeActivity.class);
        intent.putExtra("passcode_view_mode_extra", PasscodeViewMode.MODIFY);
        activity.startActivity(intent);
    }

    public static void startVerify(Activity activity) {
        Intent intent = new Intent(activity, BTPasscodeActivity.class);
        intent.putExtra("passcode_view_mode_extra", PasscodeViewMode.VERIFY);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In VERIFY the back press is swallowed, so the lock screen cannot be dismissed without
        // entering a correct code.
        if(this.mode != PasscodeViewMode.VERIFY) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the app is no longer locked when a VERIFY screen resumes, the screen closes itself;
        // otherwise any half-typed code is cleared.
        if(!PasscodeManager.getInstance().isAppLocked() && this.mode == PasscodeViewMode.VERIFY) {
            this.finish();
        }
        else if(this.view != null) {
            this.view.resetState();
        }

        if(ChatHeadManager.isChatHeadShown()) {
            ChatHeadManager.hideChatHead();
        }
    }
}
