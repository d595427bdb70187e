/*
 * Loads the lobby's three data sets with blocking calls that use the cached session key: live
 * channels, followed singers who are not live, and top users for recommendations. Results go out
 * through the three Captures, not the return value. The call returns false only when no cached
 * login exists and true otherwise, even if every request failed. Channels are fetched first
 * because their uids filter the singer list.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.network.ChannelResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.SingerListResponse;
import com.ixtefen.android.talktalk.plugin.network.SingerProfile;
import com.ixtefen.android.talktalk.plugin.network.TopUsersResponse;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

final class LobbyDataLoader implements Callable {
    final LobbyActivity lobby;
    final bolts.Capture liveSingerConsumer;
    final bolts.Capture followConsumer;
    final bolts.Capture recommendConsumer;

    LobbyDataLoader(LobbyActivity lobby, bolts.Capture liveSingerConsumer, bolts.Capture followConsumer, bolts.Capture recommendConsumer) {
        this.lobby = lobby;
        this.liveSingerConsumer = liveSingerConsumer;
        this.followConsumer = followConsumer;
        this.recommendConsumer = recommendConsumer;
    }

    @Override
    public final Object call() throws Exception{
        ZalsabexLoginResponse loginResponse = LoginSessionCache.getCached();
        if (loginResponse == null) {
            return false;
        }else{

            ArrayList<ChannelInfo> channels = null;
            // Holds the uids of live channels, so a followed singer who is live appears once, as a
            // channel.
            Set ids = new HashSet<>();

            ChannelResponse resp = NetworkApi.getChannels(loginResponse.SessionKey);
            if(resp!=null && resp.code == 0){
                channels = resp.channels;
                if(channels!=null){
                    // Set only on a zero code with a non-null list; otherwise the Capture keeps
                    // its earlier value.
                    liveSingerConsumer.set(channels);

                    for(ChannelInfo channel : channels){
                        ids.add(channel.uid);
                    }
                }
            }

            SingerListResponse singersResp = NetworkApi.getSingers(loginResponse.SessionKey);
            ArrayList<SingerProfile> result = new ArrayList<>();
            if(singersResp!=null && singersResp.code == 0){
                 ArrayList<SingerProfile> singers = singersResp.singers;
                 if(singers!=null){
                     Logger.info("follow get follow list %d", singersResp.singers.size() );
                     for(SingerProfile profile: singers){
                         // For example, channel uids {5, 7} with singers 5 and 9 leave only singer
                         // 9.
                         if(!ids.contains(profile.uid)){
                             result.add(profile);
                         }
                     }
                 }else{
                     Logger.error("follow can not get singers!");
                 }
                // Set whenever the code is zero, so a null singer list yields an empty list rather
                // than no update.
                followConsumer.set(result);
            }

            TopUsersResponse topResponse = NetworkApi.getTopUsers(loginResponse.SessionKey, 3);
            if(topResponse!=null && topResponse.topUsers!=null){
                // Appends to the list the Capture already holds, which must be an ArrayList; the
                // request asks for 3 top users.
                ArrayList recommendation = (ArrayList)recommendConsumer.get();
                recommendation.addAll(topResponse.topUsers);
            }

            return true;
        }
    }
}
