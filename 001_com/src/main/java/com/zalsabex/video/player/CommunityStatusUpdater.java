/*
 * Stores a new version for one id in the community model's map and returns whether it changed.
 * With no map the call returns false. When the id is absent or held with another value, the value
 * is stored, the id leaves the selected set, the count state receives the id, and the loading
 * state turns true once the selected set is empty. For example, map {7:2} with value 3 for id 7
 * returns true, while value 2 returns false.
 */
package com.zalsabex.video.player;

import java.util.HashMap;
import java.util.concurrent.Callable;

final class CommunityStatusUpdater<V> implements Callable {

    CommunityStatusUpdater(CommunityListModel model, int value, int videoId) {
        this.model = model;
        this.value = value;
        this.videoId = videoId;
    }

    final CommunityListModel model;
    final int value;
    final int videoId;

    @Override
    public final Object call() {

        boolean updated;
        if (CommunityListModel.getCommunityMap(model) != null) {
            HashMap map = CommunityListModel.getCommunityMap(model);
            Integer currentOne = (Integer) map.get(videoId);
            if (currentOne == null || currentOne.intValue() != value) {
                HashMap communityMap = CommunityListModel.getCommunityMap(model);
                communityMap.put(videoId, value);
                CommunityListModel.getSelectedIds(model).remove(videoId);
                model.getCountState().setValue(videoId);
                if (CommunityListModel.getSelectedIds(model).isEmpty()) {
                    model.getLoadingState().setValue(true);
                }
                updated = true;
            } else {
                updated = false;
            }
        } else {
            updated = false;
        }

        return updated;
    }
}
