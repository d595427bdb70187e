package com.veltenex.ui.control.image;

import android.support.v4.view.ViewPager;

/**
 * Follows the pages of an image browser's BBTouchViewPager.
 */
public interface ImagePageChangeListener extends ViewPager.OnPageChangeListener {
}
