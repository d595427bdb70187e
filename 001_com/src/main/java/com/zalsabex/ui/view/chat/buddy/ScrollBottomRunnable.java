/*
 * Scrolls the owner's list to its last row, moved up by unreadCount and unreadStart. It then posts
 * a ScrollRetryRunnable that repeats the same selection on a later pass.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.log.Logger;

class ScrollBottomRunnable implements Runnable {

    final BuddyChatViewHost owner;

    /* package */ScrollBottomRunnable(BuddyChatViewHost buddyChatViewHost) {
        owner = buddyChatViewHost;
    }

    @Override
    public void run() {
        final int cnt = owner.chatAdapter.getCount();

        Logger.d("Want Scroll bottom:%d", cnt);

        if (cnt > 0 && owner.listView != null) {
            owner.listView.clearFocus();
            int index = owner.listView.getAdapter().getCount() - 1;

            // With 30 rows, unreadCount 5 and unreadStart 2, the selected row is 29 - 5 - 2 = 22.
            owner.listView.setSelection(index - owner.unreadCount - owner.unreadStart);
            owner.listView.post(new ScrollRetryRunnable(ScrollBottomRunnable.this));
        }
    }
}
