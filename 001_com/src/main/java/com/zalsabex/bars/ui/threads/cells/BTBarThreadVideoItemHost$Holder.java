/*
 * Holds the views of a video thread row. After the base holder applies its own highlight, it
 * switches the body text color and the video cover opacity to match the row's highlight state.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.ixtefen.android.widget.BTextView;

public final class BTBarThreadVideoItemHost$Holder extends BTBarThreadsBaseItemHost.ThreadBaseHolder
{
    protected BTBarThreadThumbView mVideoCover;
    protected BTextView mContent;
    protected View mDivider;

    @Override
    public final void setHighlight(final boolean isHighlight) {
        super.setHighlight(isHighlight);
        final Context context = this.mContent.getContext();
        // A highlighted row gets primary gray text and an opaque cover. Otherwise the row gets the
        // disabled text color and a cover at 60 percent opacity. The early return keeps the two
        // branches apart.
        if (isHighlight) {
            this.mContent.setTextColor(context.getResources().getColor(R.color.bt_legacy_primary_gray));
            this.mVideoCover.setAlpha(1.0f);
            return;
        }
        this.mContent.setTextColor(context.getResources().getColor(R.color.text_color_disable));
        this.mVideoCover.setAlpha(0.6f);
    }
}
