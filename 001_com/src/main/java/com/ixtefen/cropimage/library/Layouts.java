/*
 * Holds one fixed integer constant, crop_image_layout, assigned in a static block.
 */
package com.ixtefen.cropimage.library;

public final class Layouts
{
  public static final int crop_image_layout;

  static
  {
    crop_image_layout = 2131034584;
  }
}
