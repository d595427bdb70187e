/*
 * Sends an add-buddy request off the UI thread and returns a Boolean for AddBuddyResultCallback.
 * Profiles opened from source 2, 6 or 11 with a known distance (not -1) use a direct
 * AddBuddyRequest; its payload carries the distance, and the local buddy state is written before
 * it is sent. Every other case goes through BuddyManager.updateBuddyState.
 */
package com.zalsabex.ui.view.profile.refactored;

import LocalApp.AuthCache.LocalRequestAddBuddyInfo$Builder;

import android.util.Pair;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.manager.BuddyManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.request.AddBuddyRequest;

import java.util.concurrent.Callable;

final class AddBuddyRequestTask implements Callable {
    final AddBuddyRequestListener parent;
    final int userId;
    final Pair pair;

    AddBuddyRequestTask(AddBuddyRequestListener parent, int userId, Pair pair) {
        this.parent = parent;
        this.userId = userId;
        this.pair = pair;
    }

    @Override
    public final Object call() throws InterruptedException {
        Boolean status;
        // The condition groups as (source is none of 2, 6, 11) OR (distance is -1). So source 6
        // with distance 40 takes the else branch, while source 6 with distance -1 takes this one.
        if (parent.profileView.source != 2 && parent.profileView.source != 6 && parent.profileView.source != 11
                || parent.profileView.distance == -1) {
            int userId = this.userId;
            int src = parent.profileView.source;
            String reason = (String) pair.second;
            BuddyManager.getInstance();
            BBExtraBuddyInfo buddyInfo = BuddyManager.getBuddyInfo(userId);
            boolean isRecommended = buddyInfo != null && buddyInfo.isRecommended();
            // A source of -1 is replaced by the stored buddy's source when that is not -1, and by
            // 8 otherwise.
            if (src == -1) {
                if (buddyInfo != null && buddyInfo.getSource() != -1) {
                    src = buddyInfo.getSource();
                } else {
                    src = 8;
                }
            }

            BuddyManager.getInstance();
            status = BuddyManager.updateBuddyState(userId, reason, src, isRecommended);
        } else {
            int userId = this.userId;
            String reason = (String) pair.second;
            int distance = parent.profileView.distance;
            int src = parent.profileView.source;
            BuddyManager.getInstance();
            BBExtraBuddyInfo buddyInfo = BuddyManager.getBuddyInfo(userId);
            boolean isRecommended = buddyInfo != null && buddyInfo.isRecommended();
            okio.ByteString payload = null;
            // The distance is wrapped in a LocalRequestAddBuddyInfo message, and its serialized
            // bytes become the request payload.
            if (distance != -1) {
                LocalRequestAddBuddyInfo$Builder payloadBuilder = new LocalRequestAddBuddyInfo$Builder();
                payloadBuilder.distance(distance);
                payload = okio.ByteString.of(payloadBuilder.build().toByteArray());
            }

            BuddyManager.getInstance();
            // The local buddy row is written before sending, with state 3 for a recommended user
            // and 2 otherwise, whatever send later returns.
            if (isRecommended) {
                UserDatabase.getInstance().buddyStore.updateState(userId, 3, 0, src);
            } else {
                UserDatabase.getInstance().buddyStore.updateState(userId, 2, 0, src);
            }

            AddBuddyRequest request = new AddBuddyRequest(userId, reason, src, payload);
            status = request.send();

        }

        return status;
    }
}
