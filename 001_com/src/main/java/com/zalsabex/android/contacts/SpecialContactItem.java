/*
 * Mutable state for one special entry row: icon resource id, badge count and label. The label
 * starts empty and cannot be set to null, and the badge can be -1, which the list builder sets for
 * the clubs row.
 */
package com.zalsabex.android.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialContactItem extends ContactListItem {
    private int iconResId;
    private int badgeCount;
    private String label = "";

    public final int getIconResId() {
        return this.iconResId;
    }

    public final void setIconResId(int i) {
        this.iconResId = i;
    }

    public final int getBadgeCount() {
        return this.badgeCount;
    }

    public final void setBadgeCount(int i) {
        this.badgeCount = i;
    }

    public final void setLabel(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
