/*
 * Bus listener for the chat-arrived event. When the event's data equals the cell's user id, it
 * reloads that user's messages into the adapter, shows the request panel and refreshes the list.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.veltenex.manager.NonBuddyChatManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class NonBuddyChatEventListener extends MainThreadListener {
    final BBProfileNonBuddyChatItemView owner;

    NonBuddyChatEventListener(BBProfileNonBuddyChatItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // The data is unboxed as an Integer user id, and events for other users are ignored.
        if (event != null && (int) (Integer) event.data == owner.userId) {
            // Skips the update when the list view is null.
            if (owner.listView != null) {
                owner.adapter.messages = NonBuddyChatManager.getInstance().getNonBuddyMessages(owner.adapter.userId);
                owner.requestPanel.setVisibility(View.VISIBLE);
                owner.listView.refresh();
            }
        }
    }
}
