package com.veltenex.manager;

import com.veltenex.bean.BBUserInfo;

/**
 * Result of UserInfoManager.fetchUserInfo: the user's info once it is stored, or an error code.
 */
public interface UserInfoCallback {

    void onSuccess(BBUserInfo userInfo);

    void onFailure(int errorCode);
}
