/*
 * Preference store under the "doodle" prefix, kept as a synchronized lazy singleton that registers
 * for logout and runs check() when created. Logout clears the instance, so the next call recreates
 * it.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.BasePreferences;

public final class DoodleManager extends BasePreferences implements LogoutListener {

    @Override
    protected final String _getPrefix() {
        return "doodle";
    }

    private static DoodleManager _instance = null;
    public synchronized static DoodleManager getInstance() {
        if (_instance == null) {
            _instance = new DoodleManager();
            LogoutManager.getInstance().addListener(_instance);
            _instance.check();
        }
        return _instance;
    }

    @Override
    public final void logout() {
        _instance = null;
    }

}
