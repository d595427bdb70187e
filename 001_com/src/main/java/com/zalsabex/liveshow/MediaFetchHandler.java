/*
 * Runs on the UI thread with ChannelInfoCallable's result. A null SubChannel shows the
 * streaming-unavailable toast. Otherwise the live show starts with the sub channel's singer id and
 * name, its display avatar as avatar and its avatar URL as cover.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.veltenex.manager.core.ToastManager;
import com.ixtefen.android.talktalk.plugin.data.SubChannel;

final class MediaFetchHandler implements bolts.Continuation {
    final BannerPageClickListener listener;
    final View view;

    MediaFetchHandler(BannerPageClickListener bannerPageClickListener, View view) {
        this.listener = bannerPageClickListener;
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        SubChannel subChannel = (SubChannel) task.getResult();
        if (subChannel == null) {
            ToastManager.showToastRes(StringRes.bt_live_streaming_not_available);
        } else {
            LiveShowNavigator.startLiveShow(String.valueOf(subChannel.getSingerId()), subChannel.getSingerName(), subChannel.getDisplayAvatar(), subChannel.getAvatarUrl(), this.view.getContext());
        }
        return null;
    }
}
