/*
 * Footer row holding a single visibility flag, which stays false until setVisible is called.
 */
package com.zalsabex.android.contacts;

public final class ContactFooterItem extends ContactListItem {
    private boolean visible;

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}
