package com.zalsabex.resource;

import com.zalsabex.R;

/**
 * The styleable resources this package names, each the id the app's resource table gives it.
 */
public final class StyleableRes {
    public static final int[] BBHighlightedImageRadioButton = R.styleable.BBHighlightedImageRadioButton;
    public static final int BBHighlightedImageRadioButton_focusedDrawable = R.styleable.BBHighlightedImageRadioButton_focusedDrawable;
    public static final int BBHighlightedImageRadioButton_normalDrawable = R.styleable.BBHighlightedImageRadioButton_normalDrawable;
    public static final int[] BTButtonTextView = R.styleable.BTButtonTextView;
    public static final int BTButtonTextView_text_pressed_color = R.styleable.BTButtonTextView_text_pressed_color;
    public static final int BTButtonTextView_text_resource_id = R.styleable.BTButtonTextView_text_resource_id;
    public static final int[] BTButtonView = R.styleable.BTButtonView;
    public static final int[] BTRoundedCornerImageView = R.styleable.BTRoundedCornerImageView;
    public static final int BTRoundedCornerImageView_cornerRadius = R.styleable.BTRoundedCornerImageView_cornerRadius;
    public static final int[] BorderDrawableView = R.styleable.BorderDrawableView;
    public static final int BorderDrawableView_borderStrokeColor = R.styleable.BorderDrawableView_borderStrokeColor;
    public static final int BorderDrawableView_bottomBorderStroke = R.styleable.BorderDrawableView_bottomBorderStroke;
    public static final int BorderDrawableView_leftBorderStroke = R.styleable.BorderDrawableView_leftBorderStroke;
    public static final int BorderDrawableView_rightBorderStroke = R.styleable.BorderDrawableView_rightBorderStroke;
    public static final int BorderDrawableView_solidColor = R.styleable.BorderDrawableView_solidColor;
    public static final int BorderDrawableView_topBorderStroke = R.styleable.BorderDrawableView_topBorderStroke;
    public static final int[] CirclePageIndicator = R.styleable.CirclePageIndicator;
    public static final int CirclePageIndicator_android_background = R.styleable.CirclePageIndicator_android_background;
    public static final int CirclePageIndicator_android_orientation = R.styleable.CirclePageIndicator_android_orientation;
    public static final int CirclePageIndicator_centered = R.styleable.CirclePageIndicator_centered;
    public static final int CirclePageIndicator_fillColor = R.styleable.CirclePageIndicator_fillColor;
    public static final int CirclePageIndicator_pageColor = R.styleable.CirclePageIndicator_pageColor;
    public static final int CirclePageIndicator_radius = R.styleable.CirclePageIndicator_radius;
    public static final int CirclePageIndicator_snap = R.styleable.CirclePageIndicator_snap;
    public static final int CirclePageIndicator_strokeColor = R.styleable.CirclePageIndicator_strokeColor;
    public static final int CirclePageIndicator_strokeWidth = R.styleable.CirclePageIndicator_strokeWidth;
}
