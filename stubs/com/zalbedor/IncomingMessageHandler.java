package com.zalbedor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the analytics SDK's handler of messages sent to a bound BeeAnalyticsService (the
 * SDK is not served by any registry): message 2 records the event in its data, with the same keys
 * as the service's "record event" command; other messages are logged.
 */
public class IncomingMessageHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            Bundle data = msg.getData();
            BeeAnalyticsManager.recordEvent(data.getString("cmd", "na"), data.getString("description", ""),
                    data.getInt("userid", 0), data.getString("country", ""));
        } else {
            AnalyticsLog.log("invalid message received");
        }
    }
}
