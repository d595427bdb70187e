package com.zalbedor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's event recorder behind BeeAnalyticsService (the SDK is not
 * served by any registry). Events are kept in memory; nothing leaves the device: a send check
 * drops the events recorded since the last one.
 */
public final class BeeAnalyticsManager {
    private static final BeeAnalyticsManager instance = new BeeAnalyticsManager();
    private static final List<String> pendingEvents = new ArrayList<String>();
    private Context context;

    private BeeAnalyticsManager() {
    }

    public static BeeAnalyticsManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void recordEvent(String cmd, String description, int userId, String country) {
        synchronized (pendingEvents) {
            pendingEvents.add(cmd + "|" + description + "|" + userId + "|" + country);
        }
        AnalyticsLog.log("event " + cmd + " user " + userId);
    }

    public void recordInstallation(Context context, String description, String channel, int apiLevel, String deviceInfo,
            int appVersion, String referrer, String manufacturer, String appKey) {
        recordEvent("installation", description + "|" + channel + "|" + apiLevel + "|" + appVersion, 0, "");
    }

    /**
     * True when events were recorded since the last check (the service then checks again a period
     * later), false when there was nothing to send.
     */
    public boolean shouldSendEvents() {
        synchronized (pendingEvents) {
            boolean any = !pendingEvents.isEmpty();
            pendingEvents.clear();
            return any;
        }
    }
}
