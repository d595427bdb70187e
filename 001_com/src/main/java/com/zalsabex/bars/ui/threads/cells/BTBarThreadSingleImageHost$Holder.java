/*
 * Holds the views of a single-image thread row. After the base holder applies its own highlight,
 * it switches the body text color and the thumbnail opacity to match the row's highlight state.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.ixtefen.android.widget.BTextView;

public final class BTBarThreadSingleImageHost$Holder extends BTBarThreadsBaseItemHost.ThreadBaseHolder
{
    BTBarThreadThumbView mBarThreadThumbView;
    BTextView mContent;
    View mDivider;
    
    @Override
    public final void setHighlight(final boolean isHighlight) {
        super.setHighlight(isHighlight);
        final Context context = this.mContent.getContext();
        // A highlighted row gets primary gray text and an opaque thumbnail. Otherwise the row gets
        // the disabled text color and a thumbnail at 60 percent opacity. The early return keeps
        // the two branches apart.
        if (isHighlight) {
            this.mContent.setTextColor(context.getResources().getColor(R.color.bt_legacy_primary_gray));
            this.mBarThreadThumbView.setAlpha(1.0f);
            return;
        }
        this.mContent.setTextColor(context.getResources().getColor(R.color.text_color_disable));
        this.mBarThreadThumbView.setAlpha(0.6f);
    }
}
