// Stand-in for com.google.android.gms.gcm.GcmNetworkManager from play-services-gcm, which no Maven
// registry serves. There is no Play Services scheduler here: a scheduled task runs once, on a
// background thread, after the start of its window, by calling its service's onRunTask.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, ScheduledFuture<?>> pending = new HashMap<String, ScheduledFuture<?>>();

    private GcmNetworkManager() {
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }

    /** A task with the tag of a pending one replaces it. */
    public synchronized void schedule(final OneoffTask task) {
        ScheduledFuture<?> old = pending.remove(task.getTag());
        if (old != null) {
            old.cancel(false);
        }
        pending.put(task.getTag(), executor.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (GcmNetworkManager.this) {
                    pending.remove(task.getTag());
                }
                try {
                    GcmTaskService service = task.getService().newInstance();
                    service.onRunTask(new TaskParams(task.getTag()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, task.getWindowStart(), TimeUnit.SECONDS));
    }
}
