/*
 * Hosts BTLinkPasswordView and reads two intent flags for it, force_set_password and
 * trust_device_tip, each false when absent.
 */
package com.zalsabex.ui.view.settings.account;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTLinkPasswordActivity extends BBBaseActionActivity {

    boolean forceSetPassword = false;
    boolean trustDeviceTip = false;
  
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        
        forceSetPassword = getIntent().getBooleanExtra("force_set_password", false);
        trustDeviceTip = getIntent().getBooleanExtra("trust_device_tip", false);
        
        setContentView(new BTLinkPasswordView(this, this));
    }
 
    @Override
    public void onBackPressed() {
        // While a password must be set, the back key does nothing, so leaving goes through the
        // view's finishActivity.
        if (!forceSetPassword) {
            super.onBackPressed();
        }
    }
}
