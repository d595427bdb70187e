package com.veltenex.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.resource.StyleableRes;
import com.veltenex.device.DeviceUtil;

/**
 * An image view that clips its drawing to a rounded rectangle. The radius comes from the
 * cornerRadius attribute or from setRadius. updateClipPath builds the path when the radius or size
 * changes, and onDraw applies it; with radius 0 the view draws normally. setRadius also picks the
 * layer type: software where path clipping lacks hardware support, and hardware when rounding is
 * turned off.
 */
public class BTRoundedCornerImageView extends AppCompatImageView {
	
	/**
	 * The corner radius in pixels. 0 means no clipping.
	 */
	private int				radius		= 0;

	private Path			mClipPath	= new Path();

	private RectF			mRect		= new RectF();

	protected int			mDefaultImageResId;

	public BTRoundedCornerImageView(Context context) {
		// This constructor reads no attributes, so the radius stays 0 until setRadius is called.
		super(context);
	}

	public BTRoundedCornerImageView(Context context, AttributeSet attr) {
		super(context, attr);
		initRadius(context, attr);
	}

	public BTRoundedCornerImageView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		initRadius(context, attr);
	}

	private void initRadius(Context context, AttributeSet attrs) {
		@SuppressWarnings("resource")
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.BTRoundedCornerImageView, 0, 0);
		try {
			// The attribute dimension is truncated to whole pixels, and a missing attribute gives
			// 0.
			int radius = (int)a.getDimension(StyleableRes.BTRoundedCornerImageView_cornerRadius, 0);
			setRadius(radius);
		} finally {
			a.recycle();
		}
	}

	public void setRadius(int radius) {
		// An unchanged radius returns early, leaving the layer type and path as they are.
		if (this.radius != radius) {
			this.radius = radius;
			if (radius > 0) {
				// clipping with a path needs a software layer where hardware clipping is not supported
				if (DeviceUtil.hasLayerTypeSupport() && !DeviceUtil.hasHardwareClipSupport()) {
					setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				}
				// Builds the path at once in case the view is already laid out. Before layout,
				// onSizeChanged builds it later.
				updateClipPath();
			} else {
				if (DeviceUtil.hasLayerTypeSupport()) {
					setLayerType(View.LAYER_TYPE_HARDWARE, null);
				}
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateClipPath();
	}

	private void updateClipPath() {
		int w = getWidth();
		int h = getHeight();
		// Before layout the width or height is 0, so the path is left as it was until a real size
		// arrives.
		if (radius > 0 && w > 0 && h > 0) {
			mRect.set(0, 0, w, h);
			mClipPath.reset();
			mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(radius > 0) {
			canvas.clipPath(mClipPath);
		}
		super.onDraw(canvas);
	}

	public void setDefaultImageResId(int mDefaultImageResId) {
		// Only stored here, for subclasses to read.
		this.mDefaultImageResId = mDefaultImageResId;
	}
	
}
