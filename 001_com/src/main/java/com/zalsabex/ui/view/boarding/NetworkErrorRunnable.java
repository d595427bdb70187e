/*
 * Timeout action for a verification request: it shows a network error toast, calls _hideOp and
 * clears pendingSmsTask, so SendCodeClickListener can schedule a new timeout on the next request.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;

final class NetworkErrorRunnable implements Runnable {

    final BTRegistrationSecondStepView stepView;

    NetworkErrorRunnable(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.stepView = bTRegistrationSecondStepView;
    }

    @Override
    public final void run() {
        ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
        this.stepView._hideOp();
        this.stepView.pendingSmsTask = null;
    }
}
