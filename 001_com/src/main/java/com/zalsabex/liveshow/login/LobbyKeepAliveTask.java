/*
 * Background job that checks the lobby link with a HelloJob heartbeat. A live heartbeat schedules
 * the next keep-alive alarm. A failed one throws, and the job queue reruns the job with
 * exponential backoff until shouldReRunOnThrowable cancels it; afterCancel then stops the
 * connections if the lobby still reports connected. When the lobby is not connected, the job does
 * nothing and schedules no further alarm.
 */
package com.zalsabex.liveshow.login;

import com.zalsabex.liveshow.broadcast.LobbyKeepAliveBroadcastReceiver;
import com.veltenex.log.Logger;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.jobs.BaseJob;
import com.ixtefen.android.talktalk.plugin.network.request.HelloJob;

import java.io.IOException;

public final class LobbyKeepAliveTask extends BaseJob {
    public LobbyKeepAliveTask() {
        // Priority 1 in the AUTH group; the job queue runs jobs that share a group one at a time.
        super((new Params(1)).groupBy("AUTH"), "LobbyKeepAlive");
    }

    @Override
    protected final void doRun() throws IOException {
        if(AppContext.getInstance().getNetwork().isLobbyConnected()) {
            HelloJob heartbeat = new HelloJob();
            if(!heartbeat.isAlive()) {
                Logger.debug("[lobby] keep alive check fails");
                // Throwing hands the failure to shouldReRunOnThrowable.
                throw new IOException("cannot confirm the connection with our lobby server");
            } else {
                Logger.debug("[lobby] keep alive check ok");
                LobbyKeepAliveBroadcastReceiver.scheduleKeepAlive(this.getApplicationContext());
            }
        }
    }

    @Override
    protected final RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Returns CANCEL once runCount exceeds 2. Runs 1 and 2 get an exponential backoff with a
        // 200 ms base.
        return runCount > 2?RetryConstraint.CANCEL:RetryConstraint.createExponentialBackoff(runCount, 200L);
    }

    @Override
    protected final void afterCancel() {
        super.afterCancel();
        if(AppContext.getInstance().getNetwork().isLobbyConnected()) {
            Logger.debug("[lobby] keep Alive - break the connection and try again");
            AppContext.getInstance().getNetwork().stopConnections();
        }

    }
}
