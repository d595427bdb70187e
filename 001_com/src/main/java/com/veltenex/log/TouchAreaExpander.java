/*
 * A Runnable that enlarges a view's touch target by expandPx on every side by installing a
 * TouchDelegate on its parent.
 */
package com.veltenex.log;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchAreaExpander implements Runnable {
    final View targetView;
    final int expandPx;

    TouchAreaExpander(View targetView, int expandPx) {
        this.targetView = targetView;
        this.expandPx = expandPx;
    }

    @Override
    public final void run() {
        if (targetView.getParent() instanceof View) {
            Rect r = new Rect();
            // getHitRect gives the bounds in the parent's coordinates, which the parent's delegate
            // expects. Setting the delegate replaces any delegate the parent already had.
            this.targetView.getHitRect(r);
            r.left -= expandPx;
            r.right += expandPx;
            r.top -= expandPx;
            r.bottom += expandPx;

            TouchDelegate del = new TouchDelegate(r, this.targetView);
            ((View) this.targetView.getParent()).setTouchDelegate(del);
        }
    }
}
