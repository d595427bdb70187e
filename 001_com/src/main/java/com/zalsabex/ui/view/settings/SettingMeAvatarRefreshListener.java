/*
 * Bus listener, a MainThreadListener, that sets the setting view's me_profile_img avatar control
 * to MyInfoManager's current avatar id on any event. Neither the event nor its data is read, so a
 * null event still triggers the refresh.
 */
package com.zalsabex.ui.view.settings;

import android.support.annotation.Nullable;

import com.zalsabex.R;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.control.BBAvatarControl2;

final class SettingMeAvatarRefreshListener extends MainThreadListener {
    final BTSettingMeView settingView;

    SettingMeAvatarRefreshListener(final BTSettingMeView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onEvent(@Nullable final BusEvent event) {
        ((BBAvatarControl2) settingView.findViewById(R.id.me_profile_img)).setAvatarId(MyInfoManager.getInstance().getAvatar2());
    }
}
