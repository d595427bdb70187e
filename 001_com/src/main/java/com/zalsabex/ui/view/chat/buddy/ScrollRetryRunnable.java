/*
 * Repeats the bottom-minus-unread selection once the posted task runs, then resets the owner's
 * scroll and refresh states to 0.
 */
package com.zalsabex.ui.view.chat.buddy;

class ScrollRetryRunnable implements Runnable {

    final ScrollBottomRunnable owner;

    /* package */ScrollRetryRunnable(ScrollBottomRunnable scrollBottomRunnable) {
        owner = scrollBottomRunnable;
    }

    @Override
    public void run() {
        // The list or its adapter may be gone by the time this posted task runs; then nothing is
        // selected and the states stay unchanged.
        if (owner.owner.listView != null) {
            if (owner.owner.listView.getAdapter() != null) {
                int index = owner.owner.listView.getAdapter().getCount() - 1;
                owner.owner.listView.setSelection(index - owner.owner.unreadCount - owner.owner.unreadStart);
                BuddyChatViewHost.setScrollState(owner.owner, 0);
                BuddyChatViewHost.setRefreshState(owner.owner, 0);
            }
        }
    }
}
