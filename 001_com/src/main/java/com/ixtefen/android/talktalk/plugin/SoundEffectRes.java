/*
 * Named int constants, one per sound effect, with literal values fixed at compile time; the twelve
 * names match the tt_effect_ names in StringRes by suffix.
 */
package com.ixtefen.android.talktalk.plugin;

public final class SoundEffectRes {
  public static final int punch = 2131296289;
  public static final int shock = 2131296297;
  public static final int horn = 2131296280;
  public static final int oops = 2131296285;
  public static final int spy = 2131296306;
  public static final int ninja = 2131296284;
  public static final int spit = 2131296304;
  public static final int lol = 2131296281;
  public static final int spring = 2131296305;
  public static final int fail = 2131296272;
  public static final int bounce = 2131296257;
  public static final int cheer = 2131296263;
}
