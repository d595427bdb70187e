/*
 * Decides whether the profile hint on the home view should be shown. The decision uses a feature
 * bit from the app update config, a stored on/off flag and the time of the last showing, the last
 * two kept under the "popup_management" preference prefix.
 */
package com.zalsabex.features;

import com.zalsabex.appupdate.AppUpdateConfig;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.core.BasePreferences;

public class PopupHintManager extends BasePreferences {
    private static volatile PopupHintManager instance;

    public static PopupHintManager getInstance() {
        if (instance == null) {
            synchronized (PopupHintManager.class) {
                if (instance == null) {
                    instance = new PopupHintManager();
                }
            }
        }

        return instance;
    }

    private PopupHintManager() {
        this.check();
    }

    @Override
    protected String _getPrefix() {
        return "popup_management";
    }

    /**
     * Returns false whenever SignatureVerifier.forceUpdate is set. Bit 4 of feature_options must
     * be on: 5 & 4 = 4 enables the hint, while 3 & 4 = 0 does not. A negative stored last-show
     * time is replaced with the current time and the call returns false. Otherwise it returns true
     * once more than 172800 seconds (two days, or 10 in debug mode) have passed, and with no
     * stored time the default 0 makes it true at once. This method never records a showing itself.
     */
    public final boolean shouldShowProfileHint() {
        boolean shouldShow = false;
        if (!SignatureVerifier.forceUpdate) {
            int featureOptions = AppUpdateConfig.getInstance()._getInt("feature_options", 0);
            boolean enabled = (featureOptions & 4) > 0;
            if (enabled && this._getBoolean("home_view_profile_hint", true)) {
                if (_getInt("home_view_profile_hint_last_show", 0) < 0) {
                    _setInt("home_view_profile_hint_last_show", TimeUtils.currentUnixSeconds());
                } else if (TimeUtils.currentUnixSeconds() - _getInt("home_view_profile_hint_last_show", 0) > (SignatureVerifier.debugMode ? 10 : 172800)) {
                    shouldShow = true;
                }
            }
        }
        return shouldShow;
    }
}
