/*
 * Opens buddy selection preloaded with the grid's current users. It then registers
 * memberSelectCallback under request code 1041, so the chosen members come back to the import
 * screen.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.manager.core.ActivityNavigator;

final class PlusButtonClickListener implements View.OnClickListener
{
    
    PlusButtonClickListener(BTBuzzGroupImportView importView)
    {
        this.view = importView;
    }
    
    final BTBuzzGroupImportView view;
    
    @Override
    public final void onClick(View clickedView)
    {
        ActivityNavigator.openBuddySelection(this.view.getActivity(), R.string.label_choose_circle_members, this.view.memberGrid.getUserList(), true);
        this.view.registerActivityForResultCallback(1041, this.view.memberSelectCallback);
    }
}
