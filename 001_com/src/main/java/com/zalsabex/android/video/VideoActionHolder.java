/*
 * Holds three shared click listeners and three int mode values behind static getters: default mode
 * 0, mode A 1 and mode B 2.
 */
package com.zalsabex.android.video;

import android.view.View;

public final class VideoActionHolder
{
  private static final int defaultMode = 0;
  private static final View.OnClickListener firstClickListener = (View.OnClickListener)VideoUpdateClickListener.INSTANCE;
  private static int modeA;
  private static int modeB;
  private static final View.OnClickListener secondClickListener = (View.OnClickListener)UserProfileClickListener.INSTANCE;
  /**
   * The third listener is the shared instance that opens the logged-in user's follow list.
   */
  private static final View.OnClickListener thirdClickListener = (View.OnClickListener)ProfileClickListener.INSTANCE;
  
  /**
   * Modes A and B are set in this static block, while the default is a constant. Nothing else
   * assigns them, so all three stay fixed once the class loads.
   */
  static
  {
    modeA = 1;
    modeB = 2;
  }
  
  public static final View.OnClickListener getFirstClickListener()
  {
    return firstClickListener;
  }
  
  public static final View.OnClickListener getSecondClickListener()
  {
    return secondClickListener;
  }
  
  public static final View.OnClickListener getThirdClickListener()
  {
    return thirdClickListener;
  }
  
  public static final int getDefaultMode()
  {
    return defaultMode;
  }
  
  public static final int getModeA()
  {
    return modeA;
  }
  
  public static final int getModeB()
  {
    return modeB;
  }
}
