/*
 * Holds three small lookups: whether a user id falls in the moderator id range, which built-in
 * avatar drawable matches an avatar type code, and whether the default locale's language is shown
 * as English.
 */
package com.ixtefen.android.talktalk.plugin.util;

import com.ixtefen.android.talktalk.plugin.DrawableRes;

import java.util.Locale;

public final class ModeratorChecker {
    public static final int MODERATOR_MIN = 1200000000;
    public static final int MODERATOR_MAX = 1400000000;

    public static boolean isModeratorId(int userId) {
        // Both bounds are inclusive, so 1200000000 and 1400000000 both count as moderator ids.
        return userId >= MODERATOR_MIN && userId <= MODERATOR_MAX;
    }

    public static int getAvatarRes(int avatarType) {
        int res = -1;
        // Codes above 4 go up in powers of two (8, 16, 32, 256). Any other code, such as 5 or 64,
        // returns -1.
        switch (avatarType) {
            case 0:
                res = DrawableRes.avator_01;
                break;

            case 1:
                res = DrawableRes.avator_02;
                break;

            case 2:
                res = DrawableRes.avator_08;
                break;

            case 3:
                res = DrawableRes.avator_09;
                break;

            case 4:
                res = DrawableRes.avator_03;
                break;

            case 8:
                res = DrawableRes.avator_04;
                break;

            case 16:
                res = DrawableRes.avator_05;
                break;

            case 32:
                res = DrawableRes.avator_06;
                break;

            case 256:
                res = DrawableRes.avator_07;
                break;
            default:
                break;
        }

        return res;
    }

    public static boolean isEnglishLocale(){
        // getDisplayLanguage() also displays the name in the default locale, so this is true only
        // when that name is exactly "English".
        return Locale.getDefault().getDisplayLanguage().equals("English");
    }
}
