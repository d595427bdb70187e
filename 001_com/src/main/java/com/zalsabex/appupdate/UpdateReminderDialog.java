/*
 * Popup for the new-release reminder with the check panel hidden and its message, cancel and
 * confirm labels set from string resources. Button results go to its UpdateReminderListener, and
 * onButtonClicked is left empty.
 */
package com.zalsabex.appupdate;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.ui.control.BaseResultListener;

final class UpdateReminderDialog extends BasePopup
{
    private BaseResultListener listener2 = new UpdateReminderListener(this);

    UpdateReminderDialog(Context context)
    {
        super(context);

        hideCheckPanel(View.GONE);
        setMessageRes(R.string.label_new_version_available_reminder);
        setCancelTextRes(R.string.bt_later);
        setConfirmTextRes(R.string.bt_ok);
        setListener(this.listener2);
    }

    @Override
    public final void onButtonClicked()
    {
    }
}
