package com.zalsabex.ui.view.settings.profile;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * The user's buzz list arrived from the server: the latest-buzz row is read again.
 */
final class BuzzListRequestListener extends MainThreadListener {
    final BTSettingProfileView view;

    BuzzListRequestListener(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        view.updateBuzzVisibility();
    }
}
