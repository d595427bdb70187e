/*
 * Maps array names to fixed integer identifiers. Each field is a compile-time constant that
 * callers inline, and the class holds no state or logic.
 */
package com.zalsabex.bars;

public final class R$array {
   public static final int actionBar = 2131689474;
   public static final int com_google_android_gms_fonts_certs = 2131689475;
   public static final int com_google_android_gms_fonts_certs_dev = 2131689476;
   public static final int com_google_android_gms_fonts_certs_prod = 2131689477;
   public static final int countries = 2131689478;
   public static final int country_codes = 2131689479;
   /**
    * These two hold the lowest values, 2131689472 and 2131689473, although they are declared after
    * the others, so declaration order does not follow numeric order here.
    */
   public static final int filter_anywhere = 2131689472;
   public static final int filter_whole_word = 2131689473;
   public static final int languages = 2131689480;
   public static final int preferences_front_light_options = 2131689481;
   public static final int preferences_front_light_values = 2131689482;
   public static final int preloaded_fonts = 2131689483;
   public static final int regions = 2131689484;
}
