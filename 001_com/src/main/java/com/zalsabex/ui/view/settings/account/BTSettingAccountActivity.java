/*
 * Shows BTSettingAccountView and sets "pw_account_spot" and "pw_setting_spot" to 1 in
 * PasswordManager each time the screen is built.
 */
package com.zalsabex.ui.view.settings.account;

import android.os.Bundle;

import com.zalsabex.features.PasswordManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingAccountActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingAccountView(this));
        PasswordManager.getInstance()._setInt("pw_account_spot", 1);
        PasswordManager.getInstance()._setInt("pw_setting_spot", 1);
    }
}
