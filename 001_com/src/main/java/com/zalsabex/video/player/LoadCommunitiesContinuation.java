package com.zalsabex.video.player;

import com.veltenex.log.Logger;
import bolts.Continuation;
import bolts.Task;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Set;

/**
 * Runs after CommunityListLoader: the communities that are new or whose version changed since last
 * seen (the second set of its pair) are marked, which shows their dots. A failed load is logged.
 */
final class LoadCommunitiesContinuation implements Continuation<Object, Object> {

    LoadCommunitiesContinuation(CommunityListModel model) {
        this.model = model;
    }

    final CommunityListModel model;

    @Override
    public final Object then(Task<Object> task) {
        if (task.isFaulted()) {
            Logger.logException(task.getError());
        } else if (task.getResult() != null) {
            Pair<Set<Integer>, Set<Integer>> result = (Pair<Set<Integer>, Set<Integer>>) task.getResult();
            model.fetchCommunities(new ArrayList<>(result.getSecond()));
        }
        return null;
    }
}
