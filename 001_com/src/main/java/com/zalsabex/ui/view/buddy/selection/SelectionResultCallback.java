/*
 * Turns the public account picker's result into the buddy picker's own result. Picking an account
 * therefore ends both screens with the same reply that a buddy tap gives.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ResultCallback;

final class SelectionResultCallback
    implements ResultCallback
{

    SelectionResultCallback(BuddySelectionListController buddychatlistcontroller)
    {
        controller = buddychatlistcontroller; 
		
    }
    final BuddySelectionListController controller;
  
    public final void run(int i, Object obj)
    {
        // Only RESULT_OK (-1) counts, and a missing "selection_result" extra also reads as -1. An
        // extra of 42 is passed on as RESULT_USER_ID 42, while no extra leaves the picker open.
        if(i == -1)
        {
            int j = ((Intent)obj).getIntExtra("selection_result", -1);
            if(j != -1)
            {
                Activity activity = controller._getHostView().getActivity();
                Intent intent = new Intent();
                intent.putExtra(BTBuddySelectActivity.RESULT_USER_ID, j);
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }

 
}
