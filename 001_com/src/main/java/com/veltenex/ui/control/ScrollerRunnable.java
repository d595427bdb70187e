/*
 * Runs a fling of BBPinchImageView's image matrix with a scroller chosen by platform version.
 * fling sets up a virtual area, starts the scroller from its centre and records that position. run
 * then moves the matrix by each change in scroller position, posts itself for the next animation
 * frame and checks the image edges. It stops once the scroller finishes. forceFinish, called on
 * touch down and before a new fling, halts the scroller.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.os.Build;

import com.veltenex.ui.control.compat.ScrollerApi;
import com.veltenex.ui.control.compat.ScrollerCupcake;
import com.veltenex.ui.control.compat.ScrollerGingerbread;
import com.veltenex.ui.control.compat.ScrollerIcs;
import com.veltenex.ui.control.compat.ViewCompat;

final class ScrollerRunnable implements Runnable {
    final BBPinchImageView view;

    private final ScrollerApi scroller;

    /**
     * Scroller position from the previous frame. run translates the matrix by the difference from
     * it.
     */
    private int lastX;
    private int lastY;

    public ScrollerRunnable(BBPinchImageView pinchImageView2, Context context) {
        view = pinchImageView2;

        // API levels below 9 use the Cupcake scroller, 9 to 13 use Gingerbread, and 14 and up use
        // ICS.
        if (Build.VERSION.SDK_INT < 9) {
            this.scroller = new ScrollerCupcake(context);
        } else if (Build.VERSION.SDK_INT < 14) {
            this.scroller = new ScrollerGingerbread(context);
        } else {
            this.scroller = new ScrollerIcs(context);
        }
    }

    public final void forceFinish() {
        this.scroller.forceFinished(true);
    }

    public final void fling(final int viewWidth, final int viewHeight, final int velocityX,
            final int velocityY) {

        int maxX = viewWidth;
        int maxY = viewHeight;

        // stretch the fling area to follow the direction of the velocity
        if (velocityY != 0) {
            // Example: a 1000 by 1000 view with velocities 3000 and 1000 has a ratio of 3, which
            // beats 1. So maxX becomes 3000 * 1000 / 1000 = 3000 and the area is 3000 by 1000.
            final float ratio = (float) Math.abs(velocityX) / Math.abs(velocityY);
            final float initialRatio = (float) viewWidth / viewHeight;
            if (ratio > initialRatio) {
                maxX = Math.abs(velocityX) * viewHeight / Math.abs(velocityY);
            }
            else {
                // Avoids dividing by zero on a purely vertical fling. A zero velocityY skips the
                // stretching altogether.
                if (velocityX != 0) {
                    maxY = Math.abs(velocityY) * viewWidth / Math.abs(velocityX);
                }
            }
        }

        // Starting in the middle leaves room to move either way within 0 to max.
        int startX = maxX / 2;
        int startY = maxY / 2;
        lastX = startX;
        lastY = startY;
        // Velocities are negated and divided by the view scale, so at scale 2 a finger velocity of
        // 1000 becomes -500. run moves by last minus new, which turns this back into the finger's
        // direction.
        this.scroller.fling(startX, startY, -(int) (velocityX / view.getScale()), -(int) (velocityY / view.getScale()), 0,
                maxX, 0, maxY, 0, 0);
    }

    @Override
    public final void run() {
        // Does nothing once the scroller has finished, so the loop ends there or when
        // computeScrollOffset returns false.
        if (!(this.scroller.isFinished() || this.view == null)) {
            if (this.scroller.computeScrollOffset()) {
                int newX = this.scroller.getCurrX();
                int newY = this.scroller.getCurrY();
                this.view.imageMatrix.postTranslate(this.lastX - newX, this.lastY - newY);
                this.view.setImageMatrix(this.view.imageMatrix);
                this.lastX = newX;
                this.lastY = newY;
                ViewCompat.postOnAnimation(this.view, this);
                this.view.checkEdges();
            }
        }
    }
}
