/*
 * FlipLabelAnimator calls onFlipLike when a label animation ends and onFlipDislike when one is
 * refused or cancelled.
 */
package com.zalsabex.ui.view.buddy.flip;

public interface FlipDragListener
{
    public abstract void onFlipLike(boolean like);
    public abstract void onFlipDislike(boolean like);
}
