/*
 * Builds a ChangeNotification message from the enabled flag, the timeSil flag, start and end times
 * and the zone, adds the inherited request id, and sends it as command 7 through sendRequest.
 */
package com.veltenex.request;

import Auth.C2S.ChangeNotification$Builder;

import com.veltenex.notify.bus.result.CommandResult;

public final class ChangeNotificationRequest extends BaseRequest {

    private boolean enabled;
    private boolean timeSil;
    private int start;
    private int end;
    private int zone;

    /**
     * Values are stored exactly as given, with no range check on start, end or zone.
     */
    public ChangeNotificationRequest(boolean enabled, boolean timeSil, int start, int end,
                              int zone) {
        this.enabled = enabled;
        this.timeSil = timeSil;
        this.start = start;
        this.end = end;
        this.zone = zone;
    }


    public final CommandResult start() throws InterruptedException {
        ChangeNotification$Builder builder = new ChangeNotification$Builder();
        builder.Enabled(enabled);
        builder.TimeSilence(this.timeSil);
        builder.StartTime(this.start);
        builder.EndTime(this.end);
        builder.TimeZone(this.zone);
        // The inherited requestId goes in as an okio ByteString of its full byte array.
        builder.RequestId(okio.ByteString.of(requestId.getBytes()));
        return sendRequest(7, builder.build());
    }
}
