package com.veltenex.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

import java.util.List;

/**
 * The chat settings as the older versions kept them: one section per chat session (draft and
 * background), saved as JSON in shared preferences. ConfigTableScript moves them into the
 * bb_config_info table.
 */
public class BBUserChatSettingConfig {

    private static final String PREFS_NAME = "bb_user_chat_setting";
    private static final String KEY_CONFIG = "chat_config";

    public BBUserChatSettingConfigData mChatConfig = new BBUserChatSettingConfigData();

    /** The stored settings of one chat session. */
    public static class BBUserChatSettingConfigSection {
        public String sessionId;
        public String bufferedInput;
        public String background;
    }

    /** All stored sections; null when nothing was stored. */
    public static class BBUserChatSettingConfigData {
        public List<BBUserChatSettingConfigSection> mSectionList;
    }

    /** Reads the stored sections back into mChatConfig. */
    public void restore() {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_CONFIG, null);
        if (json == null) {
            return;
        }
        try {
            BBUserChatSettingConfigData data = new Gson().fromJson(json, BBUserChatSettingConfigData.class);
            if (data != null) {
                mChatConfig = data;
            }
        } catch (RuntimeException e) {
            Logger.exception(e);
        }
    }
}
