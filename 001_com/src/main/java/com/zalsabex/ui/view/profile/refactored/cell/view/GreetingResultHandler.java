/*
 * Handles the Boolean outcome of sending a greeting on the UI thread. On true, it deletes the
 * stored non-buddy rows for the user, posts a chat-arrived event carrying the user id, and
 * publishes true to the greeting edit state. On false, it shows the direct reject dialog and also
 * publishes true.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.ui.view.buddy.add.BTAddBuddyDirectRejectDialog;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;

final class GreetingResultHandler implements Continuation {
    final GreetingInputCallback callback;

    GreetingResultHandler(GreetingInputCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        if ((Boolean) task.getResult() == true) {
            BuddyManager.getInstance();
            UserDatabase.getInstance().nonBuddyDao.deleteByUserId(callback.owner.userId);

            BusEvent event = new BusEvent();
            event.data = callback.owner.userId;
            // Posting the user id lets NonBuddyChatEventListener, which matches on that id, reload
            // the list and make the panel visible.
            EventBus2.getNetworkBus().postEvent("nonbody_chat_arrived", event);
            ManagerRegistry.getInstance().getGreetingEditState().publish(true);
        }
        else if ((Boolean) task.getResult() == false) {
            BTAddBuddyDirectRejectDialog dialog = new BTAddBuddyDirectRejectDialog(callback.owner.getContext());
            dialog.show();
            ManagerRegistry.getInstance().getGreetingEditState().publish(true);
        }
        return null;
    }
}
