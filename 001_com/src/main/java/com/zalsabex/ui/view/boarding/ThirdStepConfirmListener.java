/*
 * Confirm-box callback for the registration view. The no button only hides the overlay. The yes
 * button opens the avatar picker through the avatar control and leaves the overlay as it is.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ThirdStepConfirmListener
        implements ConfirmBoxCallback {

    final BTRegistrationThirdStepView owner;

    ThirdStepConfirmListener(final BTRegistrationThirdStepView view) {
        owner = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(final boolean isYesButton) {
        if (!isYesButton) {
            owner._hideOp();
            return;
        }
        owner.avatarControl.showAvatarPicker();
    }

}
