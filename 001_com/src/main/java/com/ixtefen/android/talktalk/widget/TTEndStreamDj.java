package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * What the singer sees when their own show has ended: a blurred copy of the show's image fills
 * the view.
 */
public class TTEndStreamDj extends FrameLayout {
  ImageView blurView;

  public TTEndStreamDj(Context context) {
    super(context);
    init(context);
  }

  public TTEndStreamDj(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TTEndStreamDj(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    blurView = new ImageView(context);
    blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    addView(blurView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }
}
