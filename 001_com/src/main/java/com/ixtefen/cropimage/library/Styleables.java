/*
 * Holds the CropView int array and the index constants that select its entries. Each index
 * constant lies in the range 0 to 10, and together they use each of the array's 11 positions
 * exactly once. For example, the constant ending in _src is 0 and selects the first element.
 */
package com.ixtefen.cropimage.library;

public final class Styleables
{
  public static final int CropView_garena_cropimage_compressFormat;
  public static final int CropView_garena_cropimage_compressValue;
  public static final int CropView_garena_cropimage_frameColor;
  public static final int CropView_garena_cropimage_isSetExplicitOutputSize;
  public static final int CropView_garena_cropimage_maxSizeHeight;
  public static final int CropView_garena_cropimage_maxSizeWidth;
  public static final int CropView_garena_cropimage_outputPath;
  public static final int CropView_garena_cropimage_ratioHeight;
  public static final int CropView_garena_cropimage_ratioWidth;
  public static final int CropView_garena_cropimage_src;
  public static final int CropView_garena_cropimage_topLeftY;
  public static final int[] CropView;

  static
  {
    CropView_garena_cropimage_compressFormat = 10;
    CropView_garena_cropimage_compressValue = 9;
    CropView_garena_cropimage_frameColor = 2;
    CropView_garena_cropimage_isSetExplicitOutputSize = 8;
    CropView_garena_cropimage_maxSizeHeight = 4;
    CropView_garena_cropimage_maxSizeWidth = 3;
    CropView_garena_cropimage_outputPath = 1;
    CropView_garena_cropimage_ratioHeight = 6;
    CropView_garena_cropimage_ratioWidth = 5;
    CropView_garena_cropimage_src = 0;
    CropView_garena_cropimage_topLeftY = 7;
    // Element order matters: an index of 7, such as the topLeftY constant, selects the eighth
    // element. Reordering the array without renumbering the constants pairs each name with the
    // wrong entry.
    CropView = new int[] { 2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243 };
  }
}
