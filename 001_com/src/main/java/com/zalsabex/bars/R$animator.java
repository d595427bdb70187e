/*
 * Holds the single compile-time integer identifier for an animator entry, with no state or
 * methods.
 */
package com.zalsabex.bars;

public final class R$animator {
   public static final int design_appbar_state_list_animator = 2131165184;
}
