/*
 * Listens only for "clear_show_stack_done" and counts down the latch that ClearStackCallable
 * placed on the activity, which releases its wait. A reply that arrives when no latch is set, or
 * after the latch has already reached zero, is ignored.
 */
package com.zalsabex.liveshow;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventReceiver;

final class ClearStackReceiver extends EventReceiver {
    final LiveEntryActivity activity;

    ClearStackReceiver(LiveEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onEvent(Context context, Event2 event) {
        switch (event.getName()) {
            case "clear_show_stack_done": {
                // Read once into a local because the waiting thread may reset the field to null at
                // any moment.
                CountDownLatch latch = activity.latch;
                if(latch!=null){
                    if(latch.getCount() > 0) {
                        latch.countDown();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected EventFilter getFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("clear_show_stack_done");
        return filter;
    }
}
