/*
 * Layout step for a chat cell that moves the status view to the right of the content when the
 * content is short and the cell allows it.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.widget.RelativeLayout;

import com.veltenex.log.Dimens;

final class ItemLayoutRunnable implements Runnable
{
    final BBBaseItemUIView view;

    ItemLayoutRunnable(final BBBaseItemUIView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        // for a short content view, place the status view to the right of view 4097
        if (this.view.contentView.getHeight() < Dimens.unitSize * 4)
        {
            // Both checks must pass: the height is below four units (with unitSize 10, a height of
            // 35 qualifies and 40 does not), and alignStatusBeside is set.
            if ( this.view.alignStatusBeside )
            {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.view.statusView.getLayoutParams();
                params.addRule(RelativeLayout.RIGHT_OF, 4097);
                // The new rule takes effect only on a later layout pass, which this request
                // triggers.
                this.view.contentView.requestLayout();
            }
        }
    }
}
