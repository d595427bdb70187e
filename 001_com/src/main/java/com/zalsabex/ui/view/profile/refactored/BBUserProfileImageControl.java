/*
 * Shows a user's profile images by filling two hooks of BBProfileBaseImageControl: one picks the
 * image ids to show for a user id, and the other opens the image browser at a tapped position.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.ui.view.profile.refactored.browser.BBProfileImageBrowserActivity;
import com.veltenex.app.LongDefaults;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.profile.image.BBProfileBaseImageControl;

import java.util.Collections;
import java.util.List;

public class BBUserProfileImageControl extends BBProfileBaseImageControl {
    public BBUserProfileImageControl(Context context) {
        super(context);
    }

    public BBUserProfileImageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBUserProfileImageControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void startBrowsing(Context context, long targetId, int iconPosition) {
        // Passes the id and the tapped index straight to the browser activity.
        BBProfileImageBrowserActivity.start(context, targetId, iconPosition);
    }

    /**
     * Uses the extended info's parsed icon list only when that list is non-empty and either the
     * user is banned or its first entry differs from LongDefaults.defaultLevel. Otherwise it
     * returns the avatar alone, as it also does when no extended info is cached. For example,
     * [defaultLevel, 7] for a user who is not banned yields just the avatar.
     */
    @Override
    protected List<Long> getIconListFromId(long targetId) {
        UserInfoManager.getInstance();
        BBUserExtendedInfo extendedInfo = UserInfoManager.getExtendedInfo(targetId);
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo((int) targetId);

        if (extendedInfo != null) {
            List<Long> list = extendedInfo.getParsedIconList();
            if (!list.isEmpty() && (userInfo.isUserBanned() || !list.get(0).equals
                    (LongDefaults.defaultLevel))) {
                return list;
            }
            return Collections.singletonList(userInfo.getAvatar());
        }

        return Collections.singletonList(userInfo.getAvatar());
    }

}
