/*
 * Observer that turns a Boolean into LookAroundView.setLoading. A null or false value clears the
 * loading state.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.Observer;

final class EmptyObserver<T>
implements Observer<T> {
    final LookAroundView view;

    @Override
    public final void onChanged(Object object) {
        Boolean empty = (Boolean) object;
        this.view.setLoading(Boolean.TRUE.equals(empty));
    }

    EmptyObserver(LookAroundView lookAroundView) {
        this.view = lookAroundView;
    }
}
