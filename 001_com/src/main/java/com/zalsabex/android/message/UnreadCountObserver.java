package com.zalsabex.android.message;

import android.arch.lifecycle.Observer;

/**
 * Rebuilds the action bar when the unread count changes; the contacts button shows its red dot
 * while the count is positive.
 */
final class UnreadCountObserver implements Observer<Integer> {
    private final MessageView view;

    UnreadCountObserver(MessageView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Integer count) {
        MessageView.updateActionBar(view, count != null && count > 0);
    }
}
