/*
 * Answer to the exit prompt: confirming closes the circle info activity, while cancelling leaves
 * the screen and its edits as they are.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ExitConfirmCallback implements ConfirmBoxCallback {
    final BTBuzzCircleInfoView view;
    
    ExitConfirmCallback(BTBuzzCircleInfoView view) {
        this.view = view;
    }
    
    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel) {
            view.finishActivity();
        }
    }
    
}
