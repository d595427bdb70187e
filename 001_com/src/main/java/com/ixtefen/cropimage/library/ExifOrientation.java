/*
 * Reads the Orientation tag from the file's EXIF data. The result is 1 (normal) when the tag is
 * absent or the file cannot be read; read failures only print a stack trace.
 */
package com.ixtefen.cropimage.library;

import android.media.ExifInterface;

import java.io.IOException;

public final class ExifOrientation
{
  public static int getOrientation(String filename)
  {
    int orientation = 1;
    try
    {
      ExifInterface exif = new ExifInterface(filename);
      orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
      return orientation;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return orientation;
  }
}
