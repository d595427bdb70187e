/*
 * Base type for every contacts list row, carrying one flag that is true by default.
 */
package com.zalsabex.android.contacts;

public class ContactListItem {
    private boolean enabled = true;

    /**
     * Writes the same flag that isEnabled returns.
     */
    public final void setDividerVisible(boolean flag) {
        this.enabled = flag;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
