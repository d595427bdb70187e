/*
 * Continuation that GiftBannerNotifyHandler attaches to its background mapping task; it runs on
 * the UI-thread executor and posts the task's LevelItem as a DataBannerNotifyEvent.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

final class GiftBannerCallback implements bolts.Continuation {
    final GiftBannerNotifyHandler handler;

    GiftBannerCallback(GiftBannerNotifyHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object then(bolts.Task task) {
        // A task whose result is null posts nothing; in every case then returns null.
        if (task.getResult() != null) {
            LevelItem item = (LevelItem) task.getResult();
            Event2 event = new Event2("DataBannerNotifyEvent");
            event.put("data", item);
            EventBus2.post(event);
        }
        return null;
    }
}
