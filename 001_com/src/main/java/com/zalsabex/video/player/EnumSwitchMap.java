/*
 * Lookup tables that turn a VideoStatus ordinal into a small case number for switch statements;
 * any status not listed reads as 0.
 */
package com.zalsabex.video.player;

public final class EnumSwitchMap {
   public static final int[] $EnumSwitchMapping$0 = new int[VideoStatus.values().length];
   public static final int[] $EnumSwitchMapping$1;

   static {
      $EnumSwitchMapping$0[VideoStatus.DELETED.ordinal()] = 1;
      $EnumSwitchMapping$0[VideoStatus.PRIVATE_NOT_VIEWABLE.ordinal()] = 2;
      // The second table also gives PRIVATE_VIEWABLE case 3, which the first table lacks.
      $EnumSwitchMapping$1 = new int[VideoStatus.values().length];
      $EnumSwitchMapping$1[VideoStatus.DELETED.ordinal()] = 1;
      $EnumSwitchMapping$1[VideoStatus.PRIVATE_NOT_VIEWABLE.ordinal()] = 2;
      $EnumSwitchMapping$1[VideoStatus.PRIVATE_VIEWABLE.ordinal()] = 3;
   }
}
