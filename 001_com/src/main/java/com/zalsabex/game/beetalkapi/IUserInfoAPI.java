package com.zalsabex.game.beetalkapi;

import com.zalsabex.game.data.DataCallback;
import com.veltenex.bean.BBUserInfo;

/**
 * Users, and the signed-in user's id, through ApiManager.getUserAPI().
 */
public interface IUserInfoAPI {

	void getUserInfo(int userId, DataCallback<BBUserInfo> callback);

	int getMyUserId();
}
