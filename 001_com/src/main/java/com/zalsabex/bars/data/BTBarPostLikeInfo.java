/*
 * Extends the post wrapper with the thread's list of users who liked it, adjusted for this
 * session's like toggle. Both list getters read the stored liked-user ids from the inherited
 * thread row, leave out the id held in AppConfig.counter, and put it at the front only when
 * getLocalLiked says the thread is liked now. Both return null when no thread row was loaded.
 */
package com.zalsabex.bars.data;

import android.support.annotation.Nullable;

import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.Arrays;

public class BTBarPostLikeInfo extends BTBarPostInfo {
    
    /**
     * Defaults to false; this class only stores and returns it.
     */
    private boolean isAuthorOnly = false;

    public BTBarPostLikeInfo(long postId) {
        super(postId);
    }

    @Nullable
    public ArrayList<Integer> getLikedUserIdArrayList() {
        if (super.mDBBarThreadInfo != null) {
            Integer[] likedUserIdArray = super.mDBBarThreadInfo.getLikedUserIdList();
            ArrayList<Integer> likedUserIdList = null;
            if (likedUserIdArray != null) {
                // Copied because Arrays.asList gives a fixed-size view that cannot have elements
                // removed or added.
                likedUserIdList = new ArrayList<Integer>(Arrays.asList(likedUserIdArray));
            } else {
                likedUserIdList = new ArrayList<Integer>(1);       
            }
            
            if (getLocalLiked()) {
                // remove takes an Integer here, so it removes the first equal element by value,
                // not by index; e.g. [7, 3, 9] with current user 3 gives [3, 7, 9] when liked and
                // [7, 9] when not.
                likedUserIdList.remove(AppConfig.counter);
                likedUserIdList.add(0, AppConfig.counter);
            } else {
                likedUserIdList.remove(AppConfig.counter);
            }
            
            return likedUserIdList;
        }
        return null;
    }
    
    @Nullable
    public ArrayList<BBUserInfo> getLikedUserInfoArrayList() {
        if (super.mDBBarThreadInfo != null) {
            Integer[] likedUserIdList = super.mDBBarThreadInfo.getLikedUserIdList();
            ArrayList<BBUserInfo> likedUserList = new ArrayList<BBUserInfo>();
            if (likedUserIdList != null) {
                for(Integer userId : likedUserIdList) {
                    // Skips the current user and banned users; the current user is prepended
                    // afterwards without a ban check.
                    if (userId == AppConfig.counter.intValue()) {
                        continue;
                    }
                    BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
                    if (userInfo.isUserBanned() == false) {
                        likedUserList.add(userInfo);
                    }
                }
            }
            if (getLocalLiked()) {
                likedUserList.add(0, UserInfoManager.getInstance().getUserInfo(AppConfig.counter.intValue()));
            }
            return likedUserList;
        }
        return null;
    }
    
    private boolean getLocalLiked() {
        // Stored liked flag XORed with the session toggle, the same rule as isThreadLiked.
        boolean likedBefore = super.mDBBarThreadInfo != null && super.mDBBarThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
        return likedBefore ^ BTBarSessionManager.getInstance().getThreadLikeToggled(getThreadId());
    }

    public boolean needRequestThreadLikedUserList() {
        // False when no thread row was loaded; otherwise BTBarCache decides by thread id.
        return super.mDBBarThreadInfo != null ? BTBarCache.getInstance().isThreadLikedUserBriefOutDate(super.mDBBarThreadInfo.getThreadId()) : false;
    }

    public boolean isAuthorOnly() {
        return isAuthorOnly;
    }

    public void setIsAuthorOnly(boolean isAuthorOnly) {
        this.isAuthorOnly = isAuthorOnly;
    }
}
