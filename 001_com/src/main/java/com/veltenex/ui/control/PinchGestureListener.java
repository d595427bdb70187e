/*
 * Gesture callbacks for BBPinchImageView. A double tap zooms at the tap point and a touch down
 * stops any motion. A fling runs FlingRunnable when the view is at an edge and the scroller fling
 * otherwise, and both paths first stop whatever motion is already running.
 */
package com.veltenex.ui.control;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.veltenex.loop.LoopScheduler;

final class PinchGestureListener extends GestureDetector.SimpleOnGestureListener {

    final BBPinchImageView view;

    PinchGestureListener(BBPinchImageView bbpinchview) {
        super();
        view = bbpinchview;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionevent) {
        view.zoomAt((int) motionevent.getX(), (int) motionevent.getY());
        // Reports the tap as handled when the superclass does, or when the view is at either edge
        // after zooming.
        return super.onDoubleTap(motionevent) || view.atHorizontalEdge || view.atVerticalEdge;
    }

    @Override
    public final boolean onDown(MotionEvent motionevent) {
        view.flinging = false;
        view.scrollerRunnable.forceFinish();
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float x, float y) {
        // Stops both kinds of motion first, so two animations never move the matrix at the same
        // time.
        view.flinging = false;
        view.scrollerRunnable.forceFinish();
        if (view.atVerticalEdge || view.atHorizontalEdge) {
            // Only the vertical velocity is passed. The flag must be set before posting, because
            // FlingRunnable exits at once when it is clear.
            FlingRunnable flingRunnable = new FlingRunnable(view, 0, y);
            flingRunnable.view.flinging = true;
            LoopScheduler.getInstance().post(flingRunnable);
            return true;
        }
        else {
            // Uses the view size as the fling area, with the raw velocities truncated to int.
            view.scrollerRunnable.fling(
                    view.viewWidth, view.viewHeight, (int) x, (int) y);
            LoopScheduler.getInstance().post(view.scrollerRunnable);
            return true;
        }
    }
}
