/*
 * Holds fixed integer constants for the crop layout's frames and image. One is assigned at its
 * declaration and the rest in the static block.
 */
package com.ixtefen.cropimage.library;

public final class Ids
{
  public static final int bottom_frame;
  public static final int crop_frame;
  public static final int frame_layout = 2131822293;
  public static final int origin_image;
  public static final int top_frame;

  static
  {
    bottom_frame = 2131822297;
    crop_frame = 2131822296;
    origin_image = 2131822294;
    top_frame = 2131822295;
  }
}
