/*
 * Saves the sound choice locally as soon as its checkbox changes, then confirms with a saved
 * toast. No server request or pending op is involved. The view attaches it only while the master
 * switch is on.
 */
package com.zalsabex.ui.view.settings.notification;

import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.core.ToastManager;

final class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BTSettingNotificationView view;

    SoundCheckListener(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NotificationSettings.getInstance()._setBoolean("sound", isChecked);
        ToastManager.showToast(ResourceUtil.getString(R.string.label_configuration_saved));
    }
}
