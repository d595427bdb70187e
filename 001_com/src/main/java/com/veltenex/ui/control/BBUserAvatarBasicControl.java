package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

/**
 * only basic information of the user will be display in this control
 */
public class BBUserAvatarBasicControl extends BBAvatarControl2 {	
	/**
	 * 0 means no user, and the clickable subclass ignores clicks while it is 0.
	 */
	protected int userId = 0;

	// Applies the fetched avatar only if the control still shows the same user.
	void onUserInfoFetched(int id) {
		if (this.userId == id) {
			this.setAvatarId(UserInfoManager.getInstance().getUserInfo(id).getAvatar());
		}
	}

	public BBUserAvatarBasicControl(Context context) {
		super(context);
		this.setClickable(false);
	}

	public BBUserAvatarBasicControl(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.setClickable(false);
	}

	public BBUserAvatarBasicControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setClickable(false);
	}

	/**
	 * shows the cached avatar and requests fresh user info when the cached version is not valid
	 */
	public void setUserId(int id){
		this.userId = id;
		BBUserInfo cachedInfo = UserInfoManager.getInstance().getUserInfo(id);
		// Both branches show the cached avatar first; only an outdated version triggers a fetch,
		// whose result onUserInfoFetched applies.
		if (cachedInfo.isValidVersion()) {
            this.setAvatarId(cachedInfo.getAvatar());
        } else {
			this.setAvatarId(cachedInfo.getAvatar());
			UserInfoManager.getInstance().requestUserInfo(id, new UserInfoFetchCallback(this, id));
		}
	}
	
	/**
	 * set the user info, and it will not identify the user id
	 *
	 */
	public void setUserInfoWithoutFetchServer(BBUserInfo info){
		if(info != null)
			this.setAvatarId(info.getAvatar());
		else
			this.setAvatarId(1L);
	}
	
	public int getUserId(){
	    return userId;
	}
	

}
