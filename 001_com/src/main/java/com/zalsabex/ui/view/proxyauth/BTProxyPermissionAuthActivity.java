package com.zalsabex.ui.view.proxyauth;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BTProxyPermissionAuthView, where the user lets another app sign in with the account. The
 * view reads the app's id, key, redirect and SDK environment from this activity's extras and sets
 * the result BTProxyAuthActivity receives.
 */
public class BTProxyPermissionAuthActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTProxyPermissionAuthView(this));
    }
}
