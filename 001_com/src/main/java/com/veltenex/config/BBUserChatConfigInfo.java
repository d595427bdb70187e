package com.veltenex.config;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

/**
 * The settings of one chat (or the global chat settings): unsent draft, whisper default,
 * background, notification mode (1 on, 2 off, 3 silent) and font option (0 small, 1 medium,
 * 2 large). Stored as JSON in the bb_config_info table.
 */
public class BBUserChatConfigInfo {

    public static final int NOTIFICATION_ON = 1;
    public static final int NOTIFICATION_OFF = 2;
    public static final int NOTIFICATION_SILENT = 3;

    public String textInput = "";
    public String background = "";
    public boolean isWhisperDefault = false;
    public int notificationMode = NOTIFICATION_ON;
    public int fontOption = 1;

    public static BBUserChatConfigInfo getDefaultConfig() {
        return new BBUserChatConfigInfo();
    }

    public static String toJson(BBUserChatConfigInfo info) throws UnsupportedEncodingException {
        return new Gson().toJson(info);
    }

    /** The config written by toJson; the default config for empty text. */
    public static BBUserChatConfigInfo fromJson(String json) {
        BBUserChatConfigInfo info = (json == null || json.length() == 0) ? null
                : new Gson().fromJson(json, BBUserChatConfigInfo.class);
        return info == null ? getDefaultConfig() : info;
    }
}
