/*
 * Observer that ignores the emitted value and, on each change, asks the view's model to check
 * permissions and load.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.Observer;

final class LookAroundRefreshObserver<T> implements Observer<T> {

    final LookAroundView view;

    @Override
    public final void onChanged(T t) {
        LookAroundView.getModel(view).checkPermissionsAndLoad();
    }

    LookAroundRefreshObserver(LookAroundView view) {
        this.view = view;
    }

}
