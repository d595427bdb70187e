/*
 * Runs a fling of the pinch image one frame at a time while the view's flinging flag is set,
 * posting itself again every 25 ms. Each frame moves the matrix by a fortieth of the remaining
 * amounts, then reduces those amounts by 300.
 */
package com.veltenex.ui.control;

import com.veltenex.loop.LoopScheduler;

final class FlingRunnable implements Runnable
{
    float remainingX;
    float remainingY;
    final BBPinchImageView view;

    public FlingRunnable(BBPinchImageView bbpinchview, float f, float f1)
    {
        view = bbpinchview;
        remainingX = 0.0F;
        remainingY = 0.0F;
        remainingX = 0.0F;
        remainingY = f1;
    }

    @Override
    public final void run()
    {
        if (view.flinging)
        {
            // Stops once both remainders are within 300. For example, a vertical remainder of 1000
            // moves 25, 17.5 and 10 px over three frames (1000, 700, 400 divided by 40), and at
            // 100 the fling ends.
            if (!(Math.abs(remainingX) > 300F) && !(Math.abs(remainingY) > 300F))
            {
                view.flinging = false;
            }
            else
            {
                view.imageMatrix.postTranslate(remainingX / 40F, remainingY / 40F);
                remainingY = remainingY > 0.0F ? remainingY - 300F : remainingY + 300F;
                remainingX = remainingX > 0.0F ? remainingX - 300F : remainingX + 300F;
                // checkEdges runs when each axis is either not at an edge, or has its bottom or
                // right at or past its limit with no positive remainder. Otherwise
                // handleEdgeReached is called with the vertical edge flag.
                if ((view.imageRect.bottom >= view.bottomLimit && !(remainingY > 0.0F) || !view.atVerticalEdge)
                        && (view.imageRect.right >= view.rightLimit && !(remainingX > 0.0F) || !view.atHorizontalEdge))
                    view.checkEdges();
                else
                    view.handleEdgeReached(view.atVerticalEdge);
                // Posting again keeps the loop going. Only the flinging flag stops it, and
                // PinchGestureListener.onDown and onFling also clear that flag.
                LoopScheduler.getInstance().postDelayed(this, 25);
            }
        }
    }
}
