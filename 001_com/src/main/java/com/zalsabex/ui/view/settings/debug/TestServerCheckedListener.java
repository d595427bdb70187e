package com.zalsabex.ui.view.settings.debug;

import android.widget.CompoundButton;

import com.veltenex.manager.ServerConfigManager;

/**
 * Stores the test-server switch and reloads the server info, so the next connection goes to the
 * server it selects.
 */
final class TestServerCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ServerConfigManager.getInstance()._setBoolean("test_server", isChecked);
        ServerConfigManager.getInstance().loadServerInfo();
    }
}
