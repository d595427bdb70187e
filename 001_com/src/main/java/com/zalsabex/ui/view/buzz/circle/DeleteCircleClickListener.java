/*
 * Click handler for the delete button that setCircleId shows for an existing circle. It opens a
 * confirm box anchored at the clicked view and passes the answer to the view's shared
 * deleteConfirmCallback.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.log.ResourceUtil;

final class DeleteCircleClickListener implements View.OnClickListener {
    final BTBuzzCircleInfoView view;
    
    DeleteCircleClickListener(BTBuzzCircleInfoView view) {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v) {
        BaseConfirmBox confirm = new BaseConfirmBox(view.getContext(), ResourceUtil.getString(R.string.label_buzz_delete_circle_prompt));
        confirm.setCallback(view.deleteConfirmCallback);
        confirm.showAtCenter(v);
    }
    
}
