/*
 * Loads the next page of videos for the model's tag and returns them as a list of VideoItems. The
 * value held in tagFilter is sent as the paging position and then replaced by the response cursor,
 * so each call moves one page on. The result is null when the page request fails or carries no id
 * list, and an empty list when only the info request fails.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.VideoApi;
import com.zalsabex.video.VideoHostsResponse;
import com.zalsabex.video.VideoInfo;
import com.zalsabex.video.VideoPageResponse;
import com.veltenex.log.Logger;
import com.veltenex.manager.UserInfoManager;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class HashTagVideoLoader<V> implements Callable {

    HashTagVideoLoader(HashTagVideoModel model) {
        this.model = model;
    }

    final HashTagVideoModel model;

    @Override
    public final Object call() {
        UserInfoManager infoManager = UserInfoManager.getInstance();
        String token = infoManager.getRequestTag();
        VideoPageResponse page = VideoApi.listHashtagVideos(token, HashTagVideoModel.getTagFilter(model), HashTagVideoModel.getTag(model), VideoModels.getSearchPageSize());
        if (page != null) {
            HashTagVideoModel.setTagFilter(model, page.getCursor());
            // The empty state receives true when the new cursor is non-blank and false when it is
            // blank.
            model.getEmptyState().postValue(!StringsKt.isBlank((CharSequence) HashTagVideoModel.getTagFilter(model)));
            List vids = page.getVideos();
            if (vids != null) {
                UserInfoManager manager = UserInfoManager.getInstance();
                String userToken = manager.getRequestTag();
                VideoHostsResponse hostsResponse = VideoApi.fetchVideoInfos(userToken, vids);
                ArrayList items = new ArrayList();
                if (hostsResponse != null) {
                    ArrayList<VideoInfo> videos = hostsResponse.getVideos();
                    if (videos != null) {
                        for (VideoInfo info : videos) {
                            items.add(new VideoItem(info));
                        }
                    }
                }

                if (StringsKt.isBlank((CharSequence) HashTagVideoModel.getTagFilter(model))) {
                    // The logged count is the number of ids on the page, which may differ from the
                    // number of items built.
                    Logger.logDebug("load hash tag video count " + vids.size() + " and no more");
                } else {
                    Logger.logDebug("load hash tag video count " + vids.size() + " and has more");
                }

                return items;
            }
        }

        return null;
    }
}
