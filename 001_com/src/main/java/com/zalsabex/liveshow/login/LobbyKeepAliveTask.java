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
        super((new Params(1)).groupBy("AUTH"), "LobbyKeepAlive");
    }

    @Override
    protected final void execute() throws IOException {
        if(AppContext.getInstance().getNetwork().isLobbyConnected()) {
            HelloJob heartbeat = new HelloJob();
            if(!heartbeat.isAlive()) {
                Logger.debug("[lobby] keep alive check fails");
                // Throwing hands the failure to shouldRetry.
                throw new IOException("cannot confirm the connection with our lobby server");
            } else {
                Logger.debug("[lobby] keep alive check ok");
                LobbyKeepAliveBroadcastReceiver.scheduleKeepAlive(this.getContext());
            }
        }
    }

    @Override
    protected final RetryConstraint shouldRetry(Throwable throwable, int runCount) {
        return runCount > 2?RetryConstraint.CANCEL:RetryConstraint.createExponentialBackoff(runCount, 200L);
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        // A cancelled job that finds the lobby still connected stops all connections.
        if(AppContext.getInstance().getNetwork().isLobbyConnected()) {
            Logger.debug("[lobby] keep Alive - break the connection and try again");
            AppContext.getInstance().getNetwork().stopConnections();
        }

    }
}
