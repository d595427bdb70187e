/*
 * Stores small per-user settings for the bars module: the recommended-bar version, whether the
 * welcome page was shown, and a debug switch for bars. Values go through the base class's typed
 * getters and setters under fixed keys, with defaults of 0, false and true.
 */
package com.zalsabex.bars.orm;

import com.veltenex.app.Session;
import com.veltenex.storage.base.BaseLocalStorage;

import java.util.Locale;

public class LocalStorage  extends BaseLocalStorage{

    private static final String APPLY_OWNER = "apply_owner";
    private static final String BAR_ENABLED = "bar_enabled";
    private static final String RECOMMENDED_BAR_VERSION = "recommended_bar_version";
    private static final String WELCOME_PAGE_SHOWED = "welcome_page_showed";

    private static volatile LocalStorage _instance;

    /**
     * The method is synchronized and also checks twice inside a class lock, so only one instance
     * is ever created.
     */
    public static synchronized LocalStorage getInstance() {
        if (_instance == null) {

            synchronized (LocalStorage.class) {
                if (_instance == null) {
                    _instance = new LocalStorage();
                }
            }
        }
        return _instance;
    }

    private LocalStorage() {
        check();
    }

    public int getRecommendBarVersion() {
        return _getInt(RECOMMENDED_BAR_VERSION, 0);
    }

    public void setRecommendBarVersion(int version) {
        _setInt(RECOMMENDED_BAR_VERSION, version);
    }

    @Override
    protected String _getUserProfileName() {
        // Read on each call, so the profile follows the session user; for example, user 42 gives
        // bar_module_profile_42. Locale.ENGLISH keeps the digits in ASCII.
        int userId = Session.userId;
        return String.format(Locale.ENGLISH, "bar_module_profile_%d", userId);
    }

    public void setWelcomePageShowed(boolean showed) {
        _setBoolean(WELCOME_PAGE_SHOWED, showed);
    }

    public boolean isWelcomePageShowed() {
        return _getBoolean(WELCOME_PAGE_SHOWED, false);
    }
    
    /**
     * Returns a boxed Boolean, which is true until something is stored.
     */
    public Boolean isBarEnabledForDebug() {
        return _getBoolean(BAR_ENABLED, true);
    }

    public void setBarEnabledForDebug(boolean enabled) {
        _setBoolean(BAR_ENABLED, enabled);
    }



}
