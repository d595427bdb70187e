/*
 * Finishes a Blive switch change on the UI thread. On success it saves the flag under "BLIVE_HIDE"
 * and confirms with a toast. Otherwise it shows a network error and restores the switch.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.R;
import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.core.ToastManager;
import bolts.Continuation;
import bolts.Task;

final class BliveSaveContinuation implements Continuation<Boolean, Object> {

    final BliveCheckedListener parent;
    final boolean checked;

    BliveSaveContinuation(BliveCheckedListener parent, boolean checked) {
        this.parent = parent;
        this.checked = checked;
    }

    @Override
    public Object then(Task<Boolean> task) {
        // Success needs a task that is not faulted and a result equal to TRUE. A null or FALSE
        // result falls to the else branch.
        if (!task.isFaulted() && Boolean.TRUE.equals(task.getResult())) {
            AppUpdateConfig.getInstance()._setBoolean("BLIVE_HIDE", this.checked);
            ToastManager.showToastRes(R.string.label_configuration_saved);
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
            // Puts the switch back to !checked through ViewUtils, passing the view's
            // bliveStatsListener along with both view ids.
            ViewUtils.setCheckBoxListener(this.parent.view, R.id.switch_blive_stats_area, R.id.switch_blive_stats, !this.checked, this.parent.view.bliveStatsListener);
        }
        return null;
    }
}
