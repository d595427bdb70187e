/*
 * View shown for an already linked phone. It loads the account key in the background and displays
 * it. Its button opens a warning dialog about unbinding, which LinkPhoneConfirmCallback answers.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.WarningConfirmDialog;

import bolts.Task;

public class BTLinkPhoneNumberView extends BBBaseCloseActionView {

    WarningConfirmDialog confirmPopup;
    ConfirmBoxCallback popupListener;

    public BTLinkPhoneNumberView(Context context) {
        super(context);
        this.popupListener = new LinkPhoneConfirmCallback(this);

    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_link_phone_number;
    }

    @Override
    public void onViewInit() {
        this.setCaption(ResourceUtil.getString(R.string.label_link_phone_number_caption));
        // The account key is read on a background thread, and the continuation writes it to the
        // view on the UI thread.
        Task.callInBackground(new LinkPhoneNumberLoader(this)).continueWith(new LinkPhoneLoadCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // The dialog is rebuilt on every show but reuses the single callback created in the
        // constructor.
        confirmPopup = new WarningConfirmDialog(this.getContext(), ResourceUtil.getString(R.string.label_unbind_mobile_number));
        confirmPopup.setIcon(R.drawable.unlink_phone_icon);
        confirmPopup.setCallback(popupListener);
        // The button only shows the dialog built just above, so the dialog must exist before this
        // listener is attached.
        ViewUtils.setClickListenerById(m_contentView, R.id.button, new UnbindPopupClickListener(this));
    }
}
