/*
 * Cancel handler for InputPopup: it hides the keyboard if an input method is active and closes the
 * dialog. It tells the callback to cancel if the weak reference still holds one, and finally calls
 * onDestroy.
 */
package com.veltenex.ui.control;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final InputPopup owner;

    CancelClickListener(InputPopup owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        if (KeyboardUtils.isSoftInputActive()) {
            KeyboardUtils.hideSoftInput(this.owner.editTextField);
        }
        if (this.owner.popup != null) {
            this.owner.popup.dismiss();
        }
        if ((this.owner.mCallback != null) && (this.owner.mCallback.get() != null)) {
            this.owner.mCallback.get().onCancel();
        }
        this.owner.onDestroy();
    }
}
