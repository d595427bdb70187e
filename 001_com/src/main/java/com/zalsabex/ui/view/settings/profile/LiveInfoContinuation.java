package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.R;

import bolts.Continuation;
import bolts.Task;

/**
 * Shows the live-show row only when the user has a live-show profile.
 */
final class LiveInfoContinuation implements Continuation<Object, Object> {
    final BTSettingProfileView view;

    LiveInfoContinuation(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final Object then(Task<Object> task) {
        boolean hasInfo = !task.isFaulted() && task.getResult() != null;
        view.findViewById(R.id.user_blive_info).setVisibility(hasInfo ? View.VISIBLE : View.GONE);
        return null;
    }
}
