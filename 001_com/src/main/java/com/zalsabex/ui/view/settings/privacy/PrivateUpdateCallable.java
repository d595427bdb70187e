/*
 * Runs on a Bolts background thread and sends the requested flag to VideoApi.setPrivacy. On code 0
 * it stores whether the server's returned privacy equals 1 in MyInfoManager and posts that value
 * and true to the model. A null response or any other code posts false.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.video.PrivacyResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;

import java.util.concurrent.Callable;

final class PrivateUpdateCallable implements Callable {

    final BTSettingPrivacyView$UserPrivateModel model;
    final boolean enabled;

    PrivateUpdateCallable(BTSettingPrivacyView$UserPrivateModel model, boolean enabled) {
        this.model = model;
        this.enabled = enabled;
    }

    @Override
    public final Object call() {
        PrivacyResponse response = VideoApi.setPrivacy(
            UserInfoManager.getInstance().getRequestTag(),
            enabled
        );

        if (response != null && response.getCode() == 0) {
            MyInfoManager.getInstance().setPrivateAccount(response.getPrivacy() == 1);
            // postValue is used because this runs off the main thread. The switch follows the
            // server's value, not the requested one.
            model.privateState.postValue(response.getPrivacy() == 1);
            model.updateResult.postValue(true);
        } else {
            model.updateResult.postValue(false);
        }

        return null;
    }
}
