/*
 * Continuation run after the photo store job. On a completed task with a list, it saves the first
 * id as the avatar and the whole list as the profile's images through UserInfoManager. Otherwise
 * it logs any error and shows a network error toast.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ToastManager;

import bolts.Continuation;
import bolts.Task;

import java.util.List;

final class ImageUploadCallback implements Continuation<List<Long>, Object> {
    
    final BTSettingProfileView profileView;
    ImageUploadCallback(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }
    
    @Override
    public final Object then(Task<List<Long>> task) {
        List<Long> avatarIdList = task.getResult();
        
        if (task.isCompleted() && avatarIdList != null) {
            // An empty list keeps 0, so no photos found means avatar id 0 with an empty image
            // list.
            long avatarId = 0;
            if (!avatarIdList.isEmpty()) {
                avatarId = avatarIdList.get(0);
            }
            UserInfoManager.getInstance().updateMyInfo(Long.valueOf(avatarId), avatarIdList, profileView.extraInfo, profileView.myInfo);
        } else {
            // A null list with no fault, as when the store job returns null, still shows the toast
            // but logs nothing.
            if (task.isFaulted()) {
                Logger.logError(task.getError());
            }
            
            ToastManager.showToastRes(R.string.hud_error_network);
        }
        
        return null;
    }
}
