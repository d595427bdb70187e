package com.zalsabex.ui.view.settings.debug;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.app.AppConfig;
import com.veltenex.manager.ServerConfigManager;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The debug page opened from the settings (shown only while signature verification is off): the
 * test-server switch, the "test_server" preference ServerConfigManager reads when it picks the
 * chat server (AppConfig.chatServerAddress), applied by reloading the server info.
 */
public class BTSettingDebugActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);

        CheckBox testServer = new CheckBox(this);
        testServer.setText("Use test server");
        testServer.setChecked(ServerConfigManager.getInstance()._getBoolean("test_server", false));
        testServer.setOnCheckedChangeListener(new TestServerCheckedListener());
        page.addView(testServer);

        TextView address = new TextView(this);
        address.setText("Test server: " + AppConfig.chatServerAddress);
        page.addView(address);

        setContentView(page);
    }
}
