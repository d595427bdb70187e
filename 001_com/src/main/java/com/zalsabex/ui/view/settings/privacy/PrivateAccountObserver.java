/*
 * Turns an update result into either a saved toast or a network error toast, then hides the
 * overlay of the view reached through the parent listener.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.zalsabex.R;
import com.veltenex.manager.core.ToastManager;

final class PrivateAccountObserver implements Observer {

    final PrivateAccountCheckedListener parent;

    PrivateAccountObserver(PrivateAccountCheckedListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onChanged(@Nullable Object obj) {
        // Expects a non-null Boolean; the model only ever posts true or false.
        if(((Boolean) obj).booleanValue()){
            ToastManager.showToastRes(R.string.label_configuration_saved);
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
        }
        parent.view._hideOp();
    }
}
