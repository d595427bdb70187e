package com.zalsabex.ui.view.profile;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

/**
 * Reloads the cached user info and binds it to the view if it is still shown.
 */
final class UserInfoRefreshTask implements Runnable {

	final BTBaseUserInfoView userInfoView;

	UserInfoRefreshTask(BTBaseUserInfoView view) {
		userInfoView = view;
	}

	@Override
	public final void run() {
		// A null content view means the view is gone, so binding is skipped.
		if (userInfoView.m_contentView != null) {
			final BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userInfoView.userId);
			userInfoView.bindUserInfo(info);
		}
	}

}
