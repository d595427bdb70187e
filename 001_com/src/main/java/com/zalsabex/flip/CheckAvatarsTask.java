/*
 * Runs in the background for showNextBatch and reports whether every user in a batch who is not
 * banned already has a large avatar bitmap. Users whose profile is already loaded are checked
 * directly. The others are fetched together in one blocking call, and any that come back banned or
 * absent are dropped. The result is true only when the avatar of each user kept loads from the
 * avatar cache.
 */
package com.zalsabex.flip;

import android.util.SparseArray;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.AvatarCache;
import com.veltenex.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class CheckAvatarsTask implements Callable<Boolean> {
    final FlipManager owner;
    final List<Integer> userIds;
    CheckAvatarsTask(FlipManager owner, List<Integer> userIds) {
        this.owner = owner;
        this.userIds = userIds;
    }

    @Override
    public Boolean call() {
        final ArrayList<BBUserInfo> users = new ArrayList<BBUserInfo>();
        ArrayList<Integer> toFetch = new ArrayList<Integer>();

        int size = userIds.size();
        for (int i = 0; i < size; i ++) {
            // Reads the list from its last id to its first, so users are collected in reverse
            // queue order.
            int uid = userIds.get(size - i - 1);
            BBUserInfo info = UserInfoManager.getInstance().getUserInfo(uid);
            if (!info.isUserBanned()) {
                // A version of zero or less means the profile is not loaded yet, so the id waits
                // for the single batched fetch below instead of being fetched one at a time.
                if (info.getVersion() > 0) {
                    users.add(info);
                } else {
                    toFetch.add(uid);
                }
            }
        }

        if (!toFetch.isEmpty()) {
            SparseArray<BBUserInfo> result = UserInfoManager.getInstance().fetchUsersBlocking(toFetch);
            for (Integer uid : toFetch) {
                BBUserInfo info = result.get(uid, null);
                if (info != null && !info.isUserBanned()) {
                    users.add(info);
                }
            }
        }

        final ArrayList<Long> availableAvatarIds = new ArrayList<Long>();
        for (BBUserInfo u : users) {
            if (AvatarCache.getInstance().loadLargeBitmap(u.getAvatar(), 2, 2) != null) {
                availableAvatarIds.add(u.getAvatar());
            }
        }
        // When every user is banned, both lists are empty and 0 == 0 returns true.
        return availableAvatarIds.size() == users.size();
    }
}
