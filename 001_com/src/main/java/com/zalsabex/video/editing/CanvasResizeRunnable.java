/*
 * Carries a prepared CoordinatorLayout params object for the doodle canvas and applies it when
 * run. CanvasSizeListener posts it to the canvas, so the resize happens from the view's message
 * queue rather than inside the video size callback.
 */
package com.zalsabex.video.editing;

import com.veltenex.log.Logger;

final class CanvasResizeRunnable implements Runnable
{
    final CanvasSizeListener outer;
    final android.support.design.widget.CoordinatorLayout.LayoutParams layoutParams;

    CanvasResizeRunnable(CanvasSizeListener outer, android.support.design.widget.CoordinatorLayout.LayoutParams layoutParams)
    {
        this.outer = outer;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run()
    {
        Logger.logInfo("mDoodleCanvasView resize %d,%d", this.layoutParams.width, layoutParams.height);
        // The params object is the canvas's own, already edited; setting it again is what requests
        // a new layout pass.
        outer.activity.doodleCanvas.setLayoutParams(layoutParams);
    }
}
