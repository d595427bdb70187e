/*
 * Background callable that fetches the live-show channel list. If that call succeeds and a cached
 * login session exists, it also appends top users to the list held by the shared capture. It
 * returns the channel list for a continuation to consume. It returns null when the response is
 * missing or carries a non-zero code.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginSessionCache;
import com.ixtefen.android.talktalk.plugin.network.ChannelInfo;
import com.ixtefen.android.talktalk.plugin.network.ChannelListResponse;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.TopUsersResponse;
import com.ixtefen.android.talktalk.protocol.RequestChannelList.RequestChannelType;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class LoadLiveShowListTask implements Callable {
	final LobbyActivity activity;
	final bolts.Capture holder;

	LoadLiveShowListTask(LobbyActivity activity, bolts.Capture holder) {
		this.activity = activity;
		this.holder = holder;
	}

	public final Object call() throws Exception {
		ZalsabexLoginResponse response = LoginSessionCache.getCached();
		// The channel request is made even without a cached session. Only the top-users lookup
		// below depends on having a session.
		ChannelListResponse resp = NetworkApi.getChannelList(response != null ? response.SessionKey : "", 200, RequestChannelType.LiveShow.getValue());
		ArrayList<ChannelInfo> info = null;
		if (resp != null && resp.code == 0) {
			if (response != null) {
				TopUsersResponse response1 = NetworkApi.getTopUsers(response.SessionKey, 3);
				// A null response or a null user list leaves the holder untouched. The holder's
				// value must already be an ArrayList for the add to work.
				if (response1 != null && response1.topUsers != null) {
					((ArrayList) holder.get()).addAll(response1.topUsers);
				}
			}
			info = resp.channels;
		}
		return info;
	}
}
