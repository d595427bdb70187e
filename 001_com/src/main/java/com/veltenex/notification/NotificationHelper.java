package com.veltenex.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import bolts.Task;

import com.zalsabex.resource.StringRes;
import com.veltenex.manager.NotificationSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * NotificationHelper manages all notification related operations.
 * NotificationHelper uses a factory that builds
 * notifications based on NotificationData.
 */
public final class NotificationHelper {

    /**
     * Shared by the builders for resources and by the build tasks.
     */
    final Context context;
    final NotificationManager manager;
    /**
     * Delays posting: each schedule call replaces the notification that is waiting and restarts
     * its delay.
     */
    DelayedNotifier notifier = new NotifyRunnable(this);

    /**
     * May be null; schedule then only persists the data and shows nothing.
     */
    NotificationFactory factory;

    /**
     * Loaded from NotificationSettings on the first schedule or cancelAll call. It grows with every enqueued
     * entry and only cancelAll empties it.
     */
    private List<NotificationData> pending;
    private NotificationChannel channel;

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        /* Setup Notification Channel for Android >= O */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing "zalsabex" channel is reused so its settings are not replaced; the
            // channel is created only when absent.
            channel = manager.getNotificationChannel("zalsabex");
            if (channel == null) {
                channel = new NotificationChannel("zalsabex",
                        context.getString(StringRes.label_notification), NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }
    }

    public final void setFactory(NotificationFactory factory) {
        this.factory = factory;
    }

    public final NotificationFactory getFactory() {
        return factory;
    }

    /**
     * Schedules a notification for the given data.
     *
     * @param data notification data used to build notification content
     */
    public final void enqueue(NotificationData data) {
        schedule(data);
    }

    /**
     * Null below Android O, where the constructor never assigns it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel getChannel() {
        return channel;
    }

    /* Actual scheduler used to instantiate and execute a new notification task */
    private synchronized void schedule(NotificationData data) {

        // Becomes false once any pending entry shares the id; stack then holds those entries in
        // pending order.
        boolean stacked = true;
        List<NotificationData> stack = new ArrayList<NotificationData>();

        if (pending == null) {
            pending = loadPending();
        }

        for (NotificationData data2: pending) {
            if (data2.getId() == data.getId()) {
                stack.add(data2);
                stacked = false;
            }
        }

        // data is always last in stack, after the earlier entries that share its id.
        stack.add(data);
        if (factory != null) {
            // The stacked form is used only when an earlier entry shares the id and data asks for
            // stacking.
            if (!stacked && data.isStacked()) {
                Task.callInBackground(new BuildStackedNotificationTask(this, data, stack))
                        .continueWith(new ShowStackedNotificationCallback(this, data), Task.UI_THREAD_EXECUTOR, null);
            } else {
                Task.callInBackground(new BuildNotificationTask(this, data))
                        .continueWith(new ShowNotificationCallback(this, data), Task.UI_THREAD_EXECUTOR, null);
            }
        }

        /* Persists the pending notifications */
        pending.add(data);
        // Written on every call, even when no factory is set.
        savePending(pending);
    }

    /* Clears the pending notification list and cancels notifications */
    public final synchronized void cancelAll() {
        if (this.pending == null) {
            this.pending = loadPending();
        }
        // Each pending id is cancelled, so every notification shown under those ids is removed.
        if (this.pending != null) {
            for (NotificationData data: this.pending) {
                manager.cancel(data.getId());
            }
            this.pending.clear();
        }
        // The saved list is loaded above when needed, so its entries are cancelled before it is
        // erased.
        savePending(null);
    }

    /* Saves the list of pending notifications */
    private static void savePending(List<NotificationData> pending) {
        // Null and empty both store "", which loadPending reads back as an empty list.
        if (pending == null || pending.isEmpty()) {
            NotificationSettings.getInstance()._setString("pending", "");
        } else {
            JSONArray array = new JSONArray();
            for (NotificationData data: pending) {
                // Each element is the record's JSON text stored as a string, hence the String cast
                // when loading.
                array.put(data.toString());
            }
            NotificationSettings.getInstance()._setString("pending", array.toString());
        }
    }

    /* Loads the saved list of pending notifications */
    private static List<NotificationData> loadPending() {
        String pending = NotificationSettings.getInstance()._getString("pending", "");
        List<NotificationData> list;

        if (TextUtils.isEmpty(pending)) {
            list = new ArrayList<NotificationData>();
        } else {
            list = new ArrayList<NotificationData>();

            // A JSONException ends the loop; records parsed before it stay in the list.
            try {
                JSONArray array = new JSONArray(pending);
                for (int i = 0; i < array.length(); ++i) {
                    list.add(NotificationData.fromJson((String) array.get(i)));
                }
            } catch (JSONException ignore) { }
        }

        return list;
    }
}
