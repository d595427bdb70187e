/*
 * Shows the mobile-contacts view as its entire content and closes itself once a permission request
 * is cancelled.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyMobileContactActivity extends BBBaseActionActivity
{

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuddyMobileContactView(this));
    }

    @Override
    protected void onPermissionCancelled()
    {
        super.onPermissionCancelled();
        // Runs after the base class has handled the cancellation.
        finish();
    }
}
