/*
 * Observer that passes a Boolean to LookAroundView.setEmptyState. A null or false value turns the
 * empty state off.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.Observer;

final class RefreshObserver<T>
implements Observer<T> {
    final LookAroundView view;

    @Override
    public final void onChanged(Object object) {
        Boolean refreshing = (Boolean) object;
        this.view.setEmptyState(Boolean.TRUE.equals(refreshing));
    }

    RefreshObserver(LookAroundView lookAroundView) {
        this.view = lookAroundView;
    }
}
