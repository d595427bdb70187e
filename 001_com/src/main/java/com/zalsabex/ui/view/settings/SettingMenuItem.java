/*
 * Holder for one settings menu entry: its title and icon resource ids, the activity class it leads
 * to, and a selected flag.
 */
package com.zalsabex.ui.view.settings;

public final class SettingMenuItem {
    private int titleResId;
    private int iconResId;
    private boolean selected;
    /**
     * Stored as a raw Class and returned unchanged by getTargetActivity, so a null passed to the
     * constructor comes back as null.
     */
    private Class targetActivity;

    // isNew is not used; an item always starts unselected
    public SettingMenuItem(int titleResId, int iconResId, boolean isNew, Class targetActivity) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.selected = false;
        this.targetActivity = targetActivity;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final Class getTargetActivity() {
        return this.targetActivity;
    }

    public final void setSelected(boolean val) {
        this.selected = val;
    }
}
