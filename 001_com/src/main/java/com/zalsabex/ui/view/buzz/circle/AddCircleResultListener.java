/*
 * Handles the result that BTBuzzAddCircleView registers under request code 1057. On success it may
 * open circle info for a returned group, then closes the add-circle screen.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class AddCircleResultListener implements ActivityResultCallback {
    final BTBuzzAddCircleView view;
    
    AddCircleResultListener(BTBuzzAddCircleView view) {
        this.view = view;
    }
    
    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = (Intent) data;
            // A missing group_id extra reads as -1. In that case no info screen opens, but the
            // screen still closes because the result was OK.
            long groupId = intent.getLongExtra("group_id", -1);
            if (groupId != -1) {
                BTBuzzCircleInfoActivity.startWithGroupId(view.getActivity(), groupId);
            }
            view.finishActivity();
        }
    }
    
}
