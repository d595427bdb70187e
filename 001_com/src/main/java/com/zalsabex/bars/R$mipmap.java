/*
 * Holds the single int resource id of the zalsabex_icon mipmap image.
 */
package com.zalsabex.bars;

public final class R$mipmap {
    public static final int zalsabex_icon = 2130903040;
}
