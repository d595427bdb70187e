/*
 * Handles completed requests fired by the request event, which loadQueue registers it on. Each
 * request id is matched against the tokens the manager holds. A confirmed submit saves the current
 * time under "submit" and clears the queue. A confirmed batch like or single like removes the
 * liked users' flip records, and users whose record shows reason 1 are added to the priority set.
 */
package com.zalsabex.flip;

import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.notify.Listener;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.List;

final class FlipResultListener implements Listener {
    final FlipManager owner;
    FlipResultListener(FlipManager owner) {
        this.owner = owner;
    }

    @Override
    public void fire(Object o) {
        final RequestId rid = (RequestId) o;
        // Checked in order: the submit token, then the batch token, then the single-like map. A
        // request id that matches none of them is ignored.
        if (rid.equals(owner.submitToken)) {
            Logger.d("flip- submit success");
            owner._setInt("submit", TimeUtils.currentUnixSeconds());
            owner.clearQueue();

        } else if (rid.equals(owner.batchLikeToken) && owner.pendingLikes != null) {
            Logger.d("flip-remove batch likes %s", owner.pendingLikes);
            for (Integer uid : owner.pendingLikes) {
                BBUserFlipInfo flipInfo = FlipManager.getInstance().getFlipInfo(uid);
                if (flipInfo != null && flipInfo.getReason() == 1) {
                    owner.priorityUserIds.add(uid);
                }
            }
            UserDatabase.getInstance().flipDao.removeUserFlipInfo(owner.pendingLikes);
        } else if (owner.pendingLikeMap.containsKey(rid.getId())) {
            int uid = owner.pendingLikeMap.get(rid.getId());
            Logger.d("flip-remove batch likes %d", uid);
            UserDatabase.getInstance().flipDao.removeUserFlipInfo(true, uid);
            List<Integer> uids = new ArrayList<Integer>();
            uids.add(uid);
            for (Integer i : uids) {
                BBUserFlipInfo flipInfo = FlipManager.getInstance().getFlipInfo(i);

                if (flipInfo != null && flipInfo.getReason() == 1) {
                    owner.priorityUserIds.add(i);
                }
            }
            UserDatabase.getInstance().flipDao.removeUserFlipInfo(uids);
            owner.pendingLikeMap.remove(rid.getId());
        }
    }
}
