/*
 * Delayed task that calls _hideOp, shows a network-error toast and sets userNameUI back to
 * MyInfoManager's stored nickname. Only after that does it pass null to access$8000 and call
 * refresh, so both run against the restored name label.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.log.DelayedTask;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;

final class ProfileViewLoadTask extends DelayedTask {
    final BTSettingProfileView view;

    private ProfileViewLoadTask(BTSettingProfileView view) {
        super();
        this.view = view;
    }

    ProfileViewLoadTask(BTSettingProfileView view, byte unused) {
        this(view);
    }

    @Override
    public final void start() {
        this.view._hideOp();
        ToastManager.showToast(ResourceUtil.getString(R.string.hud_error_network));
        ViewUtils.setTextById(this.view, R.id.userNameUI, MyInfoManager.getInstance().getNickname2());
        BTSettingProfileView.access$8000(this.view, null);
        this.view.refresh();
    }
}
