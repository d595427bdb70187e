/*
 * Disconnect button: after the shared 3000 ms tap guard, it opens a centred confirmation dialog
 * whose callback is the view's shared UnbindConfirmListener.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.ui.control.BaseConfirmBox;

final class UnbindClickListener implements View.OnClickListener {
    final BTLinkFacebookView view;

    UnbindClickListener(BTLinkFacebookView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (TimeUtils.nowMillis() - this.view.lastClickTime >= 3000L) {
            this.view.lastClickTime = TimeUtils.nowMillis();
            BaseConfirmBox confirmDialog = new BaseConfirmBox(this.view.getActivity(), ResourceUtil.getString(R.string.alert_confirm_fb_unbind));
            confirmDialog.setCallback(view.unbindListener);
            // Set before the dialog is shown so the confirm step unbinds the facebook account;
            // nothing else in this code assigns the field.
            view.unbindListener.accountType = "facebook";
            confirmDialog.showAtCenter(this.view);
        }
    }
}
