package com.zalsabex.ui.view.calling.video;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.UserInfoManager;
import com.zalsabex.R;

/** Shows the video call's buddy's name on its screen, as the voice call screen does. */
final class BuddyName {

	private BuddyName() {
	}

	static void show(BTCallingVideoView view) {
		if (view.m_contentView == null) {
			return;
		}
		BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(view.userId);
		ViewUtils.setTextById(view.m_contentView, R.id.labname, DisplayFormat.formatDisplayName(userInfo.getDisplayName()));
	}
}
