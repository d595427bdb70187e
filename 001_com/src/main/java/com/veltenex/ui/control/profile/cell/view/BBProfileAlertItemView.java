/*
 * Profile row view that inflates the alert layout into itself and shows one line of alert text,
 * set either from a string resource or directly.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.content.Context;

import com.zalsabex.resource.Id;
import com.zalsabex.resource.LayoutRes;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BBProfileAlertItemView extends BBProfileBaseItemView {
    private BTextView alertText;

    public BBProfileAlertItemView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Context context) {

        // alertText is looked up here, so setAlertLabel only works once onCreate has run.
        inflate(context, LayoutRes.bt_profile_alert_layout, this);
        alertText= (BTextView)findViewById(Id.alert_text);
    }

    public void setAlertLabel(int labelResId) {
        alertText.setText(ResourceUtil.getString(labelResId));
    }

    public void setAlertLabel(String label) {
        alertText.setText(label);
    }
}
