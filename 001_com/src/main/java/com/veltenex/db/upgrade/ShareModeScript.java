package com.veltenex.db.upgrade;

import com.veltenex.manager.DailyLifeManager;

/**
 * The script to reset the stored share mode setting
 *
 */
final class ShareModeScript extends UpgradeScript {
    ShareModeScript(DatabaseUpgrader upgrader, int min, int max) {
        super(0, 51);
    }

    @Override
    public final String getSql() {
        // The work is a side effect. The empty SQL means the runner executes nothing for this
        // script.
        DailyLifeManager.getInstance()._setInt("share_mode", 3);
        return "";
    }
}
