/*
 * Acts only when scanning is enabled and the progress overlay is still showing. In that case it
 * hides the overlay, cancels the owner's pending check runnable and shows the pirate prompt.
 * Because of the overlay test, a second run after the overlay is gone does nothing.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Continuation;
import bolts.Task;

final class BoardingCancelContinuation
        implements Continuation {

    final BTBoardingActivity owner;

    BoardingCancelContinuation(final BTBoardingActivity view) {
        owner = view;
    }

    @Override
    public final Object then(final Task task) {
        if (owner.scanApkEnabled && owner._isOpDisplayed()) {
            owner._hideOp();
            owner.pendingCheck.cancelRunnable();
            owner.showPiratePrompt();
        }
        return null;
    }

}
