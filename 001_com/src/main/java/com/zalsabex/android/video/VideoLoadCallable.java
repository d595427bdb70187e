/*
 * Fetches the user's activity feed and turns it into notification cards. The request sends the
 * user's request tag and the view model's last request id. Hosts from the response are indexed by
 * region so each card can build its cover URL, and only the five known activity types become
 * cards. The list is stored on the view model, a non-empty new request id is saved, and the same
 * list is returned.
 */
package com.zalsabex.android.video;

import com.zalsabex.video.ActivityItem;
import com.zalsabex.video.ActivityResponse;
import com.zalsabex.video.HostInfo;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

final class VideoLoadCallable<V>
implements Callable<ArrayList<VideoNotification>> {

    final DataViewModel dataViewModel;

    @Override
    public final ArrayList<VideoNotification> call() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(userInfoManager, "BBUserInfoManager.getInstance()");
        String token = userInfoManager.getRequestTag();
        Intrinsics.checkExpressionValueIsNotNull((Object) token, "token");
        ActivityResponse response = VideoApi.fetchActivity(token, DataViewModel.getRequestId(this.dataViewModel));
        ArrayList<VideoNotification> list;
        // A null response yields an empty list and leaves the stored items and request id
        // unchanged.
        if (response == null) {
            list = new ArrayList<>();
        } else {
            HashMap<String, HostInfo> hosts = new HashMap<>();
            list = new ArrayList<>();
            ArrayList<HostInfo> hostList = response.getHosts();
            if (hostList != null) {
                for (HostInfo host : hostList) {
                    // If two hosts share a region, the later one wins.
                    hosts.put(host.getRegion(), host);
                }
            }
            ArrayList<ActivityItem> activities = response.getActivities();
            if (activities != null) {
                for (ActivityItem item : activities) {
                    int type = item.getType();
                    // Unknown types are logged and dropped, so the list can be shorter than the
                    // activities received.
                    if (type != VideoNotifications.getTypeSingle() && type != VideoNotifications.getTypeReport()
                            && type != VideoNotifications.getTypeMulti() && type != VideoNotifications.getTypeGroup()
                            && type != VideoNotifications.getTypeSummary()) {
                        Logger.e("type not supported %d", Integer.valueOf(item.getType()));
                        continue;
                    }
                    list.add(VideoNotifications.toNotificationCard(item, hosts));
                }
            }
            DataViewModel.storeItems(this.dataViewModel, list);
            // An empty request id keeps the previous one, so the next fetch sends it again.
            if (((CharSequence) response.getRequestId()).length() > 0) {
                DataViewModel.saveRequestId(this.dataViewModel, response.getRequestId());
            }
        }
        return list;
    }

    VideoLoadCallable(DataViewModel data) {
        this.dataViewModel = data;
    }
}
