package com.zalsabex.ui.view.settings.profile;

/**
 * Keeps the profile's account binding counts, bound and unbound, with the user they came for.
 */
final class BindingController {
    /** The user of the last count. */
    int userId;
    /** Accounts bound, and unbound. */
    int bindCount, unbindCount;

    void onBindCount(int count, int userId) {
        this.userId = userId;
        this.bindCount = count;
    }

    void onUnbindCount(int count, int userId) {
        this.userId = userId;
        this.unbindCount = count;
    }
}
