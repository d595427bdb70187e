/*
 * Records a view through VideoApi.recordView with the current user's token, the stored user id and
 * timestamp, and a code taken from countryCode or the model's input text. For example, a
 * countryCode of "  " sends getInputText(), while "XY" is sent as it is. The response is returned
 * as the call's result, and a JSONException passes out of call().
 */
package com.zalsabex.video.player;

import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.concurrent.Callable;

import org.json.JSONException;

final class VideoFeedCallable<V> implements Callable {

    final BTShortVideoInfoModel model;

    final String userId;
    final long timestamp;

    final String countryCode;

    @Override
    public final Object call() throws JSONException {
        UserInfoManager mgr = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(mgr, "BBUserInfoManager.getInstance()");
        String token = mgr.getToken();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "BBUserInfoManager.getInstance().token");
        // countryCode is sent unless StringsKt.a holds for it. In that case the model's input text is sent
        // instead.
        return VideoApi.recordView(token, this.userId, this.timestamp, !StringsKt.isBlank((CharSequence) this.countryCode) ? this.countryCode : this.model.getInputText());
    }

    VideoFeedCallable(BTShortVideoInfoModel model, String userId, long timestamp, String countryCode) {
        super();
        this.model = model;
        this.userId = userId;
        this.timestamp = timestamp;
        this.countryCode = countryCode;
    }
}
