/*
 * Observer that casts each emitted value to Integer and passes it to the view's setupActionBar, so
 * the action bar is set up again on every change.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.Observer;

final class LookAroundCountObserver<T> implements Observer<T> {

    final LookAroundView view;

    @Override
    public final void onChanged(T t) {
        Integer countIt = (Integer) t;
        view.setupActionBar(countIt);
    }

    LookAroundCountObserver(LookAroundView view1) {
        this.view = view1;
    }

}
