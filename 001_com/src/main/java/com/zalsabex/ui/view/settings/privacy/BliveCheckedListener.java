/*
 * Reacts to the Blive switch. BliveLoginCallable runs on BackgroundExecutor.executor, and its
 * Boolean result goes to BliveSaveContinuation on the UI thread.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.liveshow.BackgroundExecutor;
import bolts.Task;

final class BliveCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final BTSettingPrivacyView view;

    BliveCheckedListener(BTSettingPrivacyView view) {
        this.view = view;
    }

    /**
     * Both steps get the same checked value, so the continuation can store it or revert to its
     * opposite.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Send the setting in the background, then save it or revert the switch
        Task.call(new BliveLoginCallable(this, checked), BackgroundExecutor.executor)
                .continueWith(new BliveSaveContinuation(this, checked), Task.UI_THREAD_EXECUTOR);
    }
}
