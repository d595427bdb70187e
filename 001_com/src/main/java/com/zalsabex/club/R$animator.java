/*
 * Holds a single int identifier, which other code reads by field name.
 */
package com.zalsabex.club;

public final class R$animator
{
  public static final int design_appbar_state_list_animator = 2131165184;
}
