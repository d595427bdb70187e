/*
 * Post button on the buzz action bar with the edit icon. A tap opens ComposeMenu anchored to the
 * tapped view and passes along the selected tab index.
 */
package com.zalsabex.ui.view.buzz;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class PostActionButton extends BadgeItem
{

    PostActionButton(BTBuzzView btbuzzview)
    {
        super();
        buzzView = btbuzzview;
 
    }

    public final int getDrawable() {
		return R.drawable.titlebar_ic_edit_a;
	}

    public final void doAction(View view) {
		buzzView.menuHandler.showComposeMenu(view, buzzView.getContext(), buzzView.tabView.getSelectedIndex());
    }

    final BTBuzzView buzzView;
   
}
