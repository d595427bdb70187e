/*
 * Sends a follow request carrying the given status for one user as a background job that needs the
 * network, and posts FOLLOW_USER_FAIL on the event bus when the task gives no notify result.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.veltenex.log.Logger;
import com.birbit.android.jobqueue.Params;
import com.ixtefen.android.talktalk.plugin.network.request.packet.FollowTask;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.FollowRequest;
import com.ixtefen.android.talktalk.protocol.FollowStatus;

public final class FollowSingerJob extends BaseJob {
    private int userId;
    private FollowStatus status;

    public FollowSingerJob(int userId, FollowStatus status) {
        // Every instance shares the key "follow_singer", so while one is pending, BaseJob skips
        // any later one until the key is removed. The job has priority 5 and waits for a network
        // connection.
        super(new Params(5).requireNetwork(), "follow_singer");
        this.userId = userId;
        this.status = status;
    }

    @Override
    public final void doRun() {
        FollowRequest request = new FollowRequest(userId, status);
        Logger.info("follow begin %s", request.toString());

        FollowTask task = new FollowTask(request);
        // A null notify counts as failure. The failure event is posted and "follow done" is not
        // logged.
        if (task.getNotify() == null) {
            Logger.error("follow fail");
            EventBus2.post("FOLLOW_USER_FAIL");
            return;
        }

        Logger.info("follow done");
    }
}
