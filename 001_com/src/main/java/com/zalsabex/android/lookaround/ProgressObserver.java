/*
 * Observer that passes a Boolean to LookAroundView.setProgressVisible. A null or false value hides
 * the progress.
 */
package com.zalsabex.android.lookaround;

import android.arch.lifecycle.Observer;

final class ProgressObserver<T>
implements Observer<T> {
    final LookAroundView view;

    @Override
    public final void onChanged(Object object) {
        Boolean visible = (Boolean) object;
        LookAroundView.setProgressVisible(this.view, Boolean.TRUE.equals(visible));
    }

    ProgressObserver(LookAroundView lookAroundView) {
        this.view = lookAroundView;
    }
}
