/*
 * Handles the login-problem link on the first step. When AppConfig.useDevServer is set, it opens a
 * password web page in BTWebViewActivity, choosing one of two addresses by the test_server
 * setting, and returns. Otherwise it validates the typed number in the background and lets
 * LoginProblemResponseHandler act on the result on the UI thread.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import bolts.Task;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.ServerConfigManager;

final class LoginProblemClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView stepView;

    LoginProblemClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.stepView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        if (AppConfig.useDevServer) {
            BTWebViewActivity.open(this.stepView.getActivity(),
                    ServerConfigManager.getInstance()._getBoolean("test_server", false)
                            ? "http://testpassword.messenger.example/" : "https://password.messenger.example/", "");
            return;
        }
        String phoneInput = this.stepView.getPhoneNumber(true);
        String phoneInput2 = this.stepView.getPhoneNumber(false);
        // Shown before the background work starts; the response handler calls _hideOp before
        // anything else.
        this.stepView._displayOp("", false);
        Task.callInBackground(new LoginProblemTask(this, phoneInput, phoneInput2)).continueWith(new LoginProblemResponseHandler(this), Task.UI_THREAD_EXECUTOR, null);
    }
}
