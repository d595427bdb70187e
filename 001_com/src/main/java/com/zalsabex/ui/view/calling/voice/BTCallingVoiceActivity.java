/*
 * Hosts the voice call screen. It reads the user id and call status from the launching intent, or
 * from the saved state after recreation, and closes at once when either value is zero or no call
 * is in progress. Otherwise it builds a BTCallingVoiceView, applies the status and shows it. Back
 * must be pressed twice within two seconds to cancel the call and leave, and both permission
 * callbacks terminate the call through the view.
 */
package com.zalsabex.ui.view.calling.voice;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.AppStateManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.voice.VoiceCallManager;

public class BTCallingVoiceActivity extends BBBaseActionActivity {

    private BTCallingVoiceView callingView;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving both values lets _onUIBuild restore the same user and state when the activity is
        // recreated; the saved values override the intent extras.
        outState.putInt("userid", callingView.getUserId());
        outState.putInt("status", callingView.getCallStatus());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        int userId = _getIntParamFromIntent("userid");
        int status = _getIntParamFromIntent("status");

        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("userid", 0);
            status = savedInstanceState.getInt("status", 0);
        }

        boolean finish = false;
        // Zero in either value counts as missing, so the screen closes without building a view.
        if (userId == 0 || status == 0) {
            finish = true;
        } else {
            VoiceCallManager voiceCallManager = VoiceCallManager.getInstance();
            if (!voiceCallManager.isInCall()) {
                finish = true;
            }
        }

        if (finish) {
            finish();
        } else {
            callingView = new BTCallingVoiceView(this, userId);
            callingView.setCallState(status);
            setContentView(callingView);
        }
    }

    /**
     * Set by the first back press and cleared by BackPressResetTask after 2000 ms; a second press
     * inside that window cancels the call and leaves.
     */
    boolean backPressed = false;

    @Override
    public void onBackPressed() {
        if (backPressed) {
            if (callingView != null) {
                callingView.cancelCall();
            }
            super.onBackPressed();
        } else {
            backPressed = true;
            ToastManager.showToastRes(R.string.label_press_again_to_exit);
            LoopScheduler.getInstance().postDelayed(new BackPressResetTask(this), 2000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppStateManager.getInstance().setForeground(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callingView != null) {
            callingView = null;
        }
    }

    @Override
    protected void onPermissionConfirmed() {
        super.onPermissionConfirmed();
        callingView.terminateCall();
    }

    @Override
    protected void onPermissionCancelled() {
        super.onPermissionCancelled();
        callingView.terminateCall();
    }
}
