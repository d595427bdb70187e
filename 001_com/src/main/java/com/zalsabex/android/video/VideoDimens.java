/*
 * Pixel spacing values, converted once from 4dp and 40dp when the class loads.
 */
package com.zalsabex.android.video;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtils;

public final class VideoDimens
{
  private static final int largeSpacing;
  private static final int smallSpacing;
  
  /**
   * The conversion runs only in this static block, so every later read returns the same stored
   * pixel values.
   */
  static
  {
    smallSpacing = ScreenUtils.dpToPx(4);
    largeSpacing = ScreenUtils.dpToPx(40);
  }
  
  public static final int getSmallSpacing()
  {
    return smallSpacing;
  }
  
  public static final int getLargeSpacing()
  {
    return largeSpacing;
  }
}
