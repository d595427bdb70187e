/*
 * Callable that asks the server to unfollow one user with the stored token and mirrors the result
 * locally. Only code 0 counts as success. In that case it posts true, lowers the model's count by
 * one, marks each matching item as not followed with its relation reduced by one, re-posts the
 * list and informs the global follow model; a null response or any other code only posts false.
 */
package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;
import com.zalsabex.video.player.GlobalFollowModel;
import com.zalsabex.video.player.PlayerConstants;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class UnfollowUserTask2<V> implements Callable<Object> {
    final FollowModel followModel;
    final kotlin.jvm.internal.Ref.ObjectRef resultRef;
    final String userId;

    UnfollowUserTask2(FollowModel followModel, String str, kotlin.jvm.internal.Ref.ObjectRef objectRef) {
        this.followModel = followModel;
        this.userId = str;
        this.resultRef = objectRef;
    }

    @Override
    public final Object call() {
        UserInfoManager instance = UserInfoManager.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "BBUserInfoManager.getInstance()");
        String token = instance.getToken();
        // Throws if the token is null, so no request goes out without one.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        BaseResponse unfollowUser = VideoApi.unfollowUser(token, this.userId);
        if (unfollowUser != null && unfollowUser.getCode() == 0) {
            ((MutableLiveData) this.resultRef.element).postValue(Boolean.valueOf(true));
            MutableLiveData<Integer> followingCount = this.followModel.getCount();
            Integer num = this.followModel.getCount().getValue();
            // A null count stays null; otherwise, for example, 5 becomes 4.
            followingCount.postValue(num != null ? Integer.valueOf(num.intValue() - 1) : null);
            ArrayList<FollowerItem> arrayList = (ArrayList) this.followModel.getFollowItems().getValue();
            if (arrayList != null) {
                for (FollowerItem followerItem : arrayList) {
                    // The numeric item id is compared as text, for example 42 against "42".
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) String.valueOf(followerItem.getUserId()), (Object) this.userId)) {
                        PlayerConstants companion = GlobalFollowModel.Companion;
                        followerItem.setFollowCount(GlobalFollowModel.getStatusNone());
                        followerItem.setRelation(followerItem.getRelation() - 1);
                    }
                }
            }
            // Posting the same list again notifies observers of the in-place edits.
            this.followModel.getFollowItems().postValue(this.followModel.getFollowItems().getValue());
            VideoModels.getGlobalFollowModel().unfollow(this.userId);
        } else {
            ((MutableLiveData) this.resultRef.element).postValue(Boolean.valueOf(false));
        }
        return kotlin.Unit.INSTANCE;
    }
}
