/*
 * Opens the buddy picker titled label_select_contacts, passing the grid's current members and
 * false.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.core.ActivityNavigator;

final class MemberPickClickListener
        implements View.OnClickListener {

    final BTBlackListUserView view;

    MemberPickClickListener(BTBlackListUserView gotView) {
        view = gotView;
    }

    @Override
    public final void onClick(View view1) {
        ActivityNavigator.openBuddySelection(view.getActivity(), R.string.label_select_contacts, view.userGrid.getUserList(), false);
    }
}
