/*
 * Callable that loads recommended users to follow and publishes them as FollowerItems on the
 * FollowRecommendModel's LiveData. It reads the token and a region derived from the stored
 * account, asks VideoApi for up to the maximum page size, and replaces the model's list with a new
 * one.
 */
package com.zalsabex.video;

import com.zalsabex.video.player.VideoModels;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.PhoneRegionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class RecommendFetchTask<V> implements Callable<Object> {
    final FollowRecommendModel recommendModel;

    RecommendFetchTask(FollowRecommendModel followRecommendModel) {
        this.recommendModel = followRecommendModel;
    }

    @Override
    public final Object call() {
        UserInfoManager instance = UserInfoManager.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "BBUserInfoManager.getInstance()");
        String token = instance.getToken();
        MyInfoManager instance2 = MyInfoManager.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance2, "BBMyInfoManager.getInstance()");
        // getRegionFromCode receives the stored account value together with a fixed fallback code.
        String region = PhoneRegionHelper.getRegionFromCode(instance2.getAccount2(), "TH");
        // These checks throw if the token or the region is null, before any request is sent.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) token, "token");
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) region, "region");
        RecommendResponse listRecommendedFollowing = VideoApi.listRecommendedFollowing(token, region, VideoModels.getMaxPageSize());
        // A null response leaves the model's current list untouched.
        if (listRecommendedFollowing != null) {
            ArrayList<FollowerItem> arrayList = new ArrayList<>();
            List<FollowerEntry> authors = listRecommendedFollowing.getAuthors();
            // When authors is null the code still posts, so observers receive an empty list.
            if (authors != null) {
                for (FollowerEntry followerEntry : authors) {
                    arrayList.add(new FollowerItem(followerEntry));
                }
            }
            // A fresh list is posted instead of the old one being changed in place.
            this.recommendModel.getFollowItems().postValue(arrayList);
        }
        return kotlin.Unit.INSTANCE;
    }
}
