/*
 * Base for every row in the look-around list. getItemType tells the kinds apart.
 */
package com.zalsabex.android.lookaround;

public abstract class LookAroundItem {
    public abstract int getItemType();
}
