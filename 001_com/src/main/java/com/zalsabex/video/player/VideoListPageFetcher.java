/*
 * Adds a comment to a video through VideoApi.addComment, passing the video's vid with the stored
 * page, ids and cursor. It converts the created comment into a VideoCard with
 * BTShortVideoInfoModel.buildComment. The card is returned only when the response holds a comment
 * and has code 0; otherwise the result is null. IOException or JSONException pass out of call().
 */
package com.zalsabex.video.player;

import com.zalsabex.video.CommentDetailResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

final class VideoListPageFetcher<V> implements Callable {

    final BTShortVideoInfoModel model;

    final VideoItem videoDetail;

    final List ids;

    final String cursor;
    final int page;

    @Override
    public final Object call() throws IOException, JSONException {
        UserInfoManager mgr = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        CommentDetailResponse detailResponse = VideoApi.addComment(token, this.videoDetail.getVid(), this.page, this.ids, this.cursor);
        Object comment = detailResponse != null ? detailResponse.getComment() : null;
        // buildComment may return null too, as VideoListFetcher's null check allows, so a null
        // result does not by itself mean the request failed.
        return comment != null && detailResponse.getCode() == 0 ? BTShortVideoInfoModel.buildComment(this.model, detailResponse.getComment(), this.videoDetail.getVid()) : null;
    }

    VideoListPageFetcher(BTShortVideoInfoModel model, VideoItem videoDetail, int page, List ids, String cursor) {
        super();
        this.model = model;
        this.videoDetail = videoDetail;
        this.page = page;
        this.ids = ids;
        this.cursor = cursor;
    }
}
