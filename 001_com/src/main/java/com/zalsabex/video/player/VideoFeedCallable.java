package com.zalsabex.video.player;

import com.zalsabex.video.VideoApi;
import com.veltenex.manager.BBUserInfoManager;

import d.d.b.h;
import d.h.u;

import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Records a view for userId at timestamp and returns the VideoApi result unchanged.
 */
final class VideoFeedCallable<V> implements Callable {

    final BTShortVideoInfoModel model;

    final String userId;
    final long timestamp;

    final String countryCode;

    @Override
    public final Object call() throws JSONException {
        BBUserInfoManager mgr = BBUserInfoManager.getInstance();
        h.a(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        h.a((Object) token, "BBUserInfoManager.getInstance().token");
        // countryCode is sent unless u.a holds for it. In that case the model's input text is sent
        // instead.
        return VideoApi.recordView(token, this.userId, this.timestamp, !u.a((CharSequence) this.countryCode) ? this.countryCode : this.model.getInputText());
    }

    VideoFeedCallable(BTShortVideoInfoModel model, String userId, long timestamp, String countryCode) {
        super();
        this.model = model;
        this.userId = userId;
        this.timestamp = timestamp;
        this.countryCode = countryCode;
    }
}
