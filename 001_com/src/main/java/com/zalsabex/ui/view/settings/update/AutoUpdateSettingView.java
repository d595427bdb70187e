/*
 * Settings screen with a single auto-update switch. onViewInit sets the switch from the stored
 * preference and attaches separate click listeners to the switch and to the area around it. Both
 * of those listeners, and the storage listener registered on the network bus between install and
 * free, run the same sequence: toggle the flag, save it, then re-sync the switch.
 */
package com.zalsabex.ui.view.settings.update;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.UiPreferences;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;

final class AutoUpdateSettingView extends BBBaseCloseActionView {

    /**
     * One instance is kept so that the same object is passed to both registerListener and
     * unregisterListener.
     */
    private MainThreadListener storageListener = new StorageEventListener(this);

    public AutoUpdateSettingView(Context context) {
        super(context);
    }

    @Override
    protected final int _getContentViewId() {
        return R.layout.bt_setting_update;
    }

    @Override
    public final void onViewInit() {
        super.onViewInit();

        setCaption(ResourceUtil.getString(R.string.label_change_update_setting));

        // The switch shows the stored value before any click can change it.
        ViewUtils.setCheckedById(this, R.id.auto_update_switch, UiPreferences.getInstance().isAutoUpdate());

        ViewUtils.setClickListenerById(this, R.id.auto_update_switch_area, new SwitchAreaClickListener(this));

        ViewUtils.setClickListenerById(this, R.id.auto_update_switch, new SwitchClickListener(this));

    }

    @Override
    public final void onInstallBBNotification() {
        super.onInstallBBNotification();
        EventBus2.getNetworkBus().registerListener("PERMISSION_STORAGE_GRANTED", this.storageListener);
    }

    @Override
    public final void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_STORAGE_GRANTED", this.storageListener);
    }
}
