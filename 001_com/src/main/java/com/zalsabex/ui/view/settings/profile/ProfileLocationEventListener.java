/*
 * Bus listener that, on any event, starts ImagePicker's crop-enabled picker from the profile
 * view's activity; the event payload is not read.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.manager.core.ImagePicker;

final class ProfileLocationEventListener extends MainThreadListener {
    final BTSettingProfileView view;

    ProfileLocationEventListener(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        ImagePicker.getInstance().pickImageWithCrop(this.view.getActivity());
    }
}
