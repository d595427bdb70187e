/*
 * Holds the single integer resource ID for an animator, used by Android code.
 */
package com.zalsabex.game;

public final class R$animator {
  public static final int design_appbar_state_list_animator = 0x7f070000;
}
