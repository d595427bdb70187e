package com.zalsabex.ui.view.hive;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.ChannelListResponse;
import com.ixtefen.android.talktalk.plugin.network.ChannelResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.TopUsersResponse;
import com.ixtefen.android.talktalk.protocol.RequestChannelList.RequestChannelType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Third step of loadHiveData, in the background: fetches the live DJs (channel list), the shows
 * (channels) and, for a logged-in session, the top DJs to follow, into the shared lists. A failed
 * request leaves its list empty.
 */
final class HiveChannelFetchTask implements bolts.Continuation {

    final BTHiveView hive;
    final bolts.Capture loginResult;
    final bolts.Capture followResultSource;
    final bolts.Capture channelResult;
    final bolts.Capture bannerResultSource;

    HiveChannelFetchTask(BTHiveView hive, bolts.Capture loginResult, bolts.Capture followResultSource,
            bolts.Capture channelResult, bolts.Capture bannerResultSource) {
        this.hive = hive;
        this.loginResult = loginResult;
        this.followResultSource = followResultSource;
        this.channelResult = channelResult;
        this.bannerResultSource = bannerResultSource;
    }

    @Override
    public final Object then(bolts.Task task) {
        String sessionKey = (String) loginResult.get();
        try {
            ChannelListResponse channelList = NetworkApi.getChannelList(sessionKey, 30, RequestChannelType.LiveShow.getValue());
            if (channelList != null && channelList.code == 0 && channelList.channels != null) {
                ((ArrayList) channelResult.get()).addAll(channelList.channels);
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        try {
            if (!sessionKey.isEmpty()) {
                ChannelResponse shows = NetworkApi.getChannels(sessionKey);
                if (shows != null && shows.code == 0 && shows.channels != null) {
                    ((ArrayList) bannerResultSource.get()).addAll(shows.channels);
                }
                TopUsersResponse topUsers = NetworkApi.getTopUsers(sessionKey, 3);
                if (topUsers != null && topUsers.topUsers != null) {
                    ((ArrayList) followResultSource.get()).addAll(topUsers.topUsers);
                }
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        return null;
    }
}
