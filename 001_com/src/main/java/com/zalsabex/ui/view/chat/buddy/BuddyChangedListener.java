/*
 * Refreshes the owning buddy chat view when a notification carries an Integer equal to its
 * buddyId; any other id is ignored.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.notify.Listener;

class BuddyChangedListener implements Listener {

    final BuddyChatViewHost owner;

    /* package */BuddyChangedListener(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    public void fire(Object data) {
        if (((Integer) data).intValue() == owner.buddyId) {
            owner.refresh();
        }
    }
};
