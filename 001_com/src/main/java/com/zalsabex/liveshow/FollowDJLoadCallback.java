/*
 * Finishes a FollowDJLoadCallable run. On every outcome it stops the pull-to-refresh spinner and
 * clears the activity's loading flag. It then either shows the network error or, when the Capture
 * holds a list, replaces djList with it and re-arms the follow-all button.
 */
package com.zalsabex.liveshow;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import com.zalsabex.R;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

import java.util.Collection;

final class FollowDJLoadCallback implements Continuation {
    final FollowDJActivity activity;
    final Capture result;
    
    FollowDJLoadCallback(final FollowDJActivity activity, final Capture result) {
        this.activity = activity;
        this.result = result;
    }
    
    public final Object then(Task task) {
        this.activity.refreshLayout.setRefreshing(false);
        this.activity.loading = false;
        // A failed load, or a false result which means no cached login, shows the network error.
        if (task.isFaulted() || (task.isCompleted() && Boolean.FALSE.equals(task.getResult()))) {
            DialogUtils.showError(this.activity.refreshLayout, R.string.hud_error_network);
        }
        else if (this.result.get() != null) {
            this.activity.djList.clear();
            this.activity.djList.addAll((Collection)this.result.get());
            this.activity.adapter.notifyDataSetChanged();
            // Re-enabling the button and resetting its text undoes the followed count left by an
            // earlier follow-all.
            this.activity.followAllButton.setEnabled(true);
            this.activity.followAllButton.setText(R.string.bt_follow_all_plus);
        }
        return null;
    }
}
