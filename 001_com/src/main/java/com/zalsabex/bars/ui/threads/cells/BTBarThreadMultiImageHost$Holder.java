/*
 * Holds the three thumbnail views of a multi-image thread row and dims them along with the rest of
 * the row when the row is not highlighted.
 */
package com.zalsabex.bars.ui.threads.cells;

import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;

class BTBarThreadMultiImageHost$Holder extends BTBarThreadsBaseItemHost.ThreadBaseHolder
{
    BTBarThreadThumbView mThumbOne;
    BTBarThreadThumbView mThumbThree;
    BTBarThreadThumbView mThumbTwo;
    
    @Override
    public void setHighlight(final boolean isHighlight) {
        super.setHighlight(isHighlight);
        // Highlighted rows show their thumbnails fully opaque, and other rows show them at 60
        // percent opacity.
        final float alpha = isHighlight ? 1.0f : 0.6f;
        this.mThumbOne.setAlpha(alpha);
        this.mThumbTwo.setAlpha(alpha);
        this.mThumbThree.setAlpha(alpha);
    }
}
