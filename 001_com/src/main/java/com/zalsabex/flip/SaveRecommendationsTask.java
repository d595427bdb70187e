/*
 * First stage of the recommendation chain. It saves a server batch of recommended users and
 * returns the ids whose profiles are not loaded yet. A response is accepted only when there is no
 * current request token, the tag is null, or the tag equals the token's key. Otherwise null is
 * returned and nothing is written. On acceptance the previously flipped records are deleted and
 * every recommended user gets a flip record stamped with the request time. Coordinates, where
 * present, are saved as geo records in one batch.
 */
package com.zalsabex.flip;

import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse$MobileUserLocationInfo;

import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class SaveRecommendationsTask implements Callable {
    final FlipManager owner;
    final List<MobileUserLocationResponse$MobileUserLocationInfo> users;
    final String tag;

    SaveRecommendationsTask(FlipManager owner, String tag, List<MobileUserLocationResponse$MobileUserLocationInfo> users) {
        this.owner = owner;
        this.tag = tag;
        this.users = users;
    }

    @Override
    public Object call() {
        // Stays null when the response is rejected. The filter stage treats null and an empty list
        // the same way.
        ArrayList<Integer> toCheck = null;
        //checker for tag to see if fired request matches completed
        //if match still savely loadRecommendations
        if (owner.requestToken == null ||
                tag == null ||
                owner.requestToken.getKey().equals(tag)) {
            // A null user list still clears the previous flips and returns an empty list.
            int newUserSize = 0;
            if (users != null) {
                newUserSize = users.size();
                Logger.d("flip -add new batch %d time %d", newUserSize, TimeUtils.currentUnixSeconds());
            } else {
                Logger.d("flip -no recommendation %d", TimeUtils.currentUnixSeconds());
            }
            toCheck = new ArrayList<Integer>(newUserSize);
            ArrayList<BBUserGeoInfo> geoInfos = new ArrayList<BBUserGeoInfo>(newUserSize);
            // These ids were read by FetchRecommendationsTask when the request was built.
            if (owner.previousFlips != null) {
                UserDatabase.getInstance().flipDao.removeUserFlipInfo(owner.previousFlips);
            }

            if (users != null) {
                for (MobileUserLocationResponse$MobileUserLocationInfo info : users) {
                    final int uid = info.UserId;
                    BBUserInfo userinfo = UserInfoManager.getInstance().getUserInfo(uid);
                    // Only users without a valid version are passed on for fetching. Users already
                    // loaded are saved but not returned.
                    if (!userinfo.isValidVersion()) {
                        toCheck.add(uid);
                    }
                    final BBUserFlipInfo bbUserFlipInfo = new BBUserFlipInfo();
                    bbUserFlipInfo.setUserId(uid);
                    if (info.Reason != null) {
                        bbUserFlipInfo.setReason(info.Reason);
                    } else {
                        // A missing reason defaults to 2. Only reason 1 adds the user to the
                        // priority set when a like is confirmed.
                        bbUserFlipInfo.setReason(2);
                    }
                    if (info.IconSize != null) {
                        bbUserFlipInfo.setProfileImages(info.IconSize);
                    }
                    // The timestamp comes from the fetchMore call, not from when the response
                    // arrived.
                    bbUserFlipInfo.setTimeStamp(owner.requestTime);
                    if (UserDatabase.getInstance().flipDao.addUserFlipInfo(bbUserFlipInfo)) {
                        Logger.d("new flip user");
                    }

                    // A geo record is made only when both coordinates are present.
                    if (info.Latitude != null && info.Longitude != null) {
                        BBUserGeoInfo geoInfo = new BBUserGeoInfo();
                        geoInfo.set(uid, info.Latitude, info.Longitude);
                        geoInfo.setTimeStamp(owner.requestTime);
                        geoInfos.add(geoInfo);
                    }
                }
            }

            // The batch save is skipped when no user had coordinates.
            if (!geoInfos.isEmpty()) {
                UserDatabase.getInstance().userGeoInfoDao.save(geoInfos);
            }
        }
        return toCheck;
    }
}
