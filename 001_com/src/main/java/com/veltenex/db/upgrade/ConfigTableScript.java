/*
 * Builds the SQL that creates the bb_config_info table with a sessionId index, then adds one seed
 * row for each chat setting section restored from BBUserChatSettingConfig. Each row holds a
 * default BBUserChatConfigInfo carrying that section's text input and background, turned into JSON
 * and then Base64, and DatabaseUpgrader splits the returned text on ';' and runs each piece.
 */
package com.veltenex.db.upgrade;

import android.text.TextUtils;
import android.util.Base64;

import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.config.BBUserChatSettingConfig;
import com.veltenex.log.Logger;

import java.io.UnsupportedEncodingException;

final class ConfigTableScript extends UpgradeScript {

    /**
     * The run range is fixed at 0 to 45, so only an upgrade from below 45 to 45 or later runs this
     * script.
     */
    ConfigTableScript(DatabaseUpgrader upgrader, int min, int max) {
        super(0, 45);
    }

    @Override
    public final String getSql() {
        BBUserChatSettingConfig bbUserChatConfig = new BBUserChatSettingConfig();
        bbUserChatConfig.restore();
        StringBuilder sqlBuilder = new StringBuilder(
                "CREATE TABLE IF NOT EXISTS `bb_config_info` (`content` VARCHAR , `sessionId` VARCHAR , PRIMARY KEY (`sessionId`) );\n"
                        +
                        "CREATE INDEX `bb_config_info_sessionId_idx` ON `bb_config_info` ( `sessionId` );");
        if (bbUserChatConfig.mChatConfig.mSectionList != null) {
            for (BBUserChatSettingConfig.BBUserChatSettingConfigSection section : bbUserChatConfig.mChatConfig.mSectionList) {
                BBUserChatConfigInfo defaultConfig = BBUserChatConfigInfo
                        .getDefaultConfig();
                defaultConfig.textInput = section.bufferedInput;
                defaultConfig.background = section.background;
                defaultConfig.isWhisperDefault = false;
                String strContent = null;
                try {
                    strContent = BBUserChatConfigInfo.toJson(defaultConfig);
                }
                catch (UnsupportedEncodingException e) {
                    Logger.exception(e);
                }
                // When toJson throws, strContent stays null and that section gets no row, so the
                // upgrade does not fail.
                if (!TextUtils.isEmpty(strContent)) {
                    // Base64 keeps the quotes in the JSON out of the SQL literal, and its alphabet
                    // has no ';', so the split in DatabaseUpgrader leaves each INSERT whole.
                    sqlBuilder.append(String.format(
                            "INSERT INTO `bb_config_info` ('sessionId','content') VALUES('%s','%s');",
                            section.sessionId, Base64.encodeToString(strContent.getBytes(), Base64.DEFAULT)));
                }
            }
        }
        Logger.d("sql %s", sqlBuilder.toString());
        return sqlBuilder.toString();
    }
}
