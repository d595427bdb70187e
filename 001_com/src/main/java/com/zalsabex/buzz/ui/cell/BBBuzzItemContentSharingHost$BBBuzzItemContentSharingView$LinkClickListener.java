/*
 * Click handler that opens the owning content-sharing view's URL in a web view, passing its title,
 * service id and context, all read from the view at click time.
 */
package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

class BBBuzzItemContentSharingHost$BBBuzzItemContentSharingView$LinkClickListener implements View.OnClickListener
{
    BBBuzzItemContentSharingHost$BBBuzzItemContentSharingView$LinkClickListener(BBBuzzItemContentSharingHost$BBBuzzItemContentSharingView view)
    {
        owner = view;
    }

    final BBBuzzItemContentSharingHost$BBBuzzItemContentSharingView owner;

    public void onClick(View view)
    {
        ActivityNavigator.openWebView(owner.mContext, owner.mUrl, owner.mTitle, owner.mServiceID, false);
    }
}
