package com.veltenex.ui.control;

import android.support.v4.view.ViewPager;

/**
 * A page indicator: it follows the pages of the ViewPager it is attached to.
 */
public interface BBPageIndicator extends ViewPager.OnPageChangeListener {
}
