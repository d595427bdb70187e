/*
 * Holds integer IDs for the app's array resources; code passes each compile-time constant to an
 * Android lookup to fetch that array.
 */
package com.zalsabex.game;

public final class R$array {
  public static final int actionBar = 0x7f0f0002;
  public static final int countries = 0x7f0f0006;
  public static final int country_codes = 0x7f0f0007;
  public static final int languages = 0x7f0f0008;
  public static final int preferences_front_light_options = 0x7f0f0009;
  public static final int preferences_front_light_values = 0x7f0f000a;
  public static final int regions = 0x7f0f000c;
}
