package com.zalsabex.ui.view.settings.profile;

import android.util.SparseIntArray;

import com.zalsabex.liveshow.login.LoginHelper;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Looks up the live-show (TalkTalk) profile of this user: null without a live-show login or when
 * the user is not a DJ there.
 */
final class LiveInfoCallable implements Callable<Object> {
    final BTSettingProfileView view;

    LiveInfoCallable(BTSettingProfileView view) {
        this.view = view;
    }

    @Override
    public final Object call() throws Exception {
        ZalsabexLoginResponse loginResponse = LoginHelper.getLoginResponse();
        if (loginResponse == null) {
            return null;
        }
        SparseIntArray djIds = NetworkApi.getDjInfos(Arrays.asList(view.userId), loginResponse.SessionKey);
        int talkTalkId = djIds.size() > 0 ? djIds.get(view.userId, 0) : 0;
        if (talkTalkId == 0) {
            return null;
        }
        return NetworkApi.getUserProfile(talkTalkId, loginResponse.SessionKey);
    }
}
