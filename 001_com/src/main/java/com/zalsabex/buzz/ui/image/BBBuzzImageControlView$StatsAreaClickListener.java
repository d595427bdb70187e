/*
 * Click handler that opens the detail screen for the control view's photo item, passing false as
 * the third argument, where the comment button's handler passes true.
 */
package com.zalsabex.buzz.ui.image;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

class BBBuzzImageControlView$StatsAreaClickListener implements View.OnClickListener
{
    final BBBuzzImageControlView this$0;

    BBBuzzImageControlView$StatsAreaClickListener(BBBuzzImageControlView controlView)
    {
        super();
        this$0 = controlView;
    }

    public void onClick(View view)
    {
        ActivityNavigator.openBuzzDetail(this$0.getContext(), this$0.mPhotoInfo.getItemInfo().getItemId(), false, null, -1L);
    }
}
