/*
 * Fetches the header info for one hash tag with the current request tag. On success the info is
 * posted to the header state, and a custom analytics event is sent through Crashlytics Answers
 * with the tag and the info's video and view counts. A failed request changes nothing, and the
 * call returns null in both cases.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.HashtagInfo;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.concurrent.Callable;

final class HashTagInfoLoader<V> implements Callable<Object> {

        HashTagInfoLoader(HashTagVideoModel model, String tag) {
            this.model = model;
            this.tag = tag;
        }

        final HashTagVideoModel model;

        final String tag;

        @Override
        public final Object call()
        {
            UserInfoManager infoManager = UserInfoManager.getInstance();
            String token = infoManager.getRequestTag();
            String hashTag = tag;
            HashtagInfo info = VideoApi.getHashtagInfo(hashTag, token);
            if (info != null) {
                model.getHeaderState().postValue(info);
                Answers.getInstance()
                        .logCustom(new CustomEvent("view videos with hash tags").putCustomAttribute("tag", tag)
                        .putCustomAttribute("video_count", (Number) Integer.valueOf(info.getVideoCount()))
                        .putCustomAttribute("view_count", (Number) Integer.valueOf(info.getViewCount())));
            }

            return null;
        }
}
