/*
 * Persists a user profile after its signature changed; updateSignature queues it after setting the
 * signature and caching the object, so the write carries the whole profile.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;

final class UpdateSignatureTask implements Runnable{
    final UserInfoManager owner;

    final BBUserInfo info;

    UpdateSignatureTask(UserInfoManager owner, BBUserInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        UserDatabase.getUserInfoDatabase().saveUserInfo(info);
    }
}
