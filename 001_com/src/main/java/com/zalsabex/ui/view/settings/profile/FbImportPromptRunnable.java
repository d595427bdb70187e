/*
 * Runnable that shows the profile import prompt anchored to the profile view, after setting its
 * icon, button texts and message and hiding its check panel.
 */
package com.zalsabex.ui.view.settings.profile;

import android.app.Activity;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.popup.ProfileHintPopup;

final class FbImportPromptRunnable implements Runnable {
    
    final BTSettingProfileView profileView;
    final Activity activity;
    final ProfileHintPopup importPrompt;
    FbImportPromptRunnable(BTSettingProfileView profileView, Activity activity, ProfileHintPopup importPrompt) {
        this.profileView = profileView;
        this.activity = activity;
        this.importPrompt = importPrompt;
    }
    
    @Override
    public final void run() {
        // Nothing happens once the activity is finishing, which also ends the retry loop below.
        if (!activity.isFinishing()) {
            // retry until the view is attached to a window
            if (profileView.getWindowToken() == null) {
                // Each retry waits 2000 ms and reposts this same instance, so the popup is
                // configured only on the run that finally shows it.
                profileView.postDelayed(this, 2000);
                return;
            }
            importPrompt.setIcon(R.drawable.fb_import_icon);
            importPrompt.setCancelTextRes(R.string.bt_cancel);
            importPrompt.setConfirmTextRes(R.string.bt_ok);
            importPrompt.setMessageRes(R.string.label_profile_fill_fb);
            importPrompt.hideCheckPanel(View.GONE);
            importPrompt.show(profileView);
        }
    }
}
