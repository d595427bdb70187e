/*
 * Continuation that reveals the DJ id row on the profile view when the task yields a non-empty
 * string, and writes that string into the row's text view.
 */
package com.zalsabex.ui.view.settings.profile;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;

import bolts.Continuation;
import bolts.Task;

final class DjIdUpdateCallback implements Continuation {
    
    final BTSettingProfileView profileView;
    DjIdUpdateCallback(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final Object then(Task task) {
        // A null or empty result leaves the row untouched, so a value shown earlier is neither
        // hidden nor cleared.
        if (!TextUtils.isEmpty((CharSequence)task.getResult())) {
            profileView.findViewById(R.id.profile_dj_id).setVisibility(View.VISIBLE);
            ((TextView)profileView.findViewById(R.id.profile_dj_content)).setText((CharSequence)task.getResult());
        }
        return null;
    }
}
