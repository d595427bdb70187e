/*
 * Keeps UI settings in preferences under the ui_pref prefix, each read or written through its own
 * key and default. The instance is created lazily with double-checked locking on a volatile field.
 * It is dropped on logout, so the next getInstance builds and registers a new one.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.BasePreferences;
import com.veltenex.permission.PermissionUtil;

public class UiPreferences extends BasePreferences implements LogoutListener {
    private static volatile UiPreferences instance = null;
    private final String appVersionKey = "app_version";
    private final int genderMale = 0x0101;
    private final int genderFemale = 0x0102;
    private final int genderAny = 0x0103;

    private boolean whisperTutorialSeenInMemory = false;

    private UiPreferences() {
        check();
        LogoutManager.getInstance().addListener(this);
    }

    public static UiPreferences getInstance() {
        if (instance == null) {
            synchronized (UiPreferences.class) {
                if (instance == null) {
                    instance = new UiPreferences();
                }
            }
        }
        return instance;
    }

    @Override
    protected String _getPrefix() {
        return "ui_pref";
    }

    /**
     * The key is sticker_position/ plus the package name; applyStickerDetails passes the page
     * index of the package's first new sticker.
     */
    public final void setStickerPosition(int position, String packageName) {
        _setInt("sticker_position" + '/' + packageName, position);
    }

    public final int getRadarGender() {
        return _getInt("radar_gender", genderAny);
    }

    /**
     * Returns true if the stored flag is true; otherwise it falls back to the in-memory flag set
     * by setWhisperTutorialSeen.
     */
    public final boolean isWhisperTutorialSeen() {
        if (_getBoolean("whisper_tutorial_seen", false)) {
            return true;
        }

        return whisperTutorialSeenInMemory;
    }

    public final void setWhisperTutorialSeen(boolean booleanValue, boolean allowCommitDelay) {
        _setBoolean("whisper_tutorial_seen", booleanValue);
        whisperTutorialSeenInMemory = booleanValue;
    }

    /**
     * Requires both the storage permissions and the stored auto_update flag, which defaults to
     * false.
     */
    public final boolean isAutoUpdate() {
        return PermissionUtil.hasPermissions(PermissionUtil.storagePermissions) && _getBoolean("auto_update", false);
    }

    /**
     * Builds one key per conversation; for example, id 42 gives discussion_42.
     */
    private static String discussionKey(long conversationId) {
        return String.format("discussion_%s", conversationId);
    }

    public final void setDiscussionEnabled(boolean enable, long conversationId) {
        _setBoolean(discussionKey(conversationId), enable);
    }

    public final boolean isDiscussionEnabled(long conversationId) {
        return _getBoolean(discussionKey(conversationId), true);
    }

    public final void markVersionCurrent() {
        _setInt(appVersionKey, 637);
    }

    @Override
    public void logout() {
        instance = null;
    }


}
