/*
 * Holds one font resource id, passed to ResourcesCompat.getFont to obtain a Typeface.
 */
package com.zalsabex.bars;

public final class R$font {
  public static final int roboto_thin = 0x7f040000;
}
