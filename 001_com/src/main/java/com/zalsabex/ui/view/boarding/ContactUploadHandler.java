/*
 * Continuation that passes a completed, non-empty list of user ids to UserInfoManager.updateMyInfo
 * with the third step's extraInfo and myInfo.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.manager.UserInfoManager;

import java.util.List;

final class ContactUploadHandler implements Continuation<List<Long>, Object> {

    final BTRegistrationThirdStepView stepView;

    ContactUploadHandler(BTRegistrationThirdStepView bTRegistrationThirdStepView) {
        this.stepView = bTRegistrationThirdStepView;
    }

    @Override
    public final Object then(Task<List<Long>> task) {
        List<Long> list = task.getResult();
        if (!(!task.isCompleted() || list == null || list.isEmpty())) {
            // Prepends the registration user id unless it is 1; e.g. result [5, 6] with id 9
            // becomes [9, 5, 6], and 9 is passed as the first argument.
            if (this.stepView.registrationData.getUserId() != 1L) {
                list.add(0, Long.valueOf(this.stepView.registrationData.getUserId()));
            }
            UserInfoManager.getInstance();
            UserInfoManager.updateMyInfo(list.get(0), list, this.stepView.extraInfo,
                    this.stepView.myInfo);
        }
        return null;
    }
}
