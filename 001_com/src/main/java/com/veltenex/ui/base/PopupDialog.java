/*
 * Dialog that installs its own dismiss listener each time it is shown. That listener forwards to
 * an optional DismissCallback and, while showing is set, turns the passcode flag off again. The
 * showing flag also controls show: it is skipped when showing is set and passcode is already
 * enabled, and otherwise passcode is enabled before the dialog appears.
 */
package com.veltenex.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.veltenex.log.Logger;
import com.veltenex.manager.AppStateManager;

public final class PopupDialog extends Dialog {
	boolean showing = false;
    DismissCallback dismissCallback;
    
    public PopupDialog(Context context) {
        super(context);
    }
    
    @Override
    @Deprecated
    public final void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }
    
    @Override
    public final void show() {
        // When showing is set and passcode is already on, a second show is logged and ignored.
        if (this.showing && AppStateManager.getInstance().isPasscodeEnabled()) {
            Logger.d("popup already showing");
            return;
        }
        if (this.showing) {
            // Paired with the dismiss listener, which turns passcode off again once this dialog
            // closes.
            AppStateManager.getInstance().setPasscodeEnabled(true);
        }
        super.setOnDismissListener(new PopupDialogDismissListener(this));
        super.show();
    }
    
    public final void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
