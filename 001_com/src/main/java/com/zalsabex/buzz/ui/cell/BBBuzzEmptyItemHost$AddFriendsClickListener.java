/*
 * Click handler that opens the add-buddy screen through ActivityNavigator, using the context held
 * by the BBBuzzEmptyItemHost it was constructed with.
 */
package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

class BBBuzzEmptyItemHost$AddFriendsClickListener implements View.OnClickListener
{
    BBBuzzEmptyItemHost$AddFriendsClickListener(final BBBuzzEmptyItemHost host)
    {
        this.host = host;
    }

    final BBBuzzEmptyItemHost host;

    public void onClick(View view)
    {
        ActivityNavigator.openAddBuddy(this.host.mContext);
    }
}
