package com.veltenex.manager.notification;

import com.veltenex.notify.NotificationCenter;

/**
 * Notifications about answers from the server that screens wait for: a report was accepted
 * (onReportAck) or refused (onReportAckError). Listeners register and unregister on each.
 */
public class NetworkNotificationManager {

    private static NetworkNotificationManager sInstance;

    private final NotificationCenter mReportAck = new NotificationCenter("report_ack");
    private final NotificationCenter mReportAckError = new NotificationCenter("report_ack_error");

    private NetworkNotificationManager() {
    }

    public static synchronized NetworkNotificationManager getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkNotificationManager();
        }
        return sInstance;
    }

    public NotificationCenter onReportAck() {
        return mReportAck;
    }

    public NotificationCenter onReportAckError() {
        return mReportAckError;
    }
}
