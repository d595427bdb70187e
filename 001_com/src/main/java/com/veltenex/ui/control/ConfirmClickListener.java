/*
 * Confirm handler for InputPopup: it hides the keyboard and closes the dialog. It passes the edit
 * field's current text to the callback's onFinish if the callback is still reachable, then calls
 * onDestroy.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final InputPopup owner;

    ConfirmClickListener(InputPopup owner) {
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
            this.owner.mCallback.get().onFinish(this.owner.editTextField.getText().toString());
        }
        this.owner.onDestroy();
    }
}
