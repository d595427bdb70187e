/*
 * Click handler shared by both show cards. It reads the ChannelInfo that bindData put in the
 * clicked view's tag and starts that live show with its id, name, icon and cover.
 */
package com.zalsabex.ui.view.hive;

import android.view.View;

import com.zalsabex.liveshow.LiveShowNavigator;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

final class LiveShowClickListener implements View.OnClickListener {

    final BTHiveLiveShowItemView itemView;

    LiveShowClickListener(BTHiveLiveShowItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        ChannelInfo channelInfo = (ChannelInfo) v.getTag();
        LiveShowNavigator.startLiveShow(String.valueOf(channelInfo.channelId), channelInfo.name, channelInfo.getIconUrl(), channelInfo.getCoverUrl(), v.getContext());
    }
}
