/*
 * Opens the live show for the channel stored as the clicked view's tag, passing its uid as a
 * string along with its name, icon and cover URLs. The tag must be a ChannelInfo or the cast
 * fails.
 */
package com.zalsabex.liveshow;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;

final class HotItemClickListener implements View.OnClickListener {
        final HotView hotView;

        HotItemClickListener(HotView hotView) {
            this.hotView = hotView;
        }

        @Override
        public final void onClick(View v) {
            ChannelInfo channel = (ChannelInfo) v.getTag();
            LiveShowNavigator.startLiveShow(String.valueOf(channel.uid), channel.name,
                    channel.getIconUrl(),channel.getCoverUrl(), v.getContext());
        }
    }
