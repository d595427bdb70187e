/*
 * View model that holds the discovery notification counts as LiveData and keeps a request id in
 * the preferences supplied by VideoNotifications. A refresh never blocks the caller: loadRequests
 * hands a VideoDiscoveryRefreshTask to a Bolts background thread. The static helpers give other
 * classes access to the private load and to the stored id.
 */
package com.zalsabex.android.video;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.Callable;

public final class VideoDiscoveryModel extends AndroidViewModel {

    @NonNull
    private android.arch.lifecycle.MutableLiveData<NotificationCounts> requests;

    public static final String getRequestId(VideoDiscoveryModel m) {
        final SharedPreferences pref = VideoNotifications.getPreferences(m.getApplication());
        // Returns an empty string when no id has been saved yet.
        final String oldId = pref.getString(VideoNotifications.getRequestIdKey(), "");
        return oldId;
    }

    public static final void saveRequestId(VideoDiscoveryModel m, String newId) {
        final SharedPreferences pref = VideoNotifications.getPreferences(m.getApplication());
        final SharedPreferences.Editor editor = pref.edit();
        editor.putString(VideoNotifications.getRequestIdKey(), newId);
        // apply writes to disk asynchronously, so the call returns before the value is persisted.
        // Later reads in this process already see the new value.
        editor.apply();
    }

    public static final void triggerRefresh(VideoDiscoveryModel m){
        m.loadRequests();
    }

    @NonNull
    public final android.arch.lifecycle.MutableLiveData<NotificationCounts> getRequests() {
        return this.requests;
    }

    public final void refresh() {
        loadRequests();
    }

    private final void loadRequests() {
        // Runs off the calling thread. The task receives this model, so it works against the
        // model's state.
        bolts.Task.callInBackground((Callable)(new VideoDiscoveryRefreshTask(this)));
    }

    public VideoDiscoveryModel(@NotNull Application app) {
        super(app);
        // The counts LiveData is a VideoDiscoveryLiveData built from this model.
        this.requests = (android.arch.lifecycle.MutableLiveData)(new VideoDiscoveryLiveData(this));
    }
}
