/*
 * Declares callback-based user info lookup by id and reading the current user's id.
 */
package com.zalsabex.game.core;

import com.zalsabex.game.data.DataCallback;
import com.veltenex.bean.BBUserInfo;

public interface UserInfoProvider {
    void fetchUserInfo(int userId, DataCallback<BBUserInfo> callback);
    int getCurrentUserId();
}
