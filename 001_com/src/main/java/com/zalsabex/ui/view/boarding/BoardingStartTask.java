/*
 * A delayed task that, when started, clears the activity's pendingRestart flag, calls _hideOp on
 * it and then shows its pirate prompt, in that order.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.log.DelayedTask;

final class BoardingStartTask extends DelayedTask {

    final BTBoardingActivity activity;

    BoardingStartTask(BTBoardingActivity bTBoardingActivity) {
        this.activity = bTBoardingActivity;
    }

    @Override
    public final void start() {
        this.activity.pendingRestart = false;
        this.activity._hideOp();
        this.activity.showPiratePrompt();
    }
}
