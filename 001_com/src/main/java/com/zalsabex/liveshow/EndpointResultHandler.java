/*
 * Runs on the UI thread after EndpointInfoCallable and opens the screen that fits the fetched
 * stream channel. That is the end screen when there is no channel, the RTMP video activity when
 * the channel reports either of its two play URLs (checked in order), and the PC show activity
 * otherwise. The Boolean it returns goes to RefreshProfileCallback, which does not read it.
 */
package com.zalsabex.liveshow;

import android.content.Context;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.LiveShowEndActivity_;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.network.StreamChannel;

final class EndpointResultHandler implements bolts.Continuation {
    final Context context;
    final String singerId;
    final String avatarUrl;
    final String nickname;
    final String coverUrl;

    EndpointResultHandler(Context context, String str, String str2, String str3, String str4) {
        this.context = context;
        this.singerId = str;
        this.avatarUrl = str2;
        this.nickname = str3;
        this.coverUrl = str4;
    }

    @Override
    public final Object then(bolts.Task task) {
        // A missing result, or a channel id of zero or less, counts as no stream. The end screen
        // then shows the avatar, name and cover given by the caller instead of fetched data.
        if (task.getResult() == null || ((StreamChannel) task.getResult()).channelId <= 0) {
            Logger.log("can not get SingerEndPoint");
            LiveShowEndActivity_.intentBuilder(this.context).setAvatarUrl(this.avatarUrl).setName(this.nickname).setIcon(this.coverUrl).start();
            return Boolean.FALSE;
        }
        StreamChannel channel = (StreamChannel) task.getResult();
        if (channel.hasBeeliveUrl()) {
            int userId = AppContext.getInstance().getProfile().getId();
            // The result of isNotBlacklisted for this channel and the current profile id decides
            // whether the player allows sending gifts.
            boolean blacklisted = AppContext.getInstance().getBlacklistStore().isNotBlacklisted(channel.channelId, userId);
            RtmpVideoActivity_.intentBuilder(this.context).setSingerId(channel.getSingerId()).setChannelId(channel.channelId).setSubChannelId(channel.getSubchannelId()).setRtmpUrl(channel.getBeeliveUrl()).setSingerName(channel.getSingerName()).setIcon(channel.getAvatarUrl()).setDisableFacebookShare(true).setCanSendGift(blacklisted).setCanChat(true).setEndpointIp(channel.tcpIp).setEndpointPort(channel.tcpPort).setRoomId(channel.getTencentRoomId()).setVideoWidth(channel.getVideoWidth()).setVideoHeight(channel.getVideoHeight()).start();
        } else if (channel.hasTencentUrl()) {
            int userId2 = AppContext.getInstance().getProfile().getId();
            boolean blacklisted2 = AppContext.getInstance().getBlacklistStore().isNotBlacklisted(channel.channelId, userId2);
            // This branch plays the other URL and passes a fixed 480 by 640 video size instead of
            // the channel's own dimensions.
            RtmpVideoActivity_.intentBuilder(this.context).setSingerId(channel.getSingerId()).setChannelId(channel.channelId).setSubChannelId(channel.getSubchannelId()).setRtmpUrl(channel.getTencentPlayUrl()).setSingerName(channel.getSingerName()).setIcon(channel.getAvatarUrl()).setDisableFacebookShare(true).setCanSendGift(blacklisted2).setCanChat(true).setEndpointIp(channel.tcpIp).setEndpointPort(channel.tcpPort).setRoomId(channel.getTencentRoomId()).setVideoWidth(480).setVideoHeight(640).start();
        } else {
            // The channel name is the first sub channel's title, or empty when there are none.
            // Integer.valueOf throws if the stored singer id string is not numeric.
            PcShowActivity_.intentBuilder(this.context).singerId(channel.getSingerId()).disableFacebookShare(true).channelId(channel.channelId).subChannelId(channel.getSubchannelId()).endPointIp(channel.tcpIp).endPointPort(channel.tcpPort).avatarURL(channel.getAvatarUrl()).channelName(channel.subchannels != null && channel.subchannels.size() > 0 ? channel.subchannels.get(0).title : "").singerId(Integer.valueOf(this.singerId)).start();
        }
        return Boolean.TRUE;
    }
}
