/*
 * Holds two int constants whose values are assigned in the static initializer.
 */
package com.ixtefen.android.talktalk.plugin;

public final class FilterModeResources {
   public static final int filter_anywhere;
   public static final int filter_whole_word;

   static {
      filter_anywhere = 2131689472;
      filter_whole_word = 2131689473;
   }
}
