package com.veltenex.data;

import android.view.View;

/**
 * A request to show an image full size (ManagerHub's image displayer): the view tapped, the
 * image's file, what its thumbnail stands for, and whether to show it now.
 */
public class DisplayRequest {
    public View view;
    public String imagePath;
    public ThumbInfo info;
    public boolean showNow;
}
