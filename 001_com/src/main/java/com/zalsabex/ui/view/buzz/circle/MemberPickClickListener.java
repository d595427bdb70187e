/*
 * Plus button of the member grid. It opens buddy selection titled for choosing circle members and
 * passes along the grid's current ids.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.core.ActivityNavigator;

final class MemberPickClickListener implements View.OnClickListener {
    final BTBuzzCircleInfoView view;
    
    MemberPickClickListener(BTBuzzCircleInfoView view) {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v) {
        ActivityNavigator.openBuddySelection(view.getActivity()
                , R.string.label_choose_circle_members, view.memberGrid.getUserList(), true);
    }
    
}
