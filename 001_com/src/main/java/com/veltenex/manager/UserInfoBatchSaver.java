/*
 * Applies a batch of server user info results. For each result it takes the existing profile from
 * the buddy list, the cache or the database, or makes a new one, copies the server fields in and
 * caches it. All merged profiles are then written in one saveUserInfos call. saveRequestResults
 * runs it through Bolts and releases a matching blocking fetch once it finishes.
 */
package com.veltenex.manager;

import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.UserInfo;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.log.DecodeUtils;
import com.veltenex.log.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class UserInfoBatchSaver implements Callable {
    final UserInfoManager owner;

    final List results;

    UserInfoBatchSaver(UserInfoManager manager, List<RequestUserInfoResult> results) {
        this.owner = manager;
        this.results = results;
    }

    @Override
    public final Object call() {
        // Null or empty input writes nothing but still completes the task, so the latch release
        // chained after it still runs.
        if(results == null || results.isEmpty()) {
            return null;
        }

        List<BBUserInfo> resultInfoList = new ArrayList<>(results.size());

        for (Object obj : results)
        {
            RequestUserInfoResult result = (RequestUserInfoResult)obj;
            UserInfo newInfo = result.UserInfo;

            // Buddies are looked up first; other ids go through getUserInfoOrLoad, which checks
            // the cache and then the database and returns null when both miss.
            BBBuddyIdInfo bBBuddyIdInfo = BuddyManager.getInstance().getBuddy(result.UserId.intValue());
            BBUserInfo userInfo;

            if (bBBuddyIdInfo == null) {
                userInfo = owner.getUserInfoOrLoad(result.UserId.intValue());
            }
            else {
                userInfo = bBBuddyIdInfo.getUserInfo();
            }
            
            if(userInfo == null) {
                userInfo = new BBUserInfo();
                userInfo.setUserId(result.UserId);
            }

            userInfo.setVersion(newInfo.Version);
            userInfo.setAvatar(newInfo.Icon);
            userInfo.setGender(newInfo.Gender);
            userInfo.setCustomizedId(result.UniqueId);
            userInfo.setName(newInfo.Nickname);
            userInfo.setCover(newInfo.Cover);
            // Unlike updateFromRequestResult, Exp is copied even when null, and service users do
            // not get Description as their signature.
            userInfo.setExtras(newInfo.Exp);

            // years beyond the current one are taken as Buddhist era and shifted back by 543
            userInfo.setBirthday(Integer.toString(UserInfoManager.toGregorianBirthday(newInfo.Birthday)));

            userInfo.setRelationship(newInfo.Relationship);

            // Type and Signature keep their previous values when the server leaves them null.
            if(newInfo.Type != null) {
                userInfo.setType(newInfo.Type);
            }

            userInfo.setServerVersion(newInfo.Version);
            userInfo.setUpdateTime(TimeUtils.currentUnixSeconds());

            if(result.Signature != null) {
                userInfo.setSignature(DecodeUtils.decodeUtf8(result.Signature));
            }

            resultInfoList.add(userInfo);

            owner.putCachedUserInfo(userInfo, userInfo.getUserId());
        }

        UserDatabase.getUserInfoDatabase().saveUserInfos(resultInfoList);

        return null;
    }
}
