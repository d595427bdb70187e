/*
 * Runs on a background thread to turn a channel request into a playable SubChannel. It fetches the
 * channel's endpoint info and picks a live sub channel: the one whose id was requested or, when
 * the id is negative, the first live one in list order. Every failure path returns null, which
 * MediaFetchHandler reports with a toast.
 */
package com.zalsabex.liveshow;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.data.HostAddress;
import com.ixtefen.android.talktalk.plugin.data.SubChannel;
import com.ixtefen.android.talktalk.plugin.network.request.ChannelEndPointJob;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;

import java.util.concurrent.Callable;

final class ChannelInfoCallable implements Callable<SubChannel> {
    final BannerPageClickListener listener;
    final RequestChannelEndPoint request;
    final int subChannelId;

    ChannelInfoCallable(BannerPageClickListener bannerPageClickListener, RequestChannelEndPoint requestChannelEndPoint, int i) {
        this.listener = bannerPageClickListener;
        this.request = requestChannelEndPoint;
        this.subChannelId = i;
    }

    @Override
    public final SubChannel call() {
        ChannelEndPointInfo endPoint = new ChannelEndPointJob(this.request).getEndPoint();
        if (endPoint == null || endPoint.SubChannels == null) {
            return null;
        }
        // A requested sub channel that is not live, or that is missing from the list, gives null
        // rather than falling back to another live sub channel.
        if (this.subChannelId >= 0) {
            for (int i = 0; i < endPoint.SubChannels.size(); i++) {
                ChannelEndPointInfo.SubChannelInfo subChannelInfo = endPoint.SubChannels.get(i);
                if (subChannelInfo.SubChannelId.intValue() == this.subChannelId) {
                    if (subChannelInfo.IsLive) {
                        // Each result pairs the chosen sub channel with the endpoint's channel id
                        // and TCP address, which come from the endpoint rather than from the sub
                        // channel.
                        return new SubChannel(endPoint.ChannelId, subChannelInfo, new HostAddress(endPoint.TcpIP, endPoint.TcpPort));
                    }
                    return null;
                }
            }
            return null;
        }
        // no sub channel requested: take the first live one
        for (int i2 = 0; i2 < endPoint.SubChannels.size(); i2++) {
            ChannelEndPointInfo.SubChannelInfo subChannelInfo2 = endPoint.SubChannels.get(i2);
            if (subChannelInfo2.IsLive) {
                return new SubChannel(endPoint.ChannelId, subChannelInfo2, new HostAddress(endPoint.TcpIP, endPoint.TcpPort));
            }
        }
        Logger.log("Cannot fetch the channel info");
        return null;
    }
}
