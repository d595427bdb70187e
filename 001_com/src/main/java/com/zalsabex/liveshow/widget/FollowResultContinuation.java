/*
 * UI-thread step after a follow request: a failed task or null response shows a network error
 * toast, and the profile is reloaded either way so the follow label matches the server.
 */
package com.zalsabex.liveshow.widget;

import com.zalsabex.liveshow.StringRes;
import com.veltenex.manager.core.ToastManager;

import bolts.Continuation;
import bolts.Task;

final class FollowResultContinuation implements Continuation {
    final FollowClickListener followClick;

    FollowResultContinuation(FollowClickListener clickListener) {
        this.followClick = clickListener;
    }

    @Override
    public final Object then(Task task) {
        if (task.isFaulted() || task.getResult() == null) {
            ToastManager.showToastRes(StringRes.hud_error_network);
        }
        followClick.popup.loadUserProfile();
        return null;
    }
}
