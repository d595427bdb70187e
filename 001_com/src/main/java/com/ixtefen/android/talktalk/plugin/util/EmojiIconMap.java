/*
 * Looks up drawable resources for emoji icon names in a single static EmojiIconTable, returning -1
 * for any name not in it.
 */
package com.ixtefen.android.talktalk.plugin.util;

import java.util.Map;

public final class EmojiIconMap {

    private static final Map<String, Integer> ICONS = new EmojiIconTable();

    /**
     * Returns resource for given icon name.
     */
    public static int getIconRes(String iconName) {
        return ICONS.get(iconName) != null ? ICONS.get(iconName) : -1;
    }

}
