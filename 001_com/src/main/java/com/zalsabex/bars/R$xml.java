/*
 * Holds int resource ids for three XML resource files, starting at 2131230720.
 */
package com.zalsabex.bars;

public final class R$xml {
    public static final int zalsabex_filepaths = 2131230720;
    public static final int filepaths = 2131230721;
    public static final int preferences = 2131230722;
}
