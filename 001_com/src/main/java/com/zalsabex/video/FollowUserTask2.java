/*
 * Callable that asks the server to follow one user with the stored token, then reports the outcome
 * and updates local follow state. On success it posts true to the caller's result LiveData, marks
 * each matching item in the FollowModel's list as following, re-posts that list so observers
 * redraw, and informs the global follow model. On a null response or any other code it only posts
 * false.
 */
package com.zalsabex.video;

import android.arch.lifecycle.MutableLiveData;
import com.zalsabex.video.player.GlobalFollowModel;
import com.zalsabex.video.player.PlayerConstants;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class FollowUserTask2<V> implements Callable<Object> {
    final FollowModel followModel;
    final kotlin.jvm.internal.Ref.ObjectRef resultRef;
    final String userId;

    FollowUserTask2(FollowModel followModel, String str, kotlin.jvm.internal.Ref.ObjectRef objectRef) {
        this.followModel = followModel;
        this.userId = str;
        this.resultRef = objectRef;
    }

    @Override
    public final Object call() {
        UserInfoManager instance = UserInfoManager.getInstance();
        // Kotlin's not-null check throws if the manager or its token is null, so followUser is
        // never called without a token.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "BBUserInfoManager.getInstance()");
        String token = instance.getToken();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        BaseResponse followUser = VideoApi.followUser(token, this.userId);
        // Codes 0 and 3000 both count as success; a null response counts as failure.
        if (followUser != null && followUser.getCode() == 0 || followUser != null && followUser.getCode() == 3000) {
            ((MutableLiveData) this.resultRef.element).postValue(Boolean.valueOf(true));
            ArrayList<FollowerItem> arrayList = (ArrayList) this.followModel.getFollowItems().getValue();
            if (arrayList != null) {
                for (FollowerItem followerItem : arrayList) {
                    // Items carry numeric ids while userId is a string, so the id is turned into
                    // text first; for example, id 42 matches "42".
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) String.valueOf(followerItem.getUserId()), (Object) this.userId)) {
                        // Only code 0 also raises relation by one; with 3000 just the status is
                        // set, and continue keeps code 0 from reaching the second set.
                        if (followUser.getCode() == 0) {
                            PlayerConstants companion = GlobalFollowModel.Companion;
                            followerItem.setFollowCount(GlobalFollowModel.getStatusFollowing());
                            followerItem.setRelation(followerItem.getRelation() + 1);
                            continue;
                        }
                        PlayerConstants companion = GlobalFollowModel.Companion;
                        followerItem.setFollowCount(GlobalFollowModel.getStatusFollowing());
                    }
                }
            }
            // Re-posting the same list object, changed in place, is what notifies observers of the
            // edits.
            this.followModel.getFollowItems().postValue(this.followModel.getFollowItems().getValue());
            VideoModels.getGlobalFollowModel().follow(this.userId);
        } else {
            ((MutableLiveData) this.resultRef.element).postValue(Boolean.valueOf(false));
        }
        return kotlin.Unit.INSTANCE;
    }
}
