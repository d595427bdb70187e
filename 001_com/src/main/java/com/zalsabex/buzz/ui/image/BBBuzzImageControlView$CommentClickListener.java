/*
 * Click handler that opens the detail screen for the control view's photo item, passing true as
 * the third argument, where the stats-area handler passes false.
 */
package com.zalsabex.buzz.ui.image;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

class BBBuzzImageControlView$CommentClickListener implements View.OnClickListener
{
    final BBBuzzImageControlView this$0;

    BBBuzzImageControlView$CommentClickListener(BBBuzzImageControlView controlView)
    {
        super();
        this$0 = controlView;
    }

    public void onClick(View view)
    {
        ActivityNavigator.openBuzzDetail(this$0.getContext(), this$0.mPhotoInfo.getItemInfo().getItemId(), true, null, -1L);
    }
}
