package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.ContentResolver;
import android.text.TextUtils;

import com.veltenex.log.Logger;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.ixtefen.android.talktalk.plugin.core.AppContext;
import com.ixtefen.android.talktalk.plugin.core.BlacklistStore;
import com.ixtefen.android.talktalk.plugin.core.FollowNotifyManager;
import com.ixtefen.android.talktalk.plugin.core.LoginSession;
import com.ixtefen.android.talktalk.plugin.core.TransactionStore;
import com.ixtefen.android.talktalk.plugin.core.VersionChecker;
import com.ixtefen.android.talktalk.plugin.data.ReservedHolder;
import com.ixtefen.android.talktalk.plugin.network.NetworkManager;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

import java.io.IOException;

/**
 * Base for keyed jobs. A job with a non-empty key runs only if no other job holding the same key
 * is registered in JobQueueManager.
 */
public class BaseJob extends Job {
    private String key = null;
    /**
     * Starts true so keyless jobs always run. It becomes false only when addJob reports the key as
     * taken, and it is volatile so the value written in onAdded() is seen by later readers on other
     * threads.
     */
    private volatile boolean queued = true;

    EventBus2 eventBus;
    VersionChecker versionChecker;
    LoginSession loginSession;
    com.google.gson.Gson gson;
    NetworkManager networkManager;
    JobRunner jobQueueManager;
    FollowNotifyManager followNotifyManager;
    BlacklistStore blacklistStore;
    ReservedHolder reservedHolder;
    TransactionStore transactionStore;
    ContentResolver contentResolver;

    /**
     * Every collaborator is read from the AppContext singleton here, so AppContext must be set up
     * before any job is constructed.
     */
    public BaseJob(Params params, String key) {
        super(params);
        this.key = key;
        eventBus = AppContext.getInstance().getServiceManager();
        versionChecker = AppContext.getInstance().getVersionChecker();
        loginSession = AppContext.getInstance().getSession();
        gson = AppContext.getInstance().getGson();
        networkManager = AppContext.getInstance().getNetwork();
        jobQueueManager = AppContext.getInstance().getChannelManager();
        followNotifyManager = AppContext.getInstance().getFollowNotify();
        blacklistStore = AppContext.getInstance().getBlacklistStore();
        reservedHolder = AppContext.getInstance().getUserManager();
        transactionStore = AppContext.getInstance().getTransactionStore();
        contentResolver = AppContext.getInstance().getContentResolver();
    }

    @Override
    public final void onAdded() {
        // a job whose key is already queued is skipped
        if (!TextUtils.isEmpty(key)) {
            // addJob returns false on a duplicate. That disables both the body and the key release
            // below, so only the job that claimed the key ever removes it.
            queued = jobQueueManager.addJob(key);
        }
    }

    /**
     * Runs the body only for the key owner and releases the key after a normal return. If doRun
     * throws, the key is not released here.
     */
    @Override
    public final void onRun() throws IOException {
        if (queued) {
            doRun();
        }

        // A skipped duplicate must not free the key that the running job still holds.
        if (queued && !TextUtils.isEmpty(key)) {
            jobQueueManager.removeJob(key);
        }
    }

    /**
     * Subclass hook. It runs only when this job owns its key or has no key.
     */
    protected void doRun() throws IOException {

    }

    /**
     * Uses the same ownership check as onRun(), then always calls afterCancel, even for a skipped
     * duplicate.
     */
    @Override
    protected final void onCancel(int cancelReason, Throwable throwable) {
        if (!TextUtils.isEmpty(key) && queued) {
            jobQueueManager.removeJob(key);
        }

        afterCancel();
    }

    protected void afterCancel() {

    }

    /**
     * Logs every failure and returns RetryConstraint.CANCEL whatever the throwable or runCount.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Logger.exception(throwable);
        return RetryConstraint.CANCEL;
    }
}
