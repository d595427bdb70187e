package com.zalsabex.ui.view.settings.account.setphone;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts the phone-linking flow. It opens on BTLinkPhoneNumberView (the linked number); backToStart
 * replaces it with BTSetPhoneNumberView, where a new number is entered; close ends the flow.
 */
public class BTLinkPhoneNumberActivity extends BBBaseActionActivity {

    private BTLinkPhoneNumberView linkView;
    private BTSetPhoneNumberView setPhoneView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        linkView = new BTLinkPhoneNumberView(this);
        setContentView(linkView);
    }

    /**
     * Shows the number entry view in place of the current one. The view it replaces is hidden and
     * destroyed first.
     */
    public void backToStart() {
        if (linkView != null) {
            linkView.onHideView();
            linkView.onDestroy();
            linkView = null;
        }
        if (setPhoneView != null) {
            setPhoneView.onHideView();
            setPhoneView.onDestroy();
        }
        setPhoneView = new BTSetPhoneNumberView(this);
        setContentView(setPhoneView);
        setPhoneView.onShowView();
    }

    public void close() {
        finish();
    }
}
