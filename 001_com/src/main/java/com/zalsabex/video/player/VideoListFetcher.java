/*
 * Fetches one page of comments for a user id and turns each into a VideoCard through
 * BTShortVideoInfoModel.buildComment. A response with code 0 and a non-null list yields a Pair of
 * the cards and the response's next cursor, the shape VideoListUpdateContinuation reads. Any other
 * response, or none at all, yields null. An IOException from the request passes out of call().
 */
package com.zalsabex.video.player;

import com.zalsabex.video.CommentItem;
import com.zalsabex.video.CommentListResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class VideoListFetcher<V> implements Callable {

    final BTShortVideoInfoModel model;

    final String userId;

    final String cursor;
    final int pageSize;

    @Override
    public final Object call() throws IOException {
        UserInfoManager mgr = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        CommentListResponse commentListResponse = VideoApi.listComments(token, this.userId, this.cursor, this.pageSize);
        if (commentListResponse != null && commentListResponse.getCode() == 0 && commentListResponse.getComments() != null) {
            List<VideoCard> result = new ArrayList<>();
            List<CommentItem> comments = commentListResponse.getComments();
            if (comments != null) {
                for (CommentItem comment : comments) {
                    VideoCard videoCard = BTShortVideoInfoModel.buildComment(this.model, comment, this.userId);
                    // Comments that buildComment turns into null are dropped, so three comments
                    // with one failure give a two-card page while the cursor still advances.
                    if (videoCard != null) {
                        result.add(videoCard);
                    }
                }
            }

            // An empty comment list still returns a Pair, with no cards.
            return new Pair<>(result, commentListResponse.getCursor());
        } else {
            return null;
        }
    }

    VideoListFetcher(BTShortVideoInfoModel model, String userId, String cursor, int pageSize) {
        super();
        this.model = model;
        this.userId = userId;
        this.cursor = cursor;
        this.pageSize = pageSize;
    }
}
