/*
 * Delayed task whose start posts a ShowNetworkErrorRunnable to LoopScheduler. The toast and the
 * activity's _hideOp therefore run later on that loop, not inside start.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.DelayedTask;

final class ProfilePostLoadTask extends DelayedTask {
    final BTSettingProfileActivity activity;

    ProfilePostLoadTask(BTSettingProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final void start() {
        LoopScheduler.getInstance().post(new ShowNetworkErrorRunnable(this));
    }
}
