/*
 * Checks for a login response and, when one exists, posts a request to clear the show stack. It
 * then blocks for up to three seconds until ClearStackReceiver counts down the latch shared
 * through the activity. The response, possibly null, is the result.
 */
package com.zalsabex.liveshow;

import com.zalsabex.liveshow.login.LoginHelper;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ClearStackCallable implements Callable {
    final LiveEntryActivity activity;

    ClearStackCallable(LiveEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws InterruptedException {
        ZalsabexLoginResponse response = LoginHelper.getLoginResponse();
        if (response != null) {
            // The latch must be stored before the event is posted, otherwise a quick reply would
            // find no latch and the wait would run to its full timeout.
            activity.latch = new CountDownLatch(1);
            EventBus2.post("clear_show_stack");
            // The await result is ignored, so a timeout carries on exactly as a reply does.
            activity.latch.await(3000, TimeUnit.MILLISECONDS);
            // Reset so that a late reply finds null and does nothing.
            activity.latch = null;
        }
        return response;
    }
}
