/*
 * Input callback for one editable profile field chosen by index. When the TCP client is connected,
 * it reads the stored extended info, writes the entered text into the matching content view and
 * refreshes the layout if the view reports changes. When not connected, it only shows a
 * network-error toast.
 */
package com.zalsabex.ui.view.settings.profile;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import com.zalsabex.R;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.net.TcpClient;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.InputCallback;
import com.veltenex.log.ViewUtils;

final class ProfileFieldUpdateCallback implements InputCallback {
    final BTSettingProfileView view;
    /**
     * Field selector: 0 is school, 1 company, 2 hobby, 3 region. Any other value makes onFinish
     * return without updating a view.
     */
    int index;

    ProfileFieldUpdateCallback(BTSettingProfileView view, int index) {
        super();
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish(String text) {
        if (TcpClient.getInstance().isConnected()) {
            // The builder is seeded with the stored company, school, places and hobby only when
            // both the database record and its parsed proto exist; otherwise it stays empty.
            BBUserExtendedInfo userExtendedInfo = UserDatabase.getInstance().userExtendedInfoDao.fetchUserExtendedInfo(this.view.userId);
            LocalUserExtraInfo$Builder builderLocalUserExtraInfo = new LocalUserExtraInfo$Builder();
            if (userExtendedInfo != null) {
                LocalUserExtraInfo localUserExtraInfo = userExtendedInfo.parseProtoInfo();
                if (localUserExtraInfo != null) {
                    builderLocalUserExtraInfo.company(localUserExtraInfo.company);
                    builderLocalUserExtraInfo.school(localUserExtraInfo.school);
                    builderLocalUserExtraInfo.places(localUserExtraInfo.places);
                    builderLocalUserExtraInfo.hobby(localUserExtraInfo.hobby);
                }
            }

            // For example, index 2 with text "chess" sets profile_hobby_content to "chess". Index
            // 5 returns here and never reaches the change check.
            switch (this.index) {
                case 0:
                    ViewUtils.setTextById(this.view, R.id.profile_school_content, text);
                    break;
                case 1:
                    ViewUtils.setTextById(this.view, R.id.profile_company_content, text);
                    break;
                case 2:
                    ViewUtils.setTextById(this.view, R.id.profile_hobby_content, text);
                    break;
                case 3:
                    ViewUtils.setTextById(this.view, R.id.profile_region_content, text);
                    break;
                default:
                    return;
            }

            // refreshLayout runs only when hasProfileChanges returns true.
            if (this.view.hasProfileChanges()) {
                BTSettingProfileView.refreshLayout(this.view);
            }
        } else {
            ToastManager.showToastRes(R.string.hud_error_network);
        }

    }
}
