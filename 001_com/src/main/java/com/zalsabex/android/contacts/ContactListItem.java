package com.zalsabex.android.contacts;

/**
 * Base type for every contact list row; rows start enabled.
 */
public class ContactListItem {
    private boolean enabled = true;

    public final void disable(boolean flag) {
        this.enabled = false;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
