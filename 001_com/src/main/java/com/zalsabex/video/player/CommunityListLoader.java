/*
 * Refreshes the community list from the server and works out which communities need reloading. It
 * makes sure the model's stored id-to-version map exists, requests the community ids with the
 * current user's request tag, turns each CommunityInfo into a CommunityItem for the model's
 * communities holder, and compares each server version with the stored one. The returned Pair
 * holds every id the server sent first, and the ids whose version is new or differs second. For
 * example, stored {1:3, 2:5} against server 1→v3, 2→v6, 3→v1 gives total {1,2,3} and changed
 * {2,3}.
 */
package com.zalsabex.video.player;

import com.zalsabex.video.CommunityInfo;
import com.zalsabex.video.CommunityListResponse;
import com.zalsabex.video.VideoApi;
import com.veltenex.manager.UserInfoManager;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Callable;

final class CommunityListLoader<V> implements Callable {

    CommunityListLoader(CommunityListModel model) {
        this.model = model;
    }

    final CommunityListModel model;

    @Override
    public final Object call() {

        // The loop below reads the stored map for every community, so loadCommunityList is called
        // first whenever the model holds none.
        if (CommunityListModel.getCommunityMap(model) == null) {
            CommunityListModel.loadCommunityList(model);
        }

        UserInfoManager mgr = UserInfoManager.getInstance();
        String token = mgr.getRequestTag();
        CommunityListResponse response = VideoApi.getCommunityIds(token);
        HashSet<Integer> total = new HashSet<>();
        HashSet<Integer> changed = new HashSet<>();
        // A failed request leaves the communities holder untouched and returns two empty sets; a
        // response with no communities still posts an empty list.
        if (response != null) {
            ArrayList<CommunityItem> items = new ArrayList<>();
            if (response.getCommunities() != null) {
                ArrayList<CommunityInfo> communities = response.getCommunities();
                if (communities.size() > 0) {
                    ArrayList<CommunityInfo> communityList = response.getCommunities();
                    if (communityList != null) {
                        for (CommunityInfo info : communityList) {
                            total.add(info.getId());
                            CommunityItem item = new CommunityItem(info);
                            HashMap map = CommunityListModel.getCommunityMap(model);
                            Integer pre = (Integer) map.get(info.getId());
                            int now = info.getVersion();
                            // a community whose stored version differs is reported as changed
                            if (pre == null || pre.intValue() != now) {
                                changed.add(info.getId());
                            }

                            items.add(item);
                        }
                    }
                }
            }

            model.getCommunities().postValue(items);
        }

        return new Pair<>(total, changed);
    }
}
